// Stand-in for the shrunk AndroidX ArchTaskExecutor used by the carried androidx.lifecycle.B_2.
package tasks;

public class TaskExecutorHolder {
    private static final TaskExecutorHolder INSTANCE = new TaskExecutorHolder();

    public final MainThreadExecutor delegate = new MainThreadExecutor();

    public static TaskExecutorHolder getInstance() {
        return INSTANCE;
    }
}
