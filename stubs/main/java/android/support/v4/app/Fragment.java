/* Stand-in for the support library's Fragment under its real name: the same as n. */
package android.support.v4.app;

public class Fragment extends n {
}
