package com.galtabex.mobimap;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest {
    @Test
    public void firstRunShowsLoginThenMainMenu() throws Exception {
        Phone phone = new Phone().start();
        assertEquals("ورود به سامانه", phone.title());
        phone.type(0, "1234");
        phone.type(1, Phone.MANAGER);
        phone.command("ورود");
        assertEquals("مدیریت سامانه GP-20", phone.title());
    }
}
