package app.agenda.ui;

import android.view.View;

import n0.W_2;

/**
 * View holder for the month and day header rows.
 */
public final class HeaderViewHolder extends W_2 {
    public HeaderViewHolder(View itemView) {
        super(itemView);
    }
}
