// Stand-in for the shrunk AndroidX LiveData that the carried androidx.lifecycle.B_2 extends: a
// lock, a version, the value, a pending value (k while none) and the task that posts it.
package androidx.lifecycle;

import actions.RunnableTask;

public abstract class A_2 {
    public static final Object k = new Object();

    public final Object a = new Object();
    public int g;
    public Object e;
    public volatile Object f = k;
    public RunnableTask j;

    public A_2() {
    }

    public A_2(Object value) {
        this.e = value;
    }

    /** Names the method that asserts it runs on the main thread. */
    public static void a(String method) {
    }

    /** Dispatches the value to an observer, or to all of them for null. */
    public void c(Object observer) {
    }

    public void i(Object value) {
        this.e = value;
    }
}
