/*
 * Holds a record row's view for a RecyclerView; the constructor leaves the label field unset.
 */
package app.agenda.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RecordViewHolder extends RecyclerView.ViewHolder {

    public TextView label;

    public RecordViewHolder(View itemView) {
        super(itemView);
    }
}
