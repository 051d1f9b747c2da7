/*
 * Host fix for Robolectric: its default TabHost shadow keeps tab specs in a list of its own and
 * never puts their indicators into the TabWidget. These shadows implement nothing, so TabHost and
 * its TabSpec run the platform's own code. robolectric.properties registers it for every run and test.
 */
package ee.caltarel.irremotecontrolpro;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(TabHost.class)
public class ShadowPlatformTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class ShadowPlatformTabSpec {
    }
}
