// Stand-in for the phone's GPU and GL thread (the device), which Robolectric doesn't have.
// A GL20 that hands out ids and reports every shader compiled and linked, and the GL thread's
// part: the surface at 480x800 (or another size), then one frame per call, 16 ms apart. It draws nothing.
package device;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

public final class Gpu {
    public static final int WIDTH = 480, HEIGHT = 800;

    private static int ids;

    private static final GL20 GL = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(),
            new Class<?>[] {GL20.class}, (proxy, method, args) -> {
                String name = method.getName();
                if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                    int pname = (Integer) args[1];
                    ((IntBuffer) args[2]).put(0,
                            pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
                }
                Class<?> type = method.getReturnType();
                if (type == int.class) {
                    return name.startsWith("glGen") || name.startsWith("glCreate") || name.endsWith("Location") ? ++ids : 0;
                }
                if (type == boolean.class) return false;
                if (type == float.class) return 0f;
                if (type == String.class) return "";
                return null;
            });

    private static final GL10 GL10_ = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[] {GL10.class}, (proxy, method, args) -> null);

    private Gpu() {}

    /** The surface comes up: this runs the game's create() and resize(). */
    public static void surface(AndroidGraphics graphics) {
        Gdx.gl = Gdx.gl20 = GL;
        surface(graphics, WIDTH, HEIGHT);
    }

    /** The surface takes that size: this runs the game's resize(). */
    public static void surface(AndroidGraphics graphics, int width, int height) {
        graphics.onSurfaceChanged(GL10_, width, height);
    }

    /** One frame of the GL thread, a sixtieth of a second after the last: it hands input on and runs the game's render(). */
    public static void frame(AndroidGraphics graphics) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        graphics.onDrawFrame(GL10_);
    }
}
