/* Stand-in for the support library's FragmentTransaction: hands on to the platform's one. */
package android.support.v4.app;

import android.app.FragmentTransaction;

public class am {
    final FragmentTransaction transaction;

    am(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Adds the fragment to the container. */
    public am a(int id, n fragment) {
        transaction.add(id, fragment);
        return this;
    }

    /** Replaces what the container shows with the fragment. */
    public am b(int id, n fragment) {
        transaction.replace(id, fragment);
        return this;
    }

    /** Adds the transaction to the back stack. */
    public am a(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    /** Commits the transaction. */
    public int a() {
        return transaction.commit();
    }
}
