// Stand-in for the shrunk holder of a Handler used by the carried app.executor.DelegatingExecutor.
package app.tracking;

import android.os.Handler;

public class HandlerHolder {
    public Handler handler;
}
