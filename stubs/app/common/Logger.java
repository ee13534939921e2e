// Stand-in for the shrunk WorkManager logger used by the carried app.work pieces: writes to the
// device log.
package app.common;

import android.util.Log;

public class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    public void log(String tag, String message) {
        Log.d(tag, message);
    }
}
