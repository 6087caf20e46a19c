package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.TextField;

/**
 * A text field on a canvas form. It shows its text, masked under TextField.PASSWORD; FIRE opens a
 * native TextBox (the Delegate) with the label, text, maximum size and MIDP constraints, whose OK
 * writes the text back.
 */
public class InputField extends TextLabel {
    private final String label;
    private final int maxSize;
    private final int constraints;
    private String value;

    public InputField(String label, String text, int maxSize, int constraints, ItemSpec style) {
        super(null, null, 1, style);
        this.label = label;
        this.maxSize = maxSize;
        this.constraints = constraints;
        setValue(text == null ? "" : text);
    }

    public String getText() {
        return value;
    }

    void setValue(String text) {
        value = text;
        if ((constraints & TextField.PASSWORD) != 0) {
            StringBuffer mask = new StringBuffer();
            for (int i = 0; i < text.length(); i++) {
                mask.append('*');
            }
            text = mask.toString();
        }
        setText(text);
    }

    /**
     * MicroEmulator's numeric box takes only what fits an int, too little for a phone number, so
     * a NUMERIC field is edited as DECIMAL, which takes a number of any length.
     */
    protected boolean handleKey(int keyCode, int gameAction) {
        if (gameAction != Canvas.FIRE) {
            return false;
        }
        int boxConstraints = constraints;
        if ((constraints & TextField.CONSTRAINT_MASK) == TextField.NUMERIC) {
            boxConstraints = (constraints & ~TextField.CONSTRAINT_MASK) | TextField.DECIMAL;
        }
        Theme.setScreen(Theme.display, new Delegate(this, label, value, maxSize, boxConstraints, screen));
        return true;
    }
}
