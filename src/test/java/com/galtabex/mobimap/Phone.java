package com.galtabex.mobimap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import unnamed.Menu;
import unnamed.Screens;

/**
 * Drives the real MIDlet in MicroEmulator's headless emulator, inside the test JVM, as a user
 * would: commands by label, keys, text typed into the native text box. The tracker is played
 * through the SMS stand-in's outbox file and inbox folder.
 */
final class Phone {
    static final String MANAGER = "09121234567";
    static final String MAIN = "مدیریت سامانه GP-20";
    final File dir;
    final File outbox;
    final File inbox;
    private int dropped;
    private int looked;

    /**
     * Every phone of one test JVM shares this home, where MicroEmulator keeps the record stores,
     * so a second start finds what the first saved.
     */
    private static File home;

    Phone() throws IOException {
        if (home == null) {
            home = Files.createTempDirectory("home").toFile();
            System.setProperty("user.home", home.getPath());
        }
        dir = Files.createTempDirectory("phone").toFile();
        outbox = new File(dir, "outbox.txt");
        inbox = new File(dir, "inbox");
        System.setProperty("sms.outbox", outbox.getPath());
        System.setProperty("sms.inbox", inbox.getPath());
    }

    /** Starts the MIDlet and waits out the splash. */
    Phone start() throws Exception {
        Headless.main(new String[] {"--rms", "file", "--appclassloader", "system", MobiMapMidlet.class.getName()});
        waitFor(() -> current() != null && !current().getClass().getSimpleName().equals("SplashScreen"), 6000);
        return this;
    }

    /** Starts on a first run and logs in with the device code and manager number. */
    Phone loggedIn() throws Exception {
        start();
        type(0, "1234");
        type(1, MANAGER);
        command("ورود");
        waitFor(() -> title().equals(MAIN), 3000);
        return this;
    }

    /** Puts the main menu up again, whatever a test before left on the screen. */
    void showMainMenu() throws Exception {
        MobiMapMidlet midlet = (MobiMapMidlet) MIDletBridge.getCurrentMIDlet();
        Display.getDisplay(midlet).setCurrent(midlet.mainMenu);
        settle();
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    Displayable current() {
        return display().getCurrent();
    }

    String title() {
        String t = current().getTitle();
        return t == null ? "" : t;
    }

    /** Presses a game-action key (Canvas.UP, DOWN, FIRE) on the current canvas. */
    void key(int gameAction) throws Exception {
        Canvas c = (Canvas) current();
        DisplayAccess d = display();
        d.keyPressed(c.getKeyCode(gameAction));
        d.keyReleased(c.getKeyCode(gameAction));
        settle();
    }

    /**
     * Opens the menu entry at index (from the top) with FIRE.
     * A menu keeps its focus between visits, so the keys go from the focused entry.
     */
    void open(int index) throws Exception {
        int at = ((Menu) current()).getSelectedIndex();
        for (; at < index; at++) {
            key(Canvas.DOWN);
        }
        for (; at > index; at--) {
            key(Canvas.UP);
        }
        key(Canvas.FIRE);
    }

    /** Focuses the nth input field of the current form (from the top) and types text into it. */
    void type(int field, String text) throws Exception {
        Displayable form = current();
        for (int i = 0; i < field; i++) {
            key(Canvas.DOWN);
        }
        key(Canvas.FIRE);
        TextBox box = (TextBox) current();
        box.setString(text);
        command("OK");
        waitFor(() -> current() == form, 2000);
        for (int i = 0; i < field; i++) {
            key(Canvas.UP);
        }
    }

    /** Fires the command with this label on the current screen. */
    void command(String label) throws Exception {
        Displayable d = current();
        Method m = Displayable.class.getDeclaredMethod("getCommands");
        m.setAccessible(true);
        Vector commands = (Vector) m.invoke(d);
        for (int i = 0; i < commands.size(); i++) {
            Command c = (Command) commands.elementAt(i);
            if (c.getLabel().equals(label)) {
                display().commandAction(c, d);
                settle();
                return;
            }
        }
        throw new AssertionError("no command " + label + " on " + title());
    }

    /** Waits for the alert (MessageScreen) and gives the text it shows. */
    String alert() throws Exception {
        waitFor(() -> title().equals("پیام"), 3000);
        return Screens.texts(current()).get(0);
    }

    /** Plays the tracker: drops a reply from the given sender into the inbox. */
    void reply(String from, String text) throws IOException {
        inbox.mkdirs();
        File tmp = new File(inbox, (++dropped + 1000) + ".tmp");
        try (FileOutputStream out = new FileOutputStream(tmp)) {
            out.write(("sms://" + from + "\n" + text).getBytes(StandardCharsets.UTF_8));
        }
        tmp.renameTo(new File(inbox, (dropped + 1000) + ".txt"));
    }

    void reply(String text) throws IOException {
        reply("+989121234567", text);
    }

    /** The texts sent so far, oldest first. */
    List<String> sent() throws IOException {
        List<String> texts = new ArrayList<>();
        if (outbox.exists()) {
            for (String line : Files.readAllLines(outbox.toPath(), StandardCharsets.UTF_8)) {
                texts.add(line.substring(line.indexOf('\t') + 1));
            }
        }
        return texts;
    }

    /** The next text sent since the last call: waits for it. */
    String nextSent() throws Exception {
        waitFor(() -> sent().size() > looked, 3000);
        return sent().get(looked++);
    }

    interface Condition {
        boolean holds() throws Exception;
    }

    static void waitFor(Condition c, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!c.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(50);
        }
    }

    /**
     * Waits until the emulator's event queue has run what is in it now and what that queued in
     * turn (a key's handler queues the screen change it makes).
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 3; i++) {
            CountDownLatch done = new CountDownLatch(1);
            Display.getDisplay(MIDletBridge.getCurrentMIDlet()).callSerially(done::countDown);
            done.await(2, TimeUnit.SECONDS);
        }
    }
}
