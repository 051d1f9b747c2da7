/*
 * Stand-in for the support library's Fragment: the platform's android.app.Fragment under the
 * support library's name, so the platform's fragment managers show it.
 */
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
}
