/*
 * FunctionBase subclass with no members of its own, shared through the static instance a.
 */
package androidx.activity;

import functions.FunctionBase;

public final class r_2 extends FunctionBase {
    public static final r_2 a = new r_2();
}
