package com.garvevo.divisions;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startsThroughLoadingToTheMenu() throws Exception {
        Phone phone = new Phone();
        System.out.println("Started: " + phone.screen().getClass().getSimpleName());
        MenuScreeN menu = phone.until(MenuScreeN.class, 2000);
        System.out.println("Reached: " + menu.getClass().getSimpleName());
        assertTrue(Assets.carga.isFinished());
    }
}
