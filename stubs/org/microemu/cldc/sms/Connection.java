/*
 * Stand-in for the phone's SMS service (the GSM network): the WMA MessageConnection that a phone
 * returns for Connector.open("sms://..."). MicroEmulator has none; for a URL "scheme:..." it loads
 * the class org.microemu.cldc.<scheme>.Connection and, as it implements ConnectionImplementation,
 * calls openConnection. Messages go to and come from files, so a person or a test plays the
 * other phone: reads the outbox file, drops reply files in the inbox folder.
 * Runs in the emulator's JVM, so it uses plain Java SE.
 */
package org.microemu.cldc.sms;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.util.Hashtable;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.microemu.microedition.io.ConnectionImplementation;

/**
 * An SMS connection backed by files. The paths come from the system properties "sms.outbox"
 * (default: the file sms-outbox.txt) and "sms.inbox" (default: the folder sms-inbox, made if
 * missing), relative paths against the working directory, read when the connection is opened.
 * <p>
 * Sending appends one line "address TAB text" (UTF-8) to the outbox file. Receiving takes the
 * inbox file with the smallest name: first line the sender's address (e.g.
 * "sms://+989121234567"), the rest the text without its trailing newline; the file is deleted.
 * Names ending in ".tmp" are skipped, so a writer can write "x.tmp" and rename it when done.
 */
public class Connection implements MessageConnection, ConnectionImplementation {
    private static final long POLL_MILLIS = 200;

    private static final String ENCODING = "UTF-8";

    /**
     * Taking a file (read, then delete) is one step across all connections of the JVM, so two
     * connections on the same inbox never return the same message.
     */
    private static final Object TAKE_LOCK = new Object();

    /** Serialises appends: every send may run on its own thread. */
    private static final Object SEND_LOCK = new Object();

    private File outbox;
    private File inbox;
    private volatile boolean closed;
    private volatile MessageListener listener;
    /** The running watcher; a watcher that is no longer this thread ends. */
    private volatile Thread watcher;

    public javax.microedition.io.Connection openConnection(String name, int mode, boolean timeouts)
            throws IOException {
        outbox = new File(System.getProperty("sms.outbox", "sms-outbox.txt"));
        inbox = new File(System.getProperty("sms.inbox", "sms-inbox"));
        inbox.mkdirs();
        return this;
    }

    /**
     * Every type gives a TextMessage; the code only asks for "text".
     */
    public Message newMessage(String type) {
        return new Text();
    }

    public void send(Message msg) throws IOException {
        String line = msg.getAddress() + "\t" + ((TextMessage)msg).getPayloadText() + "\n";
        synchronized (SEND_LOCK) {
            OutputStream out = new FileOutputStream(outbox, true);
            try {
                out.write(line.getBytes(ENCODING));
            } finally {
                out.close();
            }
        }
    }

    /**
     * Looks at the inbox every 200 ms until a finished file is there. Throws
     * InterruptedIOException once the connection is closed (or the thread is interrupted).
     */
    public Message receive() throws IOException {
        while (true) {
            if (closed) {
                throw new InterruptedIOException("connection closed");
            }
            synchronized (TAKE_LOCK) {
                String[] names = finishedNames();
                String oldest = null;
                for (int i = 0; i < names.length; i++) {
                    if (oldest == null || names[i].compareTo(oldest) < 0) {
                        oldest = names[i];
                    }
                }
                if (oldest != null) {
                    return take(new File(inbox, oldest));
                }
            }
            try {
                Thread.sleep(POLL_MILLIS);
            } catch (InterruptedException e) {
                throw new InterruptedIOException("interrupted");
            }
        }
    }

    /**
     * A listener is told of every finished file that appears in the inbox (files already there
     * when it is set count as arriving), from a daemon thread that looks every 200 ms. A file that
     * receive() takes before the watcher's next look is not announced.
     */
    public void setMessageListener(MessageListener l) {
        listener = l;
        if (l == null) {
            watcher = null;
        } else if (watcher == null && !closed) {
            Thread t = new Thread(new Runnable() {
                public void run() {
                    watch();
                }
            }, "sms-inbox-watcher");
            t.setDaemon(true);
            watcher = t;
            t.start();
        }
    }

    /**
     * Ends the watcher; a blocked receive() throws within one poll.
     */
    public void close() {
        closed = true;
        watcher = null;
    }

    private void watch() {
        Thread self = Thread.currentThread();
        Hashtable seen = new Hashtable();
        while (watcher == self && !closed) {
            String[] names = finishedNames();
            Hashtable now = new Hashtable();
            for (int i = 0; i < names.length; i++) {
                now.put(names[i], names[i]);
                MessageListener l = listener;
                if (!seen.containsKey(names[i]) && l != null) {
                    l.notifyIncomingMessage(this);
                }
            }
            seen = now;
            try {
                Thread.sleep(POLL_MILLIS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * Names of the inbox's files that are complete: not ending in ".tmp".
     */
    private String[] finishedNames() {
        String[] all = inbox.list();
        if (all == null) {
            return new String[0];
        }
        int count = 0;
        String[] names = new String[all.length];
        for (int i = 0; i < all.length; i++) {
            if (!all[i].endsWith(".tmp") && new File(inbox, all[i]).isFile()) {
                names[count++] = all[i];
            }
        }
        String[] result = new String[count];
        System.arraycopy(names, 0, result, 0, count);
        return result;
    }

    private static Message take(File file) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        file.delete();

        String content = new String(bytes.toByteArray(), ENCODING);
        String address;
        String text;
        int lineEnd = content.indexOf('\n');
        if (lineEnd < 0) {
            address = content;
            text = "";
        } else {
            address = content.substring(0, lineEnd);
            text = content.substring(lineEnd + 1);
        }
        if (text.endsWith("\n")) {
            text = text.substring(0, text.length() - 1);
        }

        Text message = new Text();
        message.setAddress(address);
        message.setPayloadText(text);
        return message;
    }

    /**
     * The TextMessage this connection makes and returns.
     */
    static class Text implements TextMessage {
        private String address;
        private String payload;

        public String getAddress() {
            return address;
        }

        public void setAddress(String addr) {
            address = addr;
        }

        public String getPayloadText() {
            return payload;
        }

        public void setPayloadText(String data) {
            payload = data;
        }
    }
}
