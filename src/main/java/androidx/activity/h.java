/*
 * Mutable holder pairing an untyped object a with an X_2 reference b; both start null.
 */
package androidx.activity;

import androidx.lifecycle.X_2;

public final class h {

    public Object a;

    public X_2 b;
}
