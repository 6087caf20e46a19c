package com.galtabex.mobimap;

import static org.junit.Assert.assertEquals;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

import unnamed.Screens;

/**
 * The start, the login, exit and the saved device code: one story of two starts in one JVM, so
 * the tests run in name order, each start finding what the one before saved.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartTest {
    private static final String LOGIN = "ورود به سامانه";

    /** Reads the battery: the command shows the device code in use. */
    private static String batteryCommand(Phone phone) throws Exception {
        phone.open(5);
        phone.open(0);
        phone.command("بازگشت");
        return phone.nextSent();
    }

    /**
     * The exit runs on the emulator's event thread, which the test cannot settle once the MIDlet
     * has gone, so this waits for the launcher to take over.
     */
    private static void assertExited() throws Exception {
        Phone.waitFor(() -> !(MIDletBridge.getCurrentMIDlet() instanceof MobiMapMidlet), 10000);
    }

    @Test
    public void firstRunShowsLoginThenMainMenu() throws Exception {
        Phone phone = new Phone().start();
        assertEquals(LOGIN, phone.title());
        phone.type(0, "1234");
        phone.type(1, Phone.MANAGER);
        phone.command("ورود");
        assertEquals(Phone.MAIN, phone.title());
        phone.open(11);
        assertExited();
    }

    @Test
    public void restartShowsMainMenuWithTheSavedSettings() throws Exception {
        Phone phone = new Phone().start();
        assertEquals(Phone.MAIN, phone.title());
        phone.reply("CB03:GP-20:BBR85:OK");
        assertEquals("\u0645\u06cc\u0632\u0627\u0646 \u0634\u0627\u0631\u0698 \u0628\u0627\u062a\u0631\u06cc \u0627\u0635\u0644\u06cc \u0633\u06cc\u0633\u062a\u0645 85 \u0627\u0633\u062a.", phone.alert());
        phone.command("تأیید");
        assertEquals("#1234BBR", batteryCommand(phone));

        phone.open(8);
        assertEquals(LOGIN, phone.title());
        assertEquals("+989121234567", Screens.texts(phone.current()).get(3));
        phone.type(0, "5678");
        phone.command("ورود");
        assertEquals(Phone.MAIN, phone.title());
        assertEquals("#5678BBR", batteryCommand(phone));

        phone.reply("CG01:GP-20:GP4321:OK");
        assertEquals("\u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0639\u0648\u0636 \u0634\u062f. \u0631\u0645\u0632 \u062c\u062f\u06cc\u062f 4321 \u0627\u0633\u062a.", phone.alert());
        phone.command("تأیید");
        assertEquals("#4321BBR", batteryCommand(phone));
        phone.reply("CG08:GP-20:GF3:OK");
        assertEquals("\u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u062a\u063a\u06cc\u06cc\u0631 \u06a9\u0631\u062f. \u0634\u0645\u0627 \u062d\u062f\u0627\u06a9\u062b\u0631 \u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f 3 \u0628\u0627\u0631 \u062f\u06cc\u06af\u0631 \u0627\u06cc\u0646 \u062f\u0633\u062a\u0648\u0631 \u0631\u0627 \u0627\u062c\u0631\u0627 \u06a9\u0646\u06cc\u062f.", phone.alert());
        phone.command("تأیید");
        assertEquals("#AABBR", batteryCommand(phone));

        phone.command("خروج");
        assertExited();
    }
}
