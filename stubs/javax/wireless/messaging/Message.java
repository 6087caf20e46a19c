/*
 * Stand-in for javax.wireless.messaging.Message of the Wireless Messaging API (WMA, JSR 120),
 * which the phone supplies and no registry serves. Only the members the code calls.
 */
package javax.wireless.messaging;

/**
 * One message. The address has the form "sms://number[:port]": on a received message it is the
 * sender, on a message to be sent it is the destination.
 */
public interface Message {
    String getAddress();

    void setAddress(String addr);
}
