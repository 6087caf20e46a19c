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

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Drives the real MIDlet in MicroEmulator's headless emulator, inside the test JVM, as a user
 * would: commands by label, keys, text typed into the native text box. The tracker is played
 * through the SMS stand-in's outbox file and inbox folder.
 */
final class Phone {
    static final String MANAGER = "09121234567";
    final File dir;
    final File outbox;
    final File inbox;
    private int dropped;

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
        waitFor(() -> title().equals("مدیریت سامانه GP-20"), 3000);
        return this;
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
        display().keyPressed(c.getKeyCode(gameAction));
        display().keyReleased(c.getKeyCode(gameAction));
        settle();
    }

    void down(int times) throws Exception {
        for (int i = 0; i < times; i++) {
            key(Canvas.DOWN);
        }
    }

    /** Opens the menu entry at index (from the top) with FIRE. */
    void open(int index) throws Exception {
        down(index);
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

    String lastSent() throws Exception {
        waitFor(() -> !sent().isEmpty(), 3000);
        List<String> texts = sent();
        return texts.get(texts.size() - 1);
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

    static void settle() throws InterruptedException {
        Thread.sleep(150);
    }
}
