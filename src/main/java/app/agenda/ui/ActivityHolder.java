/*
 * Asks for confirmation before leaving the main screen. It is built enabled and shows a dialog:
 * Cancelar only closes it, and Sí passes this holder with code 1 to ConfirmClickListener.
 */
package app.agenda.ui;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;

import com.elredor.agenda2.MainActivity;

/**
 * Back press on the main screen: asks before leaving; "Sí" finishes the activity.
 */
public final class ActivityHolder extends OnBackPressedCallback {
    public final MainActivity host;

    public ActivityHolder(MainActivity host) {
        // Passing true enables the callback from the start, so it takes every back press while it
        // is registered.
        super(true);
        this.host = host;
    }

    @Override
    public final void handleOnBackPressed() {
        new AlertDialog.Builder(host)
                .setTitle("Salir")
                .setMessage("¿Deseas salir de la aplicación?")
                .setPositiveButton("Sí", new ConfirmClickListener(this, 1))
                .setNegativeButton("Cancelar", null)
                .show();
    }
}
