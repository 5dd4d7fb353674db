package com.garvevo.divisions;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import device.Gpu;

/**
 * AndroidLauncher started in Robolectric on the GPU stand-in, and played through touch on its
 * game view. Stage points are given bottom-up, as the screens place their actors.
 */
class Phone {
    final AndroidLauncher launcher;
    final AndroidGraphics graphics;
    private long downTime;
    private int height = Gpu.HEIGHT;

    Phone() {
        // Each track lasts an hour: Robolectric's player posts more events at each loop of a looping
        // track, so a short one slows the frames down more and more.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        graphics = (AndroidGraphics) launcher.getGraphics();
        Gpu.surface(graphics);
    }

    Screen screen() {
        return ((Game) launcher.getApplicationListener()).getScreen();
    }

    void frames(int n) {
        for (int i = 0; i < n; i++) {
            Gpu.frame(graphics);
        }
    }

    /** Runs frames until the screen of that class shows, for at most max frames. */
    <T extends Screen> T until(Class<T> type, int max) throws InterruptedException {
        waitFor(() -> type.isInstance(screen()), max);
        if (!type.isInstance(screen())) {
            throw new AssertionError(type.getSimpleName() + " not reached; the screen is " + screen());
        }
        return type.cast(screen());
    }

    /** Runs frames with some time between them, until the condition holds, for at most max frames. */
    void waitFor(java.util.function.BooleanSupplier condition, int max) throws InterruptedException {
        for (int i = 0; i < max && !condition.getAsBoolean(); i++) {
            Thread.sleep(5);
            Gpu.frame(graphics);
        }
    }

    void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = now;
        }
        MotionEvent event = MotionEvent.obtain(downTime, now, action, x, height - y, 0);
        graphics.getView().dispatchTouchEvent(event);
        event.recycle();
        Gpu.frame(graphics);
    }

    /** The game view takes another size, as when the banner above which it sits changes height. */
    void resize(int width, int height) {
        this.height = height;
        Gpu.surface(graphics, width, height);
    }

    void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /** Drags from one stage point to another in steps, as a finger does. */
    void drag(float fromX, float fromY, float toX, float toY) {
        touch(MotionEvent.ACTION_DOWN, fromX, fromY);
        for (int step = 1; step <= 6; step++) {
            float f = Math.min(step, 5) / 5f;
            touch(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * f, fromY + (toY - fromY) * f);
        }
        touch(MotionEvent.ACTION_UP, toX, toY);
    }

    void back() {
        graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Gpu.frame(graphics);
    }
}
