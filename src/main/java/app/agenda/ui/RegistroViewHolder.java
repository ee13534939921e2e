/*
 * Holds the four text views of a record row; they stay null until
 * RegistroAdapter.onCreateViewHolder looks them up by id.
 */
package app.agenda.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RegistroViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText;
    public TextView datesText;
    public TextView vehicleText;
    public TextView commentText;

    public RegistroViewHolder(View itemView) {
        super(itemView);
    }
}
