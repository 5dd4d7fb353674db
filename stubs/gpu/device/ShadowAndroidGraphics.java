// Stand-in for the phone's GPU (the device): a Robolectric shadow that answers libGDX's GLES 2.0
// check, which would otherwise ask EGL through native code that Robolectric doesn't have.
package device;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
public class ShadowAndroidGraphics {
    /** The stand-in phone has GLES 2. */
    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
