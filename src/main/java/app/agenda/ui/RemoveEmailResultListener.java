package app.agenda.ui;

import android.widget.Toast;

import com.elredor.agenda2.MainActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import permissions.PermittedUsersListener;

public final class RemoveEmailResultListener implements OnSuccessListener, OnFailureListener {
    public final PermittedUsersListener owner;

    public RemoveEmailResultListener(PermittedUsersListener permittedUsersListener) {
        this.owner = permittedUsersListener;
    }

    @Override
    public void onFailure(Exception exc) {
        Toast.makeText((MainActivity) this.owner.host, "Error al eliminar", 0).show();
    }

    @Override
    public void onSuccess(Object obj) {
        Toast.makeText((MainActivity) this.owner.host, "Correo eliminado", 0).show();
    }
}
