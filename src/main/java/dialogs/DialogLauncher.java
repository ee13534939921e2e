package dialogs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import dialogparams.DialogBuilder;

/**
 * The app's one dialog helper: fill in params, then show() builds and shows an AlertDialog. The
 * negative button only closes the dialog.
 */
public final class DialogLauncher {
    public final Context context;
    public final DialogBuilder params = new DialogBuilder();
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveListener;

    public DialogLauncher(Context context) {
        this.context = context;
    }

    public final void setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        positiveButtonText = text;
        positiveListener = listener;
    }

    public final AlertDialog show() {
        return new AlertDialog.Builder(context)
                .setTitle(params.title)
                .setMessage(params.message)
                .setItems(params.items, params.itemsListener)
                .setView(params.view)
                .setPositiveButton(positiveButtonText, positiveListener)
                .setNegativeButton(params.negativeButtonText, null)
                .show();
    }
}
