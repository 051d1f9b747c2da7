/*
 * Stand-in for the package monitor that the platform ShareActionProvider's chooser model registers:
 * Robolectric's package manager has no package monitor callbacks, so registering does nothing here.
 * robolectric.properties registers it for every run and test.
 */
package ee.caltarel.irremotecontrolpro;

import android.content.Context;
import android.os.Looper;
import android.os.UserHandle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.android.internal.content.PackageMonitor", isInAndroidSdk = false)
public class ShadowPackageMonitor {

    @Implementation
    protected void register(Context context, Looper thread, UserHandle user, boolean externalStorage) {
    }

    /**
     * Also empty, so unlike the platform's PackageMonitor it never throws when nothing was
     * registered.
     */
    @Implementation
    protected void unregister() {
    }
}
