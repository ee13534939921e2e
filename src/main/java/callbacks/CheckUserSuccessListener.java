package callbacks;

import android.widget.Toast;

import app.agenda.ui.RecordLongClickListener;
import app.agenda.ui.RegistroAdapter;

import com.elredor.agenda2.Registro;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;

/**
 * Long press by a user other than the admin: the action menu opens only when the user's key is
 * under UsuariosPermitidos.
 */
public final class CheckUserSuccessListener implements OnSuccessListener<DataSnapshot> {
    public final int kind;
    public final RegistroAdapter owner;
    public final Registro registro;

    public CheckUserSuccessListener(int kind, RegistroAdapter owner, Registro registro) {
        this.kind = kind;
        this.owner = owner;
        this.registro = registro;
    }

    @Override
    public final void onSuccess(DataSnapshot snapshot) {
        // The snapshot is the user's entry under UsuariosPermitidos, so a missing entry means no
        // permission and no menu.
        if (!snapshot.exists()) {
            Toast.makeText(owner.activity, "No estás autorizado para modificar registros", Toast.LENGTH_SHORT).show();
            return;
        }
        // Reached whenever the entry exists, whatever value it holds.
        RecordLongClickListener.showActions(owner, registro);
    }
}
