/*
 * Supplies saved state by delegating on a: 0 casts b to F and returns n.c of it, and any other
 * value casts b to K_2 and returns K_2.a of it.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.fragment.app.F;
import androidx.lifecycle.K_2;

import androidx.savedstate.SavedStateRegistry;

public final class e_2 implements SavedStateRegistry.SavedStateProvider {

    public final Object b;
    // Selects which kind of state holder b is
    public final int a;

    /**
     * b must have the type that a selects, or saveState fails with ClassCastException.
     */
    public e_2(Object o, int i) {
        this.a = i;
        this.b = o;
    }

    @Override
    public final Bundle saveState() {
        switch (this.a) {
            case 0:
                return n.c((F) this.b);
            default:
                return K_2.a((K_2) this.b);
        }
    }
}
