/*
 * Reports the result of deleting an authorised email as a short toast on the owner's host
 * activity: "Correo eliminado" on success, "Error al eliminar" on failure. The exception and the
 * result value are ignored, so no detail reaches the user.
 */
package app.agenda.ui;

import android.widget.Toast;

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
        Toast.makeText(this.owner.host, "Error al eliminar", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Object obj) {
        Toast.makeText(this.owner.host, "Correo eliminado", Toast.LENGTH_SHORT).show();
    }
}
