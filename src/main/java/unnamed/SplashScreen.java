/*
 * Full-screen canvas that fills a background color and centers an image. showFor displays it, then
 * a DelayedRestore on a new thread hands over to the next screen after the delay.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashScreen extends Canvas {
    private Image image;
    private int backgroundColor;
    private int imageX;
    private int imageY;

    public SplashScreen(String path, int bgColor) {
        setFullScreenMode(true);
        this.backgroundColor = bgColor;
        // If the image can't be loaded, the exception is dropped, image stays null and paint shows
        // only the background.
        try {
            this.image = Image.createImage(path);
            this.imageX = (getWidth() - this.image.getWidth()) / 2;
            this.imageY = (getHeight() - this.image.getHeight()) / 2;
        } catch (IOException e) {
        }
    }

    public void showFor(Display display, Displayable next, long delay) {
        Theme.setScreen(display, this);
        new Thread(new DelayedRestore(this, delay, display, next)).start();
    }

    protected void paint(Graphics g) {
        g.setColor(this.backgroundColor);
        g.fillRect(0, 0, getWidth(), getHeight());
        if (this.image != null) {
            // MIDP treats anchor 0 as TOP | LEFT, matching the centered position worked out in the
            // constructor.
            g.drawImage(this.image, this.imageX, this.imageY, 0);
        }
    }

}
