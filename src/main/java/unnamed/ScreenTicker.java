/*
 * A background loop that animates the current screen. Every 100 ms it ticks Theme.currentScreen
 * and each registered widget, gathers their dirty areas in one ClipContext, and asks for one
 * repaint of that area. With no current screen it sleeps 300 ms at a time, and when needsRefresh
 * is set it calls Theme.clearAll once.
 */
package unnamed;

public class ScreenTicker extends Thread {
    protected static boolean needsRefresh;
    
    private static CommandList observers;

    public void run() {
        long sleepInterval = 100L;
        ClipContext clip = new ClipContext();

        while (true) {
            try {
                Thread.sleep(sleepInterval);
                BaseScreen c = Theme.currentScreen;
                if (c != null) {
                    sleepInterval = 100L;
                    long currentTimeMillis = System.currentTimeMillis();
                    // Ticking stops after 180000 ms, three minutes, with no input on the screen.
                    if (currentTimeMillis - c.lastInputTime < 180000L) {

                        c.tick(currentTimeMillis, clip);

                        if (observers != null) {
                            // Working on a copy lets widgets register or unregister during their
                            // tick. The loop stops at the first null entry.
                            Object[] oo = observers.toArray();
                            for (int u = 0; u < oo.length; u++) {
                                Widget obs = (Widget)oo[u];
                                if (obs == null) break;
                                obs.tick(currentTimeMillis, clip);
                            }
                        }

                        if (clip.isClipped()) {
                            c.requestRepaintArea(clip.getX(), clip.getY(), clip.getWidth(), clip.getHeight());
                            clip.reset();
                        }
                    }
                    
                    // Once the display has moved on, currentScreen is dropped, and the next pass
                    // without a screen runs clearAll.
                    if (needsRefresh && Theme.display.getCurrent() != c) {
                        Theme.currentScreen = null;
                    }
                } else {
                    if (needsRefresh) {
                        Theme.clearAll();
                        needsRefresh = false;
                    }
                    sleepInterval = 300L;
                }
            } catch (InterruptedException e) {
            } catch (Throwable t) {
            }
        }
    }

    public static void register(Widget observer) {
        if (observers == null) {
            observers = new CommandList();
        }

        // Duplicate registrations are ignored.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public static void unregister(Widget observer) {
        if (observers != null) {
            observers.remove(observer);
        }
    }
}
