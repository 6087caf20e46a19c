package com.galtabex.mobimap;

import static org.junit.Assert.assertEquals;

import java.util.List;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import unnamed.Screens;

/**
 * The main menu and its eight submenus, each opened, counted and left both ways,
 * with one plain entry and one form each (the exact command sent). Every test starts and ends on
 * the main menu.
 */
public class MenusTest extends LoggedInTest {
    private static final String BACK = "بازگشت";

    /** Opens entry index of the current menu: the screen shown is titled as the entry. */
    private static void open(int index) throws Exception {
        String entry = Screens.texts(phone.current()).get(index);
        phone.open(index);
        assertEquals(entry, phone.title());
    }

    /** Opens main menu entry k, a submenu of this many entries, the last one back. */
    private static void submenu(int k, int entries) throws Exception {
        open(k);
        List<String> texts = Screens.texts(phone.current());
        assertEquals(entries, texts.size());
        assertEquals(BACK, texts.get(entries - 1));
    }

    /** Leaves submenu k by its last entry, then again by its back command. */
    private static void leave(int k) throws Exception {
        phone.open(Screens.texts(phone.current()).size() - 1);
        assertEquals(Phone.MAIN, phone.title());
        phone.open(k);
        phone.command(BACK);
        assertEquals(Phone.MAIN, phone.title());
    }

    /**
     * Fills the form at index with the fields' texts and sends it: the menu comes back. Then opens
     * it again and goes back, which sends nothing: the caller's next send shows that.
     */
    private static void form(int index, String... fields) throws Exception {
        String menu = phone.title();
        open(index);
        for (int i = 0; i < fields.length; i++) {
            phone.type(i, fields[i]);
        }
        phone.command(OK);
        assertEquals(menu, phone.title());
        open(index);
        phone.command(BACK);
        assertEquals(menu, phone.title());
    }

    @Test
    public void gpsMenu() throws Exception {
        submenu(0, 20);
        String menu = phone.title();
        open(1);
        phone.type(0, "5");
        phone.key(Canvas.DOWN);
        phone.key(Canvas.DOWN);
        phone.key(Canvas.FIRE);
        phone.command(OK);
        assertEquals(menu, phone.title());
        assertEquals("#1234NSIM5", phone.nextSent());
        phone.open(0);
        assertEquals("#1234NSR", phone.nextSent());
        leave(0);
    }

    @Test
    public void groupsMenu() throws Exception {
        submenu(1, 9);
        form(1, "09351112233");
        assertEquals("#1234GM+989351112233", phone.nextSent());
        phone.open(4);
        assertEquals("#1234GL", phone.nextSent());
        leave(1);
    }

    @Test
    public void timeMenu() throws Exception {
        submenu(2, 3);
        form(0, "88", "1", "2", "0", "0");
        assertEquals("#1234TS88/01/02-00:00:00", phone.nextSent());
        phone.open(1);
        assertEquals("#1234TR", phone.nextSent());
        leave(2);
    }

    @Test
    public void alarmAndEngineMenu() throws Exception {
        submenu(3, 10);
        phone.open(0);
        assertEquals("#1234O1F", phone.nextSent());
        leave(3);
    }

    @Test
    public void simMenu() throws Exception {
        submenu(4, 7);
        form(0, "60");
        assertEquals("#1234CT60", phone.nextSent());
        form(1, "200000");
        assertEquals("#1234CV200000", phone.nextSent());
        phone.open(3);
        assertEquals("#1234CA", phone.nextSent());
        leave(4);
    }

    @Test
    public void batteryMenu() throws Exception {
        submenu(5, 2);
        phone.open(0);
        assertEquals("#1234BBR", phone.nextSent());
        leave(5);
    }

    @Test
    public void soundMenu() throws Exception {
        submenu(6, 4);
        form(1, "09121112233");
        assertEquals("#1234EVN+989121112233", phone.nextSent());
        phone.open(0);
        assertEquals("#1234EAA", phone.nextSent());
        leave(6);
    }

    @Test
    public void deviceInfoMenu() throws Exception {
        submenu(7, 6);
        phone.open(4);
        assertEquals("#DVR", phone.nextSent());
        leave(7);
    }

    /** Only a leading 0 is rewritten: a listen number typed without it goes as typed. */
    @Test
    public void listenNumberWithoutLeadingZeroIsSentAsTyped() throws Exception {
        open(6);
        form(1, "9121112233");
        assertEquals("#1234EVN9121112233", phone.nextSent());
        leave(6);
    }

    /** A month past 12: the error alert, whose OK goes back to the form; nothing is sent. */
    @Test
    public void wrongDateShowsTheErrorAlertAndSendsNothing() throws Exception {
        String error = "\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0646\u0627\u062f\u0631\u0633\u062a \u0627\u0633\u062a. \u0644\u0637\u0641\u0627\u064b \u0645\u062c\u062f\u062f\u0627\u064b \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0635\u062d\u06cc\u062d \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.";
        String[] fields = {"88", "13", "2", "5", "7"};
        open(2);
        open(0);
        for (int i = 0; i < fields.length; i++) {
            phone.type(i, fields[i]);
        }
        String form = phone.title();
        phone.command(OK);
        assertEquals(error, phone.alert());
        phone.command(OK);
        assertEquals(form, phone.title());
        phone.command(BACK);
        phone.open(1);
        assertEquals("#1234TR", phone.nextSent());
        leave(2);
    }
}
