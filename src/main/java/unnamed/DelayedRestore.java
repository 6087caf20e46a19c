/*
 * Runnable that waits for a delay and then switches the display to the next screen;
 * SplashScreen.showFor runs it on its own thread.
 */
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

class DelayedRestore implements Runnable {
    private final long delay;
    private final Display display;
    private final Displayable nextScreen;
    private final SplashScreen splashScreen;

    DelayedRestore(SplashScreen screen, long delay, Display display, Displayable next) {
        this.splashScreen = screen;
        this.delay = delay;
        this.display = display;
        this.nextScreen = next;
    }

    /**
     * The switch sits in finally, so it happens even when the sleep is interrupted, after the
     * stack trace is printed.
     */
    public void run() {
        try {
            Thread.sleep(this.delay);
        } catch (InterruptedException e) {
            e.printStackTrace();
            return;
        } finally {
            Theme.setScreen(this.display, this.nextScreen);
        }
    }
}
