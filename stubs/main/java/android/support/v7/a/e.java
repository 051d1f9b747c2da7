/* Stand-in for the support library's AppCompatActivity under its shrunk name. */
package android.support.v7.a;

import android.support.v4.app.FragmentActivity;

public class e extends FragmentActivity {
}
