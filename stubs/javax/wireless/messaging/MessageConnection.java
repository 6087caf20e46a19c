/*
 * Stand-in for javax.wireless.messaging.MessageConnection of the Wireless Messaging API (WMA,
 * JSR 120), which the phone supplies and no registry serves. Only the members the code calls.
 */
package javax.wireless.messaging;

import java.io.IOException;
import java.io.InterruptedIOException;

/**
 * The connection that Connector.open("sms://...") returns. "sms://:port" listens on a port;
 * messages are sent to the address set on each message.
 */
public interface MessageConnection extends javax.microedition.io.Connection {
    /**
     * Makes an empty message of the given type; "text" gives a TextMessage.
     */
    Message newMessage(String type);

    void send(Message msg) throws IOException, InterruptedIOException;

    /**
     * Blocks until a message arrives and returns it.
     */
    Message receive() throws IOException, InterruptedIOException;

    /**
     * A set listener is told of each arriving message; null removes it.
     */
    void setMessageListener(MessageListener l) throws IOException;
}
