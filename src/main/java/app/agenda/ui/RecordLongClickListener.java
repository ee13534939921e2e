/*
 * Handles a long press on a record row by checking who may change that record. It reads the
 * signed-in Firebase user's email. The fixed admin address goes straight to showActions, which
 * opens a Modificar/Eliminar dialog whose clicks go to a RecordMenuListener in mode 0. Any other
 * email is looked up under UsuariosPermitidos, and the result is handed to a
 * CheckUserSuccessListener built with 3, the adapter and the record.
 */
package app.agenda.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import callbacks.CheckUserSuccessListener;

import com.elredor.agenda2.Registro;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Objects;

public final class RecordLongClickListener implements View.OnLongClickListener {

    public final RegistroAdapter owner;

    public final Registro registro;

    public RecordLongClickListener(RegistroAdapter owner, Registro registro) {
        this.owner = owner;
        this.registro = registro;
    }

    @Override
    public final boolean onLongClick(View v) {
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // If nobody is signed in, this throws NullPointerException and nothing is shown.
        Objects.requireNonNull(currentUser);
        String userEmail = currentUser.getEmail();

        if ("admin@agenda.example".equalsIgnoreCase(userEmail)) {
            showActions(owner, registro);
        } else {
            String safeEmail = userEmail.replace(".", "_");
            FirebaseDatabase.getInstance()
                    .getReference("UsuariosPermitidos")
                    .child(safeEmail)
                    .get()
                    .addOnSuccessListener(new CheckUserSuccessListener(3, owner, registro));
        }

        // Returning true marks the long press as consumed.
        return true;
    }

    /** The action menu for a record, once the user may change it. */
    public static void showActions(RegistroAdapter adapter, Registro registro) {
        String[] opciones = {"Modificar", "Eliminar"};
        new AlertDialog.Builder(adapter.activity)
                .setTitle("Acciones")
                .setItems(opciones, new RecordMenuListener(adapter, registro, 0))
                .show();
    }
}
