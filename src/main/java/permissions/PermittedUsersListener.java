/*
 * Turns a snapshot of allowed-user keys into a pick list, writing each key's underscores back as
 * dots. Picking an entry hands the shown list, the query's reference and position handling to
 * RemoveEmailListener. onDataChange dereferences host and query, so both fields must be set before
 * a snapshot arrives.
 */
package permissions;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.agenda.ui.RemoveEmailListener;

import com.elredor.agenda2.MainActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

/**
 * Reads UsuariosPermitidos once and lists the allowed e-mails; picking one asks to remove it.
 */
public final class PermittedUsersListener implements ValueEventListener {
    public MainActivity host;
    public Query query;

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        ArrayList<String> emails = new ArrayList<>();
        for (DataSnapshot ds : snapshot.getChildren()) {
            // Keys hold the e-mail with "." written as "_".
            emails.add(ds.getKey().replace("_", "."));
        }
        // RemoveEmailListener gets this same array, so each position maps to the e-mail the dialog
        // shows. An empty node gives an empty list.
        String[] items = emails.toArray(new String[0]);
        new AlertDialog.Builder(host)
                .setTitle("Correos autorizados")
                .setItems(items, new RemoveEmailListener(this, items, query.getRef(), 0))
                .setNegativeButton("Cerrar", null)
                .show();
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        Toast.makeText(host, "Error al cargar correos", Toast.LENGTH_SHORT).show();
    }
}
