package com.galtabex.mobimap;

import org.junit.Before;
import org.junit.BeforeClass;

/**
 * One logged-in phone for a whole test class; every test starts on the main menu, so a test that
 * failed half way leaves the next one there all the same.
 */
public abstract class LoggedInTest {
    static final String OK = "تأیید";
    static Phone phone;

    @BeforeClass
    public static void logIn() throws Exception {
        phone = new Phone().loggedIn();
    }

    @Before
    public void onMainMenu() throws Exception {
        phone.showMainMenu();
    }
}
