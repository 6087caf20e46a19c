package unnamed;

import javax.wireless.messaging.TextMessage;

class SmsSender implements Runnable {
    private final String message;
    private final SmsReceiver gateway;

    SmsSender(SmsReceiver gateway, String message) {
        this.gateway = gateway;
        this.message = message;
    }

    public void run() {
        String addr = new StringBuffer().append("sms://").append(SmsReceiver.getSenderName(this.gateway)).append(":").append(SmsReceiver.getPort(this.gateway)).toString(); //$NON-NLS-1$ //$NON-NLS-2$
        // Any failure in creating or sending the message is caught as Throwable and only printed,
        // so the caller isn't told.
        try {
            TextMessage sms = (TextMessage) SmsReceiver.getConnection(this.gateway).newMessage("text"); //$NON-NLS-1$
            sms.setAddress(addr);
            sms.setPayloadText(this.message);
            SmsReceiver.getConnection(this.gateway).send(sms);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
