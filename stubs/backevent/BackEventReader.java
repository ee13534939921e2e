// Stand-in for the shrunk AndroidX reader of a platform BackEvent, used by the carried
// androidx.activity.a_2.
package backevent;

import android.window.BackEvent;

public final class BackEventReader {
    public static float getTouchX(BackEvent event) {
        return event.getTouchX();
    }

    public static float getTouchY(BackEvent event) {
        return event.getTouchY();
    }

    public static float getProgress(BackEvent event) {
        return event.getProgress();
    }

    public static int getSwipeEdge(BackEvent event) {
        return event.getSwipeEdge();
    }
}
