package permissions;

import android.widget.Toast;

import app.agenda.ui.RemoveEmailListener;

import com.elredor.agenda2.MainActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

import dialogs.DialogLauncher;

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
        String[] items = emails.toArray(new String[0]);
        DialogLauncher dialogLauncher = new DialogLauncher(host);
        dialogLauncher.params.title = "Correos autorizados";
        dialogLauncher.params.items = items;
        dialogLauncher.params.itemsListener = new RemoveEmailListener(this, items, query.getRef(), 0);
        dialogLauncher.params.negativeButtonText = "Cerrar";
        dialogLauncher.show();
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        Toast.makeText(host, "Error al cargar correos", Toast.LENGTH_SHORT).show();
    }
}
