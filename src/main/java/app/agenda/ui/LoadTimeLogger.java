/*
 * Runnable that logs, under the TIEMPO tag, how many milliseconds have passed since the given
 * start time, then hides the progress bar of the owner's activity. The start time must come from
 * System.currentTimeMillis for the difference to mean anything.
 */
package app.agenda.ui;

import android.util.Log;
import android.view.View;

public final class LoadTimeLogger implements Runnable {
    public final long startTime;
    public final UserCheckListener owner;

    public LoadTimeLogger(UserCheckListener userCheckListener, long startTime) {
        this.owner = userCheckListener;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        Log.d("TIEMPO", "Carga completa en " + (System.currentTimeMillis() - this.startTime) + " ms");
        this.owner.activity.progressBar.setVisibility(View.GONE);
    }
}
