/*
 * Answers clicks in the two record dialogs, and mode decides which one it serves. In the actions
 * menu, item 0 opens a RecordDialogFragment for the record. Item 1 opens a confirmation dialog
 * whose Sí button gets a new listener in mode 1. That listener removes the record's node under
 * Registros and shows a toast.
 */
package app.agenda.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.elredor.agenda2.Registro;
import com.google.firebase.database.FirebaseDatabase;

public final class RecordMenuListener implements DialogInterface.OnClickListener {

    public final int mode;
    
    public final RegistroAdapter owner;
    public final Registro registro;

    // mode 0: actions menu, mode 1: delete confirmation
    public RecordMenuListener(RegistroAdapter owner, Registro registro, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.registro = registro;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0 -> {
                RegistroAdapter adapter = this.owner;
                FragmentActivity context = adapter.activity;
                Registro registro = this.registro;

                // which is the index into the opciones array built in
                // RecordLongClickListener.showActions: 0 is Modificar and 1 is Eliminar.
                if (which == 0) {
                    // The fragment manager comes from the activity, so the edit dialog is skipped
                    // when the adapter has no activity.
                    if (context != null) {
                        RecordDialogFragment dialogoRegistro = new RecordDialogFragment(registro);
                        dialogoRegistro.show(context.getSupportFragmentManager(), "DialogoRegistro");
                    }
                } else if (which == 1) {
                    new AlertDialog.Builder(context)
                            .setTitle("Eliminar registro")
                            .setMessage("¿Estás seguro de eliminar este registro?")
                            .setPositiveButton("Sí", new RecordMenuListener(adapter, registro, 1))
                            .setNegativeButton("Cancelar", null)
                            .show();
                }
            }
            // Any mode other than 0 deletes the record and ignores which, because here this
            // listener is attached only to the Sí button.
            default -> {
                RegistroAdapter adapter = this.owner;
                FirebaseDatabase.getInstance()
                        .getReference("Registros")
                        .child(this.registro.getId())
                        .removeValue();
                // The toast is shown as soon as removeValue is requested, not after the database
                // confirms the removal.
                Toast.makeText(adapter.activity, "Registro eliminado", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
