/*
 * Receives Firebase Realtime Database results for the main screen, in one of two roles fixed by
 * the constructor. In mode 0, the snapshot's existence decides whether the user is allowed. If it
 * exists, the list and buttons are shown, the two email buttons only for the admin address, and
 * cargarRegistros starts with a LoadTimeLogger. If it doesn't, the screen is locked down. In mode
 * 1, the records snapshot becomes a date-sorted list, overdue entries are deleted, and month, day
 * and record items plus a spacer fill the adapter. Finally the Validando dialog is dismissed and
 * the optional completion Runnable runs.
 */
package app.agenda.ui;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.elredor.agenda2.MainActivity;
import com.elredor.agenda2.Registro;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class UserCheckListener implements ValueEventListener {

    public final int mode;

    public final MainActivity activity;
    /**
     * Holds the email String in mode 0 and the completion Runnable, possibly null, in mode 1; each
     * branch casts it back according to mode.
     */
    public final Object payload;
    /**
     * Compared with System.currentTimeMillis when loading finishes, to log the elapsed
     * milliseconds.
     */
    public final long startTime;

    // mode 0
    public UserCheckListener(MainActivity activity, String emailUsuario, long startTime) {
        this.mode = 0;
        this.activity = activity;
        this.payload = emailUsuario;
        this.startTime = startTime;
    }

    // mode 1
    public UserCheckListener(MainActivity activity, long startTime, Runnable onComplete) {
        this.mode = 1;
        this.activity = activity;
        this.startTime = startTime;
        this.payload = onComplete;
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        long t = this.startTime;
        Object p = this.payload;
        MainActivity a = this.activity;

        switch (mode) {
            case 0 -> {
                if (snapshot.exists()) {
                    a.recyclerView.setVisibility(View.VISIBLE);
                    a.fabNewRecord.setVisibility(View.VISIBLE);
                    if ("admin@agenda.example".equalsIgnoreCase((String) p)) {
                        a.fabAddEmail.setVisibility(View.VISIBLE);
                        a.fabRemoveEmail.setVisibility(View.VISIBLE);
                    } else {
                        a.fabAddEmail.setVisibility(View.GONE);
                        a.fabRemoveEmail.setVisibility(View.GONE);
                    }

                    Log.d("TIEMPO", "Usuario autorizado. Iniciando carga de registros...");
                    a.cargarRegistros(new LoadTimeLogger(this, t));
                } else {
                    // Unauthorized: the progress bar, the list and all three buttons are hidden,
                    // leaving only the toast.
                    a.progressBar.setVisibility(View.GONE);
                    Toast.makeText(a, "Acceso limitado. No estás autorizado.", Toast.LENGTH_LONG).show();
                    a.recyclerView.setVisibility(View.GONE);
                    a.fabNewRecord.setVisibility(View.GONE);
                    a.fabAddEmail.setVisibility(View.GONE);
                    a.fabRemoveEmail.setVisibility(View.GONE);
                }
            }
            default -> {
                List<Registro> lista = new ArrayList<>();
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

                for (DataSnapshot ds : snapshot.getChildren()) {
                    // Each child has its own try block, so a record that fails to map or parse is
                    // reported to Crashlytics and skipped while the rest still load.
                    try {
                        Registro reg = ds.getValue(Registro.class);
                        if (reg != null) {
                            // The database key becomes the record's id, which the removeValue
                            // calls use to find its node.
                            reg.setId(ds.getKey());
                            String fechaSalida = reg.getFechaSalida();
                            // Records whose fechaSalida is null or empty are left out of the list
                            // but not deleted.
                            if (fechaSalida != null && !fechaSalida.isEmpty()) {
                                // The parsed value is discarded; this call only validates, and an
                                // unparsable date throws, sending the record to the catch.
                                sdf.parse(fechaSalida);

                                // Records judged overdue by MainActivity.isEntregaVencida are
                                // removed from the database instead of being listed.
                                if (MainActivity.isEntregaVencida(a, reg)) {
                                    a.registrosReference.child(reg.getId()).removeValue();
                                } else {
                                    lista.add(reg);
                                }
                            }
                        }
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }

                // Sorting by date puts records of the same month and day next to each other, which
                // the grouping loop below needs to emit each header once.
                lista.sort(new DateComparator(sdf));

                // Group records under month and day header items
                List<ListItem> items = new ArrayList<>();
                String lastMonth = "", lastDay = "";

                for (Registro reg : lista) {
                    String fecha = reg.getFechaSalida();
                    // For example, 05/03/2024 splits into dia 05, mesNum 03 and anio 2024.
                    String[] partes = fecha.split("/");
                    String dia = partes[0];
                    String mesNum = partes[1];
                    String anio = partes[2];

                    String mesNombre = switch (mesNum) {
                        case "01" -> "Enero"; case "02" -> "Febrero"; case "03" -> "Marzo";
                        case "04" -> "Abril"; case "05" -> "Mayo"; case "06" -> "Junio";
                        case "07" -> "Julio"; case "08" -> "Agosto"; case "09" -> "Septiembre";
                        case "10" -> "Octubre"; case "11" -> "Noviembre"; case "12" -> "Diciembre";
                        // A month written without its leading zero, such as 3, matches no case and
                        // gets an empty name.
                        default -> "";
                    };

                    String currentMonth = mesNombre + " " + anio;
                    // parseInt drops the leading zero, so 05/03/2024 gives the day label 5 de
                    // Marzo de 2024 under the month label Marzo 2024.
                    String currentDay = Integer.parseInt(dia) + " de " + mesNombre + " de " + anio;

                    if (!currentMonth.equals(lastMonth)) {
                        ListItem monthItem = new ListItem();
                        // Item types used here are 3 for a month header, 2 for a day header, 0 for
                        // a record and 99 for the trailing spacer.
                        monthItem.type = 3;
                        monthItem.label = currentMonth;
                        items.add(monthItem);
                        // Clearing lastDay forces a day header right after every month header.
                        lastMonth = currentMonth; lastDay = "";
                    }
                    if (!currentDay.equals(lastDay)) {
                        ListItem dayItem = new ListItem();
                        dayItem.type = 2;
                        dayItem.label = currentDay;
                        items.add(dayItem);
                        lastDay = currentDay;
                    }
                    ListItem registroItem = new ListItem();
                    registroItem.type = 0;
                    registroItem.registro = reg;
                    items.add(registroItem);
                }

                // a.registros receives the flat sorted records without headers, while the adapter
                // gets the grouped items.
                a.registros.clear();
                a.registros.addAll(lista);

                // Trailing spacer item
                ListItem spacer = new ListItem();
                spacer.type = 99;
                items.add(spacer);

                // The adapter's list is replaced in place and then fully redrawn.
                a.registrosAdapter.items.clear();
                a.registrosAdapter.items.addAll(items);
                a.registrosAdapter.notifyDataSetChanged();

                a.registrosCargados = true;

                LoadingDialog dialog = (LoadingDialog) a.getSupportFragmentManager().findFragmentByTag("Validando");
                if (dialog != null) {
                    dialog.dismiss();
                }

                Log.d("TIEMPO", "Carga completa en " + (System.currentTimeMillis() - t) + " ms");

                // The completion Runnable runs last, after the list, the flag and the dialog are
                // updated.
                if (p != null) ((Runnable) p).run();
            }
        }
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        switch (mode) {
            case 0 -> {
                MainActivity a = this.activity;
                a.progressBar.setVisibility(View.GONE);
                Toast.makeText(a, "Error al verificar usuario", Toast.LENGTH_SHORT).show();
            }
            default -> {
                Toast.makeText(this.activity, "Error cargando datos", Toast.LENGTH_SHORT).show();
                Runnable p = (Runnable) this.payload;
                // The completion Runnable also runs when the load fails, just as it does after a
                // successful load.
                if (p != null) p.run();
            }
        }
    }
}
