package unnamed;

import javax.wireless.messaging.Message;

/**
 * Receives every message that SmsReceiver reads, on the receiver's worker thread.
 */
public interface MessageHandler {
    void onMessage(Message message);
}
