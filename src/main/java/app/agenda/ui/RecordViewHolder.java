package app.agenda.ui;

import android.view.View;
import android.widget.TextView;

import n0.W_2;

/**
 * View holder for a record row; label is set after construction.
 */
public final class RecordViewHolder extends W_2 {

    public TextView label;

    public RecordViewHolder(View itemView) {
        super(itemView);
    }
}
