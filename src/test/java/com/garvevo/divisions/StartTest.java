/*
 * Starts the app on a new Phone and checks the layout AndroidLauncher builds. It then checks that
 * the game begins on LoadingScreen while Assets.carga is unfinished, and that it reaches
 * MenuScreen once loading finishes.
 */
package com.garvevo.divisions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: AndroidLauncher's layout, then the loading screen, then the menu. Also the start command. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startsThroughLoadingToTheMenu() throws Exception {
        Phone phone = new Phone();

        View banner = phone.launcher.findViewById(R.id.ad_view);
        View game = phone.graphics.getView();
        View layout = (View) banner.getParent();
        assertEquals(layout, game.getParent());
        assertEquals(0xFF535150, ((ColorDrawable) banner.getBackground()).getColor());
        // The banner sits at the bottom of the layout with a nonzero height, and the game view
        // ends where the banner begins, so the game fills the space above it.
        assertEquals(layout.getHeight(), banner.getBottom());
        assertTrue(banner.getHeight() > 0);
        assertEquals(banner.getTop(), game.getBottom());

        System.out.println("Started: " + phone.screen().getClass().getSimpleName());
        assertTrue(phone.screen() instanceof LoadingScreen);
        assertFalse(Assets.carga.isFinished());
        // Allows up to 5000 frames for loading, each one a short sleep plus 16 ms of looper time.
        MenuScreen menu = phone.until(MenuScreen.class, 5000);
        assertTrue(Assets.carga.isFinished());
        System.out.println("Reached: " + menu.getClass().getSimpleName());
    }
}
