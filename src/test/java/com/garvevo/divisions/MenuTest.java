/*
 * Runs the menu through the Phone helper and taps at stage points worked out from MenuScreen's
 * layout. The tests cover each exercise button and the way back, a resize while an exercise shows,
 * the sound and music toggles, the share intent and the back key. The sound flags are static, so
 * each test starts and ends with both on.
 */
package com.garvevo.divisions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

/** The menu's jobs, each tapped through the game view. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private Phone phone;
    private MenuScreen menu;

    @Before
    public void start() throws Exception {
        Assets.sonido_activado = Assets.musica_activado = true;
        phone = new Phone();
        menu = phone.until(MenuScreen.class, 5000);
    }

    @After
    public void restore() {
        Assets.sonido_activado = Assets.musica_activado = true;
    }

    /**
     * Images are compared by the texture object they draw, which must be the same one the asset
     * manager holds.
     */
    private static Texture shown(Image image) {
        return ((TextureRegionDrawable) image.getDrawable()).getRegion().getTexture();
    }

    private static Texture loaded(String file) {
        return Assets.carga.get(file, Texture.class);
    }

    private static final Class<?>[] SCREENS = {M1.class, M2.class, M3.class, M4.class, BM1.class, BM2.class, BM3.class, BM4.class};

    /** Where menu button i is, on the stage. */
    private static float buttonX(int i) {
        // Tap points are the centre of a 200 by 90 button, so button 5 is tapped at (350, 495).
        return (i < 4 ? 30 : 250) + 100;
    }

    private static float buttonY(int i) {
        return 560 - 110 * (i % 4) + 45;
    }

    @Test
    public void eachButtonOpensItsExerciseAndMenuAndBackReturn() throws Exception {
        for (int i = 0; i < SCREENS.length; i++) {
            // Each exercise is left once by the MENU button at (38, 760) and once by the back key.
            for (boolean back : new boolean[] {false, true}) {
                phone.tap(buttonX(i), buttonY(i));
                assertSame(SCREENS[i], phone.screen().getClass());
                if (back) {
                    phone.back();
                } else {
                    phone.tap(38, 760);
                }
                // The menu disposes its stage on hide, so each return must bring a new MenuScreen.
                MenuScreen next = phone.until(MenuScreen.class, 5);
                assertNotSame(menu, next);
                menu = next;
            }
        }
    }

    /** Each exercise follows the game view to another size while it shows: its MENU button answers where it is drawn. */
    @Test
    public void eachExerciseFollowsAResizeOfTheGameView() throws Exception {
        for (int i = 0; i < SCREENS.length; i++) {
            phone.tap(buttonX(i), buttonY(i));
            assertSame(SCREENS[i], phone.screen().getClass());
            // Doubling both sides keeps the 480 by 800 aspect. The MENU button drawn at (38, 760)
            // then answers at (76, 1520) only if the screen has updated its viewport.
            phone.resize(2 * 480, 2 * 800);
            phone.tap(2 * 38, 2 * 760);
            phone.until(MenuScreen.class, 5);
            // Restored so that the next button's tap lands on the menu's own coordinates.
            phone.resize(480, 800);
        }
    }

    @Test
    public void soundButtonTurnsSoundsOffAndOn() {
        int[] played = {0};
        // A Sound proxy that counts play calls and returns 1 from methods that return long.
        Sound sound = (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] {Sound.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("play")) played[0]++;
                    return method.getReturnType() == long.class ? 1L : null;
                });

        // (90, 110) is the centre of the sound icon, whose corner is at (40, 60) and whose size is
        // 100.
        phone.tap(90, 110);
        assertFalse(Assets.sonido_activado);
        assertSame(loaded("s_disabled.png"), shown(menu.sonido));
        Assets.playSound(sound);
        // With the flag off, playSound must not reach the sound at all.
        assertEquals(0, played[0]);

        phone.tap(90, 110);
        assertTrue(Assets.sonido_activado);
        assertSame(loaded("s_enabled.png"), shown(menu.sonido));
        Assets.playSound(sound);
        assertEquals(1, played[0]);
    }

    @Test
    public void musicButtonStopsAndLoopsTheTrack() {
        Music music = Assets.carga.get("Rachmaninoff.mp3", Music.class);
        assertTrue(music.isPlaying());
        assertTrue(music.isLooping());

        // The music icon's centre. Turning music off must stop the looping track at once, and
        // turning it on must restart it.
        phone.tap(240, 110);
        assertFalse(Assets.musica_activado);
        assertFalse(music.isPlaying());
        assertSame(loaded("m_disabled.png"), shown(menu.musica_b));

        phone.tap(240, 110);
        assertTrue(Assets.musica_activado);
        assertTrue(music.isPlaying());
        assertSame(loaded("m_enabled.png"), shown(menu.musica_b));
    }

    @Test
    public void shareButtonSendsTheShareText() {
        // The share icon's centre. The hook must start an ACTION_SEND activity carrying the share
        // text.
        phone.tap(390, 110);
        Intent sent = shadowOf(phone.launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("Division with Toby."));
    }

    @Test
    public void backOnTheMenuEndsTheApp() {
        phone.back();
        // Runs the main-thread work that was posted, where the exit finishes the launcher
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(phone.launcher.isFinishing());
    }
}
