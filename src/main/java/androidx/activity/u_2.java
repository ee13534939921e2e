/*
 * Routes a platform back invocation by a: 0 invokes b as t_2, 1 calls handleBackInvoked on b as
 * ActivityDelegate, and any other value runs b as a Runnable.
 */
package androidx.activity;

import android.window.OnBackInvokedCallback;

import base.ActivityDelegate;

public final class u_2 implements OnBackInvokedCallback {

    // Selects which target the callback dispatches to
    public final int a;

    public final Object b;

    /**
     * Pass a b of the type that a selects; a mismatch only surfaces as ClassCastException when
     * back is invoked.
     */
    public u_2(Object o, int i) {
        this.a = i;
        this.b = o;
    }

    public final void onBackInvoked() {
        switch (this.a) {
            case 0:
                ((t_2) this.b).invoke();
                return;
            case 1:
                ((ActivityDelegate) this.b).handleBackInvoked();
                return;
            default:
                ((Runnable) this.b).run();
                return;
        }
    }
}
