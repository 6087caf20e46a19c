package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;

public class SmsReceiver implements Runnable, MessageListener {
    private Thread worker;
    private boolean stopped;
    private String port;
    private String senderName;
    private MessageConnection connection;
    private Message lastMessage;
    private Vector listeners = new Vector();

    public SmsReceiver(String port) {
        this.port = port;

        String url = "sms://:" + port;

        if (connection == null) {
            try {
                connection = (MessageConnection)Connector.open(url);

                connection.setMessageListener(this);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // If open fails, connection stays null and no listener is set, so nothing ever starts a
        // worker.
        if (connection == null) return;

        stopped = false;
        worker = new Thread(this);
        worker.start();
    }

    /**
     * Starts a worker only when none exists. The constructor has already started one, and a
     * worker that a receive error ends clears the field.
     */
    public void notifyIncomingMessage(MessageConnection conn) {
        // start a receiving thread if there is none
        if (worker == null) {
            stopped = false;
            worker = new Thread(this);
            worker.start();
        }
    }

    public void run() {
        try {
            while (!stopped) {

                // receive blocks until a message arrives.
                lastMessage = connection.receive();

                if (lastMessage != null) {
                    // The listener Vector is read for each message, so listeners added later still
                    // get later messages.
                    Enumeration e = listeners.elements();
                    while (e.hasMoreElements()) {
                        ((MessageHandler)e.nextElement()).onMessage(lastMessage);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // The next incoming message starts a new worker.
            worker = null;
        }
    }

    public void addListener(MessageHandler listener) {
        // Duplicate listeners are ignored.
        if (!listeners.contains(listener)) {
            listeners.addElement(listener);
        }
    }

    public void sendSms(String data) {
        // Each send runs on a new thread, so the call returns without waiting for the send.
        new Thread(new SmsSender(this, data)).start();
    }

    public void setSenderName(String name) {
        senderName = name;
    }

    static String getSenderName(SmsReceiver receiver) {
        return receiver.senderName;
    }

    static String getPort(SmsReceiver receiver) {
        return receiver.port;
    }

    static MessageConnection getConnection(SmsReceiver receiver) {
        return receiver.connection;
    }
}
