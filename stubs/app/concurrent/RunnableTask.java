// Stand-in for the shrunk Firebase task wrapper used by the carried app.executor.DelegatingExecutor.
package app.concurrent;

public final class RunnableTask implements Runnable {
    public final Runnable runnable;
    public final int kind;

    public RunnableTask(Runnable runnable, int kind) {
        this.runnable = runnable;
        this.kind = kind;
    }

    @Override
    public void run() {
        runnable.run();
    }
}
