/*
 * Stand-in for javax.wireless.messaging.TextMessage of the Wireless Messaging API (WMA, JSR 120),
 * which the phone supplies and no registry serves. Only the members the code calls.
 */
package javax.wireless.messaging;

/**
 * A message whose payload is text.
 */
public interface TextMessage extends Message {
    String getPayloadText();

    void setPayloadText(String data);
}
