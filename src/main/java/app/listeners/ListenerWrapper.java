package app.listeners;

import android.app.AlertDialog;
import android.widget.Toast;

import app.agenda.ui.RecordDialogFragment;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Result of saving a record: code 7 (target the dialog) closes the dialog on success; code 8
 * (target the fragment) shows a toast on failure.
 */
public final class ListenerWrapper implements OnSuccessListener, OnFailureListener {
    public final Object target;
    public final int code;

    public ListenerWrapper(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    /**
     * The code field is never checked here, so the target must be an android.app.AlertDialog or
     * this cast throws.
     */
    @Override
    public final void onSuccess(Object result) {
        ((AlertDialog) target).dismiss();
    }

    /**
     * Here the target must be a RecordDialogFragment; the toast is shown on its activity.
     */
    @Override
    public final void onFailure(Exception e) {
        Toast.makeText(((RecordDialogFragment) target).getActivity(), "Error al guardar el registro", Toast.LENGTH_SHORT).show();
    }
}
