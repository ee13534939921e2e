/*
 * Adds two setters on top of A_2. i sets value e at once after the A_2.a check, increments version
 * g and dispatches through c(null). j stores into f under lock a and posts task j to the main
 * thread only if f held sentinel k beforehand, so repeat calls before f changes back to k just
 * overwrite the pending value.
 */
package androidx.lifecycle;

import android.os.Looper;

import actions.RunnableTask;
import tasks.MainThreadExecutor;
import tasks.TaskExecutorHolder;

public class B_2 extends A_2 {
    public B_2() {
    }

    @Override
    public void i(Object obj) {
        A_2.a("setValue");
        this.g++;
        this.e = obj;
        c(null);
    }

    public final void j(Object obj) {
        boolean z;
        synchronized (this.a) {
            z = this.f == k;
            this.f = obj;
        }
        if (z) {
            TaskExecutorHolder holder = TaskExecutorHolder.getInstance();
            RunnableTask task = this.j;
            MainThreadExecutor mainExecutor = holder.delegate;
            // Lazily create the main-thread handler
            if (mainExecutor.mainHandler == null) {
                synchronized (mainExecutor.lock) {
                    // Rechecked inside the lock so two threads that both saw null create only one
                    // handler.
                    if (mainExecutor.mainHandler == null) {
                        mainExecutor.mainHandler = MainThreadExecutor.createAsyncHandler(Looper.getMainLooper());
                    }
                }
            }
            mainExecutor.mainHandler.post(task);
        }
    }

    public B_2(int i2) {
        super(i2);
    }
}
