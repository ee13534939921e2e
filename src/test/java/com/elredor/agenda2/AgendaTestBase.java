package com.elredor.agenda2;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Base64;
import java.util.Calendar;
import java.util.Locale;

/** What the tests share: a clean database and no user before each test, and ways to act as a user. */
@RunWith(RobolectricTestRunner.class)
public abstract class AgendaTestBase {
    static final String ADMIN = "admin@agenda.example";

    @Before
    public void resetServices() {
        FirebaseAuth.getInstance().signOut();
        // Both top-level nodes are cleared, so records and allowed users from one test never reach
        // the next.
        FirebaseDatabase.getInstance().getReference("Registros").removeValue();
        FirebaseDatabase.getInstance().getReference("UsuariosPermitidos").removeValue();
    }

    /** A Google ID token whose payload carries the e-mail (none for null). */
    static String idToken(String email) {
        // A null e-mail gives a payload without an e-mail claim, which the login test expects to
        // be refused.
        String payload = email == null ? "{}" : "{\"email\":\"" + email + "\"}";
        // JWT form: three dot-separated parts, with the payload base64url-encoded without padding,
        // as that form requires.
        return "e30." + Base64.getUrlEncoder().withoutPadding().encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + ".firma";
    }

    static void signIn(String email) {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(idToken(email), null));
    }

    static void allow(String email) {
        FirebaseDatabase.getInstance().getReference("UsuariosPermitidos").child(email.replace(".", "_")).setValue(true);
    }

    static DataSnapshot read(String path) {
        // getResult() needs the task already complete and throws otherwise, so this relies on
        // get() answering at once.
        return FirebaseDatabase.getInstance().getReference(path).get().getResult();
    }

    static int count(String path) {
        int count = 0;
        for (DataSnapshot ignored : read(path).getChildren()) {
            count++;
        }
        return count;
    }

    /** dd/MM/yyyy, days from today. */
    static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        // add() carries across month and year ends, so day(-1) on 1 January gives 31 December of
        // the year before.
        calendar.add(Calendar.DAY_OF_YEAR, offset);
        return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(calendar.getTime());
    }

    /** A new record under a fresh push key, not yet saved. */
    static Registro registro(String nombre, String salida, String entrega, String vehiculo) {
        Registro registro = new Registro();
        registro.setNombre(nombre);
        registro.setFechaSalida(salida);
        registro.setFechaEntrega(entrega);
        // Fixed far ahead, so the contract date never makes a record overdue.
        registro.setFechaContrato("01/02/2099");
        registro.setVehiculo(vehiculo);
        registro.setNumeroDias(2);
        // push() only makes the key on the client. Nothing is written until save().
        registro.setId(FirebaseDatabase.getInstance().getReference("Registros").push().getKey());
        return registro;
    }

    static Registro save(Registro registro) {
        // Written under its own id, so the node key and the id field always match.
        FirebaseDatabase.getInstance().getReference("Registros").child(registro.getId()).setValue(registro);
        return registro;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for answers that come from other threads. */
    static void idleUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds of 50 ms, about 5 s. If the condition never holds it returns quietly
        // and the caller's next assertion fails.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Idling after each sleep runs main-thread callbacks posted by other threads
            // meanwhile.
            idle();
        }
    }

    static void idleFor(long millis) {
        // Advances the paused clock, so posts delayed by up to this much run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens the main screen as a signed-in user and lets its access check and load run. */
    static MainActivity openMain(String email) {
        signIn(email);
        // setup() drives the activity through create, start and resume.
        return settle(Robolectric.buildActivity(MainActivity.class).setup());
    }

    static ActivityController<MainActivity> mainController;

    /** Lets the main screen's access check and load run; recreate() after it turns the screen. */
    static MainActivity settle(ActivityController<MainActivity> controller) {
        // Kept so a test can later recreate this same activity.
        mainController = controller;
        // Clock time is advanced so work the screen posts with a delay runs; idle() then runs
        // whatever that work posted.
        idleFor(400);
        idle();
        return controller.get();
    }

    /** The list row at position, bound by the adapter as the RecyclerView binds it. */
    static View row(MainActivity activity, int position) {
        // Builds and binds a holder directly, so rows exist without laying out the RecyclerView.
        RecyclerView.ViewHolder holder = activity.registrosAdapter.onCreateViewHolder(activity.recyclerView,
                activity.registrosAdapter.getItemViewType(position));
        activity.registrosAdapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    static AlertDialog dialog() {
        // Only the most recent dialog. If no new one was shown, this is an older one.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String title(AlertDialog dialog) {
        return ((android.widget.TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    static void click(android.app.Dialog dialog, int button) {
        // The two dialog kinds: appcompat and framework. The date pickers and the record dialog
        // are framework dialogs.
        View view = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(button)
                : ((android.app.AlertDialog) dialog).getButton(button);
        view.performClick();
        idle();
    }

    static void pick(AlertDialog dialog, int item) {
        // No view is needed. Position and id are passed as the same number.
        dialog.getListView().performItemClick(null, item, item);
        idle();
    }

    static final int YES = DialogInterface.BUTTON_POSITIVE, NO = DialogInterface.BUTTON_NEGATIVE;
}
