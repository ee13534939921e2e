/*
 * Two-step removal of an authorised email, chosen by kind. Kind 0 handles a tap in the email list:
 * it picks the address by row index and, unless it is the protected one, shows a confirmation
 * dialog. That dialog's Sí button is a new kind 1 listener carrying the single email. Kind 1 turns
 * the email into its database key and deletes that child under the given reference, with
 * RemoveEmailResultListener reporting the result.
 */
package app.agenda.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elredor.agenda2.MainActivity;
import com.google.firebase.database.DatabaseReference;

import java.io.Serializable;

import permissions.PermittedUsersListener;

public final class RemoveEmailListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Serializable item;
    public final DatabaseReference reference;
    public final PermittedUsersListener owner;

    public RemoveEmailListener(PermittedUsersListener permittedUsersListener, Serializable serializable, DatabaseReference databaseReference, int i) {
        this.kind = i;
        this.owner = permittedUsersListener;
        this.item = serializable;
        this.reference = databaseReference;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                PermittedUsersListener permittedUsersListener = this.owner;
                // For kind 0 the item is the String[] shown in the list; for kind 1 it is one
                // String.
                String email = ((String[]) this.item)[which];
                // This address is protected from removal
                boolean isProtected = "admin@agenda.example".equalsIgnoreCase(email);
                MainActivity mainActivity = permittedUsersListener.host;
                // The comparison ignores case, so any capitalisation of the protected address is
                // refused.
                if (isProtected) {
                    Toast.makeText(mainActivity, "Este correo no puede ser eliminado", Toast.LENGTH_SHORT).show();
                } else {
                    new AlertDialog.Builder(mainActivity)
                            .setTitle("Eliminar correo")
                            .setMessage("¿Eliminar " + email + " de los autorizados?")
                            .setPositiveButton("Sí", new RemoveEmailListener(permittedUsersListener, email, this.reference, 1))
                            .setNegativeButton("Cancelar", null)
                            .show();
                }
                break;
            default:
                PermittedUsersListener permittedUsersListener2 = this.owner;
                String key = ((String) this.item).replace(".", "_");
                DatabaseReference databaseReference = this.reference;
                // Success and failure each get a RemoveEmailResultListener that only shows a
                // toast; the email list is not reloaded here.
                databaseReference.child(key).removeValue().addOnSuccessListener(new RemoveEmailResultListener(permittedUsersListener2)).addOnFailureListener(new RemoveEmailResultListener(permittedUsersListener2));
                break;
        }
    }
}
