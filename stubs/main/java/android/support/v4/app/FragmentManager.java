/* Stand-in for the support library's fragment manager: hands on to the platform's FragmentManager. */
package android.support.v4.app;

public class FragmentManager {
    final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    /** Begins a transaction. */
    public am a() {
        return new am(manager.beginTransaction());
    }

    /** The fragment shown in the given container. */
    public n a(int id) {
        return (n) manager.findFragmentById(id);
    }

    /** Pops the back stack. */
    public void c() {
        manager.popBackStack();
    }
}
