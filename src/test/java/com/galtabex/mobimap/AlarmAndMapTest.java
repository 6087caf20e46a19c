package com.galtabex.mobimap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import unnamed.AlarmNotice;
import unnamed.MapCanvas;
import unnamed.Screens;

/**
 * Alarm events and the location map, with the map's tile names and zoom. Every test starts on
 * the main menu.
 */
public class AlarmAndMapTest extends LoggedInTest {
    private static final String ALARM_ON = "\u062f\u0632\u062f\u06af\u06cc\u0631 \u0641\u0639\u0627\u0644 \u0634\u062f.";
    private static final String ALARM_OFF = "\u062f\u0632\u062f\u06af\u06cc\u0631 \u062e\u0627\u0645\u0648\u0634 \u0634\u062f.";
    private static final String REPORT = "A:Tehran Lt:35.7022 Ln:51.4226 S:20 T:88/10/12-05:20:13 G:";

    /** A private field of the object, read by reflection. */
    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** Sets a private int field of the object by reflection. */
    private static void setField(Object o, String name, int value) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.setInt(o, value);
    }

    /** RI01 puts up the alarm notice with its text (the sound and vibration are not seen here). */
    private void alarmNotice() throws Exception {
        phone.reply("RI01:GP-20");
        Phone.waitFor(() -> phone.current() instanceof AlarmNotice, 3000);
        assertEquals(ALARM_ON, Screens.texts(phone.current()).get(0));
    }

    @Test
    public void alarmNoticeStaysUntilStop() throws Exception {
        alarmNotice();
        Thread.sleep(1000);
        assertTrue(phone.current() instanceof AlarmNotice);
        phone.command("توقف");
        assertEquals(Phone.MAIN, phone.title());
    }

    /** RI05 ends the alarm: its alert's OK does not bring the notice back. */
    @Test
    public void alarmOffAlertReturnsToTheMainMenu() throws Exception {
        alarmNotice();
        phone.reply("RI05:GP-20");
        assertEquals(ALARM_OFF, phone.alert());
        phone.command(OK);
        assertEquals(Phone.MAIN, phone.title());
    }

    @Test
    public void engineEventsAlert() throws Exception {
        String[][] cases = {
            {"RI02:GP-20", "\u062e\u0648\u062f\u0631\u0648 \u0631\u0648\u0634\u0646 \u0634\u062f."},
            {"RI06:GP-20", "\u062e\u0648\u062f\u0631\u0648 \u062e\u0627\u0645\u0648\u0634 \u0634\u062f."},
        };
        for (String[] c : cases) {
            phone.reply(c[0]);
            assertEquals(c[1], phone.alert());
            phone.command(OK);
        }
    }

    /**
     * The map on a location event, its speed and date, zoom by FIRE and the right soft key, back by
     * the left soft key.
     */
    @Test
    public void locationEventOpensTheMap() throws Exception {
        phone.reply("RN01:" + REPORT + "V");
        Phone.waitFor(() -> phone.current() instanceof MapCanvas, 3000);
        MapCanvas map = (MapCanvas) phone.current();
        assertEquals("20", field(map, "speedText"));
        assertEquals("88/10/12-05:20:13", field(map, "dateText"));
        assertEquals(0, field(map, "level"));
        phone.key(Canvas.FIRE);
        assertEquals(1, field(map, "level"));
        Phone.display().keyPressed(-7);
        Phone.settle();
        assertEquals(0, field(map, "level"));
        Phone.display().keyPressed(-6);
        Phone.settle();
        assertEquals(Phone.MAIN, phone.title());
    }

    @Test
    public void locationReplyOpensTheMap() throws Exception {
        phone.reply("CN04:GP-20:NSR " + REPORT + "V:OK");
        Phone.waitFor(() -> phone.current() instanceof MapCanvas, 3000);
        assertEquals("20", field(phone.current(), "speedText"));
        assertEquals("88/10/12-05:20:13", field(phone.current(), "dateText"));
    }

    @Test
    public void fixOtherThanVIsInvalid() throws Exception {
        phone.reply("RN01:" + REPORT + "A");
        assertEquals("GPS information is invalid", phone.alert());
        phone.command(OK);
        assertEquals(Phone.MAIN, phone.title());
    }

    /** Tiles are "level/YYXX.png"; without a position, zooming scales the tile indices. */
    @Test
    public void mapNamesTilesAndRescalesOnZoom() throws Exception {
        MapCanvas map = new MapCanvas("iran", -1, -1, "", "");
        Method tileName = MapCanvas.class.getDeclaredMethod("tileName", int.class, int.class);
        tileName.setAccessible(true);
        assertEquals("0/0312.png", tileName.invoke(map, 3, 12));
        setField(map, "tileX", 1);
        setField(map, "tileY", 0);
        map.changeLevel();
        assertEquals("1/0002.png", tileName.invoke(map, field(map, "tileY"), field(map, "tileX")));
        map.changeLevel();
        assertEquals("0/0001.png", tileName.invoke(map, field(map, "tileY"), field(map, "tileX")));
    }
}
