/*
 * Each test injects a device reply with phone.reply, reads the alert it raises with phone.alert
 * and dismisses it with the OK command, so the next step starts again from the main menu. The
 * inbox and outbox checks open main menu entries 9 and 10 through the box helper and compare entry
 * counts before and after one reply or send. Those boxes live on the phone shared by the whole
 * class, so they may already hold entries from earlier tests. The record database test works on
 * its own store named "test" and reaches the underlying microemu store by reflection.
 */
package com.galtabex.mobimap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Vector;

import org.junit.Test;
import org.microemu.util.RecordStoreImpl;

import unnamed.IdNamePair;
import unnamed.RecordDatabase;
import unnamed.Screens;

/**
 * Replies and how they are decoded, the alert queue, the inbox and the outbox, and the record
 * store they are kept in. Every test starts on the main menu.
 */
public class MessagesTest extends LoggedInTest {
    /**
     * The alert text expected for the reply CB03:GP-20:BBR85:OK, shared by several tests here.
     */
    private static final String BATTERY_85 = "\u0645\u06cc\u0632\u0627\u0646 \u0634\u0627\u0631\u0698 \u0628\u0627\u062a\u0631\u06cc \u0627\u0635\u0644\u06cc \u0633\u06cc\u0633\u062a\u0645 85 \u0627\u0633\u062a.";

    @Test
    public void replyWhileAnAlertIsUpIsShownOnOk() throws Exception {
        // The first reply puts up an alert; the second comes in while that alert is still showing.
        phone.reply("CB03:GP-20:BBR85:OK");
        assertEquals(BATTERY_85, phone.alert());
        phone.reply("C000:GP-20:PEr");
        // Waits up to 3 seconds for phone.inbox to list nothing, then 300 ms more, so the second
        // reply has had time to be handled before the next check.
        Phone.waitFor(() -> phone.inbox.list().length == 0, 3000);
        Thread.sleep(300);
        // The second reply must not replace the alert already showing; its own alert appears only
        // after OK.
        assertEquals(BATTERY_85, phone.alert());
        phone.command(OK);
        assertEquals("\u062f\u0631 \u067e\u0631\u062f\u0627\u0632\u0634 \u062f\u0633\u062a\u0648\u0631 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a \u06a9\u0647 \u0639\u0644\u062a \u0622\u0646 \u0645\u0645\u06a9\u0646 \u0627\u0633\u062a \u0631\u0645\u0632 \u0646\u0627\u062f\u0631\u0633\u062a \u0628\u0627\u0634\u062f.", phone.alert());
        phone.command(OK);
        assertEquals(Phone.MAIN, phone.title());
    }

    /**
     * Another sender, an unknown prefix and a unit letter other than S or M give no alert: the
     * reply dropped after them is the only one shown, and nothing is queued behind it.
     */
    @Test
    public void repliesNotMeantForTheAppShowNothing() throws Exception {
        // Comes from a number other than the manager's, so it should give no alert.
        phone.reply("+989350000000", "CB03:GP-20:BBR11:OK");
        phone.reply("CX01:GP-20:XX:OK");
        phone.reply("CN01:GP-20:NSIX5:OK");
        // Only this reply should raise an alert; if any earlier one had done so, that alert would
        // be the one seen here instead.
        phone.reply("CB03:GP-20:BBR85:OK");
        assertEquals(BATTERY_85, phone.alert());
        phone.command(OK);
        assertEquals(Phone.MAIN, phone.title());
    }

    /** The manager's number written with its leading 0, and with the port, is the same sender. */
    @Test
    public void managerIsKnownInEveryForm() throws Exception {
        // The manager's number as Phone defines it, then in international form with a port suffix;
        // both should give the same alert.
        String[] senders = {Phone.MANAGER, "+989121234567:56789"};
        for (String sender : senders) {
            phone.reply(sender, "CB03:GP-20:BBR85:OK");
            assertEquals(BATTERY_85, phone.alert());
            phone.command(OK);
        }
    }

    /** Each reply and the alert text it gives: prefix branches, value slices, error replies. */
    @Test
    public void repliesAreDecoded() throws Exception {
        // Each pair is a reply and the exact alert text it must produce; the WB03 case shows its
        // text after the prefix unchanged, and the case ending in Er gives an error text.
        String[][] cases = {
            {"CC06:GP-20:CR12000:OK", "\u062f\u0633\u062a\u0648\u0631 \u062e\u0648\u0627\u0646\u062f\u0646 \u0627\u0639\u062a\u0628\u0627\u0631 \u0633\u06cc\u0645 \u06a9\u0627\u0631\u062a \u062a\u0646\u0638\u06cc\u0645 \u06af\u0631\u062f\u06cc\u062f. \u0627\u0639\u062a\u0628\u0627\u0631 \u0634\u0645\u0627 \u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 12000 \u0631\u06cc\u0627\u0644 \u0627\u0633\u062a."},
            {"CT01:GP-20:TR 88/01/02-05:07:00:OK", "\u0633\u0627\u0639\u062a \u0633\u06cc\u0633\u062a\u0645 \u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 88/01/02-05:07:00 \u0627\u0633\u062a."},
            {"CN01:GP-20:NSIM5:OK", "\u0628\u0627\u0632\u0647 \u0632\u0645\u0627\u0646\u06cc \u0627\u0631\u0633\u0627\u0644 \u067e\u06cc\u0627\u067e\u06cc \u06af\u0632\u0627\u0631\u0634\u0647\u0627 \u0628\u0627 \u067e\u06cc\u0627\u0645\u06a9 5 \u062f\u0642\u06cc\u0642\u0647 \u062a\u0646\u0638\u06cc\u0645 \u06af\u0631\u062f\u06cc\u062f."},
            {"CN14:GP-20:NF0R500:OK", "\u0634\u0639\u0627\u0639 \u062f\u06cc\u0648\u0627\u0631\u0647 \u062c\u063a\u0631\u0627\u0641\u06cc\u0627\u06cc\u06cc 500 \u0645\u062a\u0631 \u062a\u0646\u0638\u06cc\u0645 \u06af\u0631\u062f\u06cc\u062f."},
            {"CN16:GP-20:NF0C51.4,35.7:OK", "نقطه به طول 51.4 و عرض 35.7 به عنوان مرکز دیواره جغرافیایی تنظیم گردید."},
            {"CG02:GP-20:GM+989351112233:OK", "\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0645\u062f\u06cc\u0631 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062a\u063a\u06cc\u06cc\u0631 \u06a9\u0631\u062f: 09351112233"},
            {"CG05:GP-20:GL,:OK", "\u0644\u06cc\u0633\u062a \u0627\u0639\u0636\u0627\u06cc \u06af\u0631\u0648\u0647 \u062e\u0627\u0644\u06cc \u0627\u0633\u062a."},
            {"CI01:GP-20:I2RH:OK", "\u062e\u0648\u062f\u0631\u0648 \u0631\u0648\u0634\u0646 \u0627\u0633\u062a."},
            {"WB03:GP-20:low signal", "GP-20:low signal"},
            {"CB03:GP-20:BBR:Er", "\u062f\u0631 \u0627\u062c\u0631\u0627\u06cc \u062f\u0633\u062a\u0648\u0631 \u062e\u0648\u0627\u0646\u062f\u0646 \u0646\u06cc\u0632\u0627\u0646 \u0634\u0627\u0631\u0698 \u0628\u0627\u062a\u0631\u06cc \u0627\u0635\u0644\u06cc \u0633\u06cc\u0633\u062a\u0645 \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a."},
        };
        for (String[] c : cases) {
            phone.reply(c[0]);
            // The reply is the assertion message, so a failure names the case.
            assertEquals(c[0], c[1], phone.alert());
            phone.command(OK);
            // Every alert must lead back to the main menu, so each case starts from the same
            // screen.
            assertEquals(c[0], Phone.MAIN, phone.title());
        }
    }

    /** Opens the inbox (9) or the outbox (10): its entries; back returns to the main menu. */
    private static List<String> box(int k) throws Exception {
        // The entry's text is read before opening it, so the title of the box screen can be
        // compared with it.
        String title = Screens.texts(phone.current()).get(k);
        phone.open(k);
        assertEquals(title, phone.title());
        List<String> entries = Screens.texts(phone.current());
        phone.command("بازگشت");
        assertEquals(Phone.MAIN, phone.title());
        return entries;
    }

    /** Whether one of the entries is the given title with its date. */
    private static boolean listed(List<String> entries, String title) {
        for (String entry : entries) {
            if (entry.startsWith(title + " - ")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void inboxListsTheReplies() throws Exception {
        // Only the growth by one is checked, since the shared phone's inbox may already hold
        // replies from earlier tests.
        int before = box(9).size();
        phone.reply("CB03:GP-20:BBR85:OK");
        // Called only to wait for the alert; its text is checked in other tests.
        phone.alert();
        phone.command(OK);
        List<String> entries = box(9);
        assertEquals(before + 1, entries.size());
        assertTrue(listed(entries, BATTERY_85));
    }

    @Test
    public void outboxListsTheCommandsSent() throws Exception {
        int before = box(10).size();
        // Entry 5 is the battery submenu, whose first entry sends a command at once.
        phone.open(5);
        String entry = Screens.texts(phone.current()).get(0);
        phone.open(0);
        // Takes the sent command off the phone's queue so it does not reach the next test.
        phone.nextSent();
        phone.command("بازگشت");
        List<String> entries = box(10);
        assertEquals(before + 1, entries.size());
        // The outbox entry is titled with the submenu entry that sent the command.
        assertTrue(listed(entries, entry));
    }

    @Test
    public void recordDatabaseNeedsANameResetsAndFinds() throws Exception {
        // open without a name must throw; any exception counts.
        try {
            new RecordDatabase().open();
            fail("opened without a name");
        } catch (Exception expected) {
        }
        RecordDatabase db = new RecordDatabase();
        db.open("test");
        // A name holding a bar is stored, and the same kind of name is read back unchanged after
        // the reset.
        db.addRecord(new IdNamePair("a"));
        db.addRecord(new IdNamePair("b|c"));
        db.reset();
        assertEquals(0, db.size());
        // After reset the ids start again at 1.
        assertEquals(1, db.addRecord(new IdNamePair("x|y")));
        db.addRecord(new IdNamePair("z"));
        assertEquals("x|y", db.findRecord(1).getName());
        assertEquals("z", db.findRecord(2).getName());
        // An id past the last record gives null, not an exception.
        assertNull(db.findRecord(3));
        db.removeLast();
        // Neither lookup leaves a listener on the store.
        Field store = RecordDatabase.class.getDeclaredField("store");
        store.setAccessible(true);
        Field listeners = RecordStoreImpl.class.getDeclaredField("recordListeners");
        listeners.setAccessible(true);
        assertEquals(0, ((Vector) listeners.get(store.get(db))).size());
        db.close();
    }
}
