/*
 * Non-cancellable loading dialog with a transparent, full-width window that types a fixed sequence
 * of status messages into its text view. Once the view exists, a TypingAnimator is posted on a
 * Handler bound to the calling thread's looper. The animator gets a one-element counter that holds
 * the index of the message being shown.
 */
package app.agenda.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.elredor.agenda2.R;

import java.util.Objects;

public class LoadingDialog extends DialogFragment {
    public TextView messageView;
    /**
     * Shown in order by TypingAnimator, which stops once the counter passes the last index.
     */
    public final String[] messages = {"Validando usuario...", "Verificando permisos...", "Cargando registros...", "Listo.", "Mostando pantalla.", "Listo"};

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        // With a transparent background, only the inflated layout is drawn, not the default dialog
        // frame.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Back presses and outside touches cannot dismiss the dialog, so code has to close it.
        setCancelable(false);
        return layoutInflater.inflate(R.layout.dialog_loading, viewGroup, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The dialog or its window may be absent, in which case sizing is skipped.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        this.messageView = view.findViewById(R.id.loadingMessage);
        Handler handler = new Handler();
        // The int[]{0} is shared mutable state. TypingAnimator reads it and passes the same array
        // on to TypingRestartTask, so the message index carries over between runnables.
        handler.post(new TypingAnimator(this, new int[]{0}, handler));
    }
}
