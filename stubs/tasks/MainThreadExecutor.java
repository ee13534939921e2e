// Stand-in for the shrunk AndroidX main-thread executor used by the carried androidx.lifecycle.B_2.
package tasks;

import android.os.Handler;
import android.os.Looper;

public class MainThreadExecutor {
    public final Object lock = new Object();
    public volatile Handler mainHandler;

    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }
}
