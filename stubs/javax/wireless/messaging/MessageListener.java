/*
 * Stand-in for javax.wireless.messaging.MessageListener of the Wireless Messaging API (WMA,
 * JSR 120), which the phone supplies and no registry serves. Only the members the code calls.
 */
package javax.wireless.messaging;

/**
 * Told that a message has arrived on a connection. The message itself is then fetched with
 * MessageConnection.receive().
 */
public interface MessageListener {
    void notifyIncomingMessage(MessageConnection conn);
}
