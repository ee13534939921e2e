/*
 * Main list screen for the Registro entries under the Realtime Database node "Registros". onCreate
 * binds views and attaches the adapter, search watcher, refresh listener, five MenuClickListener
 * actions keyed by codes 0 to 4 and a back callback. It then shows the spinner and runs
 * UserCheckRunnable after 400 ms. cargarRegistros reads the node once ordered by fechaSalida and
 * hands the snapshot to UserCheckListener. filterRegistros rebuilds the adapter from the full
 * registros list by name, and isEntregaVencida decides whether a record is overdue.
 */
package com.elredor.agenda2;

import app.agenda.ui.ActivityHolder;
import app.agenda.ui.MenuClickListener;
import app.agenda.ui.RegistroAdapter;
import app.agenda.ui.ListItem;
import app.agenda.ui.SaveEmailListener;
import app.agenda.ui.SearchWatcher;
import app.agenda.ui.UserCheckListener;
import app.agenda.ui.UserCheckRunnable;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MainActivity extends AppCompatActivity {

    public FloatingActionButton fabAddEmail, fabRemoveEmail, fabNewRecord, fabSignOut;

    /**
     * Full unfiltered list that filterRegistros searches; the adapter shows its own separate items
     * list.
     */
    public final ArrayList<Registro> registros = new ArrayList<>();

    public RecyclerView recyclerView;
    public DatabaseReference registrosReference;
    public boolean registrosCargados = false;

    public boolean searchActive = false;

    public boolean checkStarted = false;

    public SwipeRefreshLayout swipeRefresh;

    public EditText etSearch;
    public ImageButton ibFilter;

    public RegistroAdapter registrosAdapter;

    public ProgressBar progressBar;

    // Indica si la fecha de entrega ya pasó (un día o más) y el registro no fue reagendado
    public static boolean isEntregaVencida(MainActivity activity, Registro registro) {
        // Worked case: with delivery day D, limite is midnight of D+1, so on day D today's
        // midnight is before limite and the record is not overdue; from D+1 on it is. Rescheduled
        // records and null, empty or unparsable dates all give false.
        boolean vencida = false;
        try {
            if (!registro.isReagendado()) {
                DateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                String fechaEntrega = registro.getFechaEntrega();
                if (fechaEntrega != null && !fechaEntrega.isEmpty()) {
                    Date date = format.parse(fechaEntrega);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    calendar.add(Calendar.DAY_OF_YEAR, 1);
                    Date limite = calendar.getTime();
                    // Formatting then reparsing now at day precision drops the time of day, so the
                    // comparison is by calendar date.
                    vencida = !format.parse(format.format(new Date())).before(limite);
                }
            }
        } catch (Exception e) {}
        return vencida;
    }

    public final void cargarRegistros(final Runnable callback) {

        FirebaseCrashlytics.getInstance().log("Entrando a cargarRegistros");

        long startTime = System.currentTimeMillis();

        // A single-value listener reads the ordered children once and gets no later changes;
        // startTime is taken just before the query is issued.
        registrosReference.orderByChild("fechaSalida")
                .addListenerForSingleValueEvent(
                        new UserCheckListener(this, startTime, callback)
                );
    }

    public final void filterRegistros(String query) {
        ArrayList<ListItem> filteredList = new ArrayList<>();

        for (Registro registro : registros) {
            // Records with a null name are skipped, and an empty query matches every other record
            // because any string contains "". The match is case-insensitive because both sides are
            // lowercased.
            if (registro.getNombre() != null && registro.getNombre().toLowerCase().contains(query.toLowerCase())) {
                ListItem item = new ListItem();
                item.type = 0;
                item.registro = registro;
                filteredList.add(item);
            }
        }

        // Items are replaced in place, so the adapter keeps the same list object.
        registrosAdapter.items.clear();
        registrosAdapter.items.addAll(filteredList);
        // Notifica al adaptador que los datos cambiaron
        registrosAdapter.notifyDataSetChanged();
        // Set for any query, including an empty one.
        searchActive = true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        recyclerView = findViewById(R.id.rvRegistros);
        fabNewRecord = findViewById(R.id.btnCancel);
        fabSignOut = findViewById(R.id.btnRegresarFecha);
        fabAddEmail = findViewById(R.id.btnEntregar);
        fabRemoveEmail = findViewById(R.id.btnDevolucion);
        progressBar = findViewById(R.id.pbMain);

        swipeRefresh = findViewById(R.id.refreshLayout);
        swipeRefresh.setOnRefreshListener(new SaveEmailListener(this));

        etSearch = findViewById(R.id.etSearch);
        ibFilter = findViewById(R.id.btnRemoveSearch);
        etSearch.addTextChangedListener(new SearchWatcher(this));
        ibFilter.setOnClickListener(new MenuClickListener(this, 0));

        FirebaseCrashlytics.getInstance().log("App inició correctamente");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        registrosAdapter = new RegistroAdapter();
        // items and activity are set before the adapter is attached; filterRegistros relies on
        // items being non-null.
        registrosAdapter.items = new ArrayList<>();
        registrosAdapter.activity = this;
        recyclerView.setAdapter(registrosAdapter);

        registrosReference = FirebaseDatabase.getInstance().getReference("Registros");

        // The list and three action buttons start hidden while the spinner shows. fabSignOut is
        // left as laid out.
        recyclerView.setVisibility(View.GONE);
        fabNewRecord.setVisibility(View.GONE);
        fabAddEmail.setVisibility(View.GONE);
        fabRemoveEmail.setVisibility(View.GONE);

        fabNewRecord.setOnClickListener(new MenuClickListener(this, 1));
        fabSignOut.setOnClickListener(new MenuClickListener(this, 2));
        fabAddEmail.setOnClickListener(new MenuClickListener(this, 3));
        fabRemoveEmail.setOnClickListener(new MenuClickListener(this, 4));

        progressBar.setVisibility(View.VISIBLE);

        // This Handler binds to the main looper, since onCreate runs there.
        new Handler().postDelayed(new UserCheckRunnable(this, 0), 400);

        // Passing this as lifecycle owner keeps the back callback active only while the activity
        // is started and removes it on destroy.
        getOnBackPressedDispatcher().addCallback(this, new ActivityHolder(this));
    }
}
