package app.agenda.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.Objects;

public class LoadingDialog extends DialogFragment {
    public TextView messageView;
    public final String[] messages = {"Validando usuario...", "Verificando permisos...", "Cargando registros...", "Listo.", "Mostando pantalla.", "Listo"};

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        ((Window) Objects.requireNonNull(dialog.getWindow())).setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        setCancelable(false);
        return layoutInflater.inflate(2131492892, viewGroup, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        getDialog().getWindow().setLayout(-1, -2);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        this.messageView = (TextView) view.findViewById(2131296780);
        Handler handler = new Handler();
        handler.post(new TypingAnimator(this, new int[]{0}, handler));
    }
}
