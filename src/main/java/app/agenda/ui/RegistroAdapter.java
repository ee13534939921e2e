/*
 * Feeds a RecyclerView with a mixed list of rows: a fixed-height blank spacer, day-label rows and
 * record rows. Each entry's type field decides the view type. onCreateViewHolder inflates the
 * matching layout and caches its child views in the holder, and onBindViewHolder fills them from
 * the entry's label or record. Record rows are tinted by status and date, and get listeners for a
 * detail dialog and a long press.
 */
package app.agenda.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elredor.agenda2.MainActivity;
import com.elredor.agenda2.R;
import com.elredor.agenda2.Registro;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class RegistroAdapter extends RecyclerView.Adapter {
    /**
     * Used as the Context for inflating rows and, through RegistroClickListener, for building
     * detail dialogs; it must be set before any row is created.
     */
    public MainActivity activity;
    /**
     * Entries are cast to ListItem on every access, so any other element type fails at bind time.
     */
    public ArrayList items;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        ListItem item = (ListItem) items.get(position);
        return item.type;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListItem item = (ListItem) items.get(position);
        // Spacer rows carry no data, so binding stops here.
        if (holder.getItemViewType() == 99) {
            return;
        }
        if (holder instanceof RecordViewHolder) {
            RecordViewHolder recordHolder = (RecordViewHolder) holder;
            String text = item.label;
            TextView label = recordHolder.label;
            label.setText(text);
            int type = item.type;
            // Type 2 and type 3 labels get their own text and background colours. Every other type
            // resets to black on transparent, which also clears colours left on a recycled holder.
            if (type == 2) {
                label.setTextColor(Color.parseColor("#2196F3"));
                label.setBackgroundColor(Color.TRANSPARENT);
                return;
            } else if (type == 3) {
                label.setTextColor(Color.WHITE);
                label.setBackgroundColor(Color.parseColor("#F44336"));
                return;
            } else {
                label.setTextColor(Color.BLACK);
                label.setBackgroundColor(Color.TRANSPARENT);
                return;
            }
        }
        if (holder instanceof RegistroViewHolder) {
            Registro registro = item.registro;
            RegistroViewHolder registroHolder = (RegistroViewHolder) holder;
            View itemView = registroHolder.itemView;
            // Null fields are shown as empty text, so a recycled holder never keeps a previous
            // record's values.
            String nombre = registro.getNombre() != null ? registro.getNombre() : "";
            registroHolder.nameText.setText(nombre);
            String vehiculo = registro.getVehiculo() != null ? registro.getVehiculo() : "";
            registroHolder.vehicleText.setText(vehiculo);
            String comentarios = registro.getComentarios() != null ? registro.getComentarios() : "";
            registroHolder.commentText.setText(comentarios);
            // Missing dates show a placeholder; a record with no delivery date reads "hasta:
            // --/--/----".
            String dates = "de: " + (registro.getFechaSalida() != null ? registro.getFechaSalida() : "--/--/----") + " - hasta: " + (registro.getFechaEntrega() != null ? registro.getFechaEntrega() : "--/--/----");
            registroHolder.datesText.setText(dates);

            try {
                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                // Formatting and re-parsing the current time drops the time of day, so today
                // compares as midnight.
                Date today = format.parse(format.format(new Date()));
                String fechaSalida = registro.getFechaSalida();
                // An empty or missing departure jumps to the catch block and leaves the row
                // transparent, as does a departure that is not in dd/MM/yyyy form.
                if (fechaSalida == null || fechaSalida.trim().isEmpty()) {
                    throw new Exception("Fecha inválida");
                }
                Date departure = format.parse(fechaSalida);

                // Colours are chosen in priority order: cancelled, then rescheduled, then
                // departure on or before today, then alternating shades by adapter position. A
                // cancelled record that also departs today gets only the first colour.
                if (registro.isCancelado()) {
                    itemView.setBackgroundColor(Color.parseColor("#FFCDD2"));
                } else if (registro.isReagendado()) {
                    itemView.setBackgroundColor(Color.parseColor("#FFF9C4"));
                } else if (departure.compareTo(today) <= 0) {
                    itemView.setBackgroundColor(Color.parseColor("#C8E6C9"));
                } else if (position % 2 == 0) {
                    itemView.setBackgroundColor(Color.parseColor("#EEEEEE"));
                } else {
                    itemView.setBackgroundColor(Color.parseColor("#DDDDDD"));
                }
            } catch (Exception e) {
                itemView.setBackgroundColor(Color.TRANSPARENT);
            }

            // Listeners are set on every bind, so a recycled view always acts on the record it now
            // shows.
            itemView.setOnLongClickListener(new RecordLongClickListener(this, registro));
            itemView.setOnClickListener(new RegistroClickListener(1, this, registro));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Object holder = null;
        View view = null;
        Context ctx = this.activity;
        // View type 99 needs no layout file, only a plain View that is 200 pixels tall and full
        // width.
        if (viewType == 99) {
            view = new View(ctx);
            int height = 200;
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
            view.setLayoutParams(params);
            holder = new HeaderViewHolder(view);
            return (RecyclerView.ViewHolder) holder;
        }
        // Only types 2 and 3 use the day-label layout; every other type except 99 becomes a record
        // row.
        if (viewType == 2 || viewType == 3) {
            view = LayoutInflater.from(ctx).inflate(R.layout.row_day_label, parent, false);
            holder = new RecordViewHolder(view);
            RecordViewHolder recordHolder = (RecordViewHolder) holder;
            recordHolder.label = view.findViewById(R.id.dayLabel);
        } else {
            view = LayoutInflater.from(ctx).inflate(R.layout.row_registro, parent, false);
            RegistroViewHolder registroHolder = new RegistroViewHolder(view);
            registroHolder.nameText = view.findViewById(R.id.nombre);
            registroHolder.datesText = view.findViewById(R.id.fechas);
            registroHolder.vehicleText = view.findViewById(R.id.vehiculoDestino);
            registroHolder.commentText = view.findViewById(R.id.comentario);
            holder = registroHolder;
        }
        return (RecyclerView.ViewHolder) holder;
    }
}
