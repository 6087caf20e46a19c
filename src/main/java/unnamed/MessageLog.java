package unnamed;

import java.util.Vector;

/**
 * The inbox and the outbox, each kept in its own RMS record store so both survive a restart.
 * Each store is opened for one call and closed again. Failures are only printed: append is called
 * from the SMS thread, which must not die on a storage error.
 */
public class MessageLog {
    private static final String INBOX_STORE = "inbox";
    private static final String OUTBOX_STORE = "outbox";

    private static MessageLog instance;

    private MessageLog() {
    }

    public static synchronized MessageLog getInstance() {
        if (instance == null) {
            instance = new MessageLog();
        }
        return instance;
    }

    /**
     * Keeps an incoming message. Its name is "title|body|date|0", or "title|data|date" for the
     * RI01 and RN01 events.
     */
    public void append(IdNamePair message) {
        add(INBOX_STORE, message);
    }

    /**
     * Keeps a sent command. Its name is "title|date|0".
     */
    public void appendOutgoing(IdNamePair message) {
        add(OUTBOX_STORE, message);
    }

    /**
     * The inbox as IdNamePair records in the order RecordDatabase.getRecords gives (RMS defines
     * none; MicroEmulator gives the newest first); empty when the store cannot be read.
     */
    public Vector getIncoming() {
        return read(INBOX_STORE);
    }

    /**
     * The outbox, as getIncoming.
     */
    public Vector getOutgoing() {
        return read(OUTBOX_STORE);
    }

    /**
     * Synchronized because the SMS thread and the UI thread both write.
     */
    private synchronized void add(String storeName, IdNamePair message) {
        RecordDatabase db = new RecordDatabase();
        try {
            db.open(storeName);
            db.addRecord(message);
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private synchronized Vector read(String storeName) {
        RecordDatabase db = new RecordDatabase();
        Vector records = new Vector();
        try {
            db.open(storeName);
            records = db.getRecords();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return records;
    }
}
