/*
 * Serves the main screen's action buttons, with kind picking the action. 0 shows the vehicle
 * filter, 1 opens an empty record dialog, 2 asks to confirm sign-out and 3 prompts for an email to
 * authorise. Any other kind reads the allowed-users node once and hands the result to
 * PermittedUsersListener. What happens after each dialog lives in the listeners created here,
 * which all hold the same main activity.
 */
package app.agenda.ui;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.elredor.agenda2.MainActivity;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

import permissions.PermittedUsersListener;

public final class MenuClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public MenuClickListener(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0:
                String[] vehicles = {"Todos", "URVAN25", "URVAN23", "URVANDELUIS", "AUTOBUS", "AVEO25", "URVANDEJUAN", "ESTACAS", "OTROS"};
                new AlertDialog.Builder(mainActivity)
                        .setTitle("Filtrar por vehículo")
                        .setItems(vehicles, new DialogClickListener(mainActivity, vehicles, 0))
                        .show();
                break;
            case 1:
                // A null record puts the dialog in new-record mode, with the cancelled and
                // rescheduled boxes hidden.
                new RecordDialogFragment(null).show(mainActivity.getSupportFragmentManager(), "DialogoRegistro");
                break;
            case 2:
                new AlertDialog.Builder(mainActivity)
                        .setTitle("Cerrar sesión")
                        .setMessage("¿Estás seguro de que quieres cerrar sesión?")
                        .setPositiveButton("Sí", new ConfirmClickListener(mainActivity, 0))
                        .setNegativeButton("Cancelar", null)
                        .show();
                break;
            case 3:
                EditText editText = new EditText(mainActivity);
                editText.setHint("correo@ejemplo.com");
                new AlertDialog.Builder(mainActivity)
                        .setTitle("Agregar correo autorizado")
                        .setView(editText)
                        .setPositiveButton("Guardar", new DialogClickListener(mainActivity, editText, 1))
                        .setNegativeButton("Cancelar", null)
                        .show();
                break;
            default:
                Query reference = FirebaseDatabase.getInstance().getReference("UsuariosPermitidos");
                PermittedUsersListener permittedUsersListener = new PermittedUsersListener();
                // host and query are set before the listener is registered, so both are in place
                // when the callback arrives.
                permittedUsersListener.host = mainActivity;
                permittedUsersListener.query = reference;
                // A single-value listener reads the node once and is not called again for later
                // changes.
                reference.addListenerForSingleValueEvent(permittedUsersListener);
                break;
        }
    }
}
