/*
 * Copies a platform back gesture into four immutable fields. Touch x, touch y, progress and swipe
 * edge are read once through BackEventReader at construction, and toString prints them under their
 * BackEventCompat labels.
 */
package androidx.activity;

import android.window.BackEvent;

import backevent.BackEventReader;

public final class a_2 {

    public final float a;

    public final float b;
    public final float c;

    public final int d;

    public a_2(BackEvent backEvent) {
        float touchX = BackEventReader.getTouchX(backEvent);
        float touchY = BackEventReader.getTouchY(backEvent);
        // Progress is stored as BackEventReader reports it, with no clamping or scaling.
        float progress = BackEventReader.getProgress(backEvent);
        int swipeEdge = BackEventReader.getSwipeEdge(backEvent);
        this.a = touchX;
        this.b = touchY;
        this.c = progress;
        this.d = swipeEdge;
    }

    @Override
    public final String toString() {
        return "BackEventCompat{touchX=" + this.a + ", touchY=" + this.b + ", progress=" + this.c + ", swipeEdge=" + this.d + "}";
    }
}
