package app.agenda.ui;

import androidx.activity.OnBackPressedCallback;

import com.elredor.agenda2.MainActivity;

import dialogs.DialogLauncher;

/**
 * Back press on the main screen: asks before leaving; "Sí" finishes the activity.
 */
public final class ActivityHolder extends OnBackPressedCallback {
    public final MainActivity host;

    public ActivityHolder(MainActivity host) {
        super(true);
        this.host = host;
    }

    @Override
    public final void handleOnBackPressed() {
        DialogLauncher dialogLauncher = new DialogLauncher(host);
        dialogLauncher.params.title = "Salir";
        dialogLauncher.params.message = "¿Deseas salir de la aplicación?";
        dialogLauncher.setPositiveButton("Sí", new ConfirmClickListener(this, 1));
        dialogLauncher.params.negativeButtonText = "Cancelar";
        dialogLauncher.show();
    }
}
