/*
 * Holds the view of a header row in a RecyclerView list.
 */
package app.agenda.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public HeaderViewHolder(View itemView) {
        super(itemView);
    }
}
