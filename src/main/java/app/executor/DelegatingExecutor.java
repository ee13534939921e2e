/*
 * Executor that forwards work either to a Handler or to an ExecutorService; the type given at
 * construction decides which.
 */
package app.executor;

import android.os.Handler;

import app.concurrent.RunnableTask;
import app.tracking.HandlerHolder;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class DelegatingExecutor implements Executor {
    public final Object target;
    public final int type;

    public DelegatingExecutor(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (type) {
            // Type 0 expects a HandlerHolder target and posts the runnable to its handler. Any
            // other type expects an ExecutorService and first wraps the runnable in a
            // RunnableTask.
            case 0:
                Handler handler = (Handler) ((HandlerHolder) target).handler;
                handler.post(runnable);
                return;
            default:
                RunnableTask task = new RunnableTask(runnable, 3);
                ((ExecutorService) target).execute(task);
                return;
        }
    }
}
