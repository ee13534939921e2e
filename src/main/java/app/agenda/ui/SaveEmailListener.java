/*
 * Callback bound to the main activity that plays four separate roles. Pull-to-refresh reloads the
 * records. The completion of a task, such as the Google sign-out in ConfirmClickListener, restarts
 * the app at the login screen. Success or failure of a write, such as adding an email in
 * DialogClickListener, shows a toast.
 */
package app.agenda.ui;

import android.content.Intent;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elredor.agenda2.LoginActivity;
import com.elredor.agenda2.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public final class SaveEmailListener implements SwipeRefreshLayout.OnRefreshListener, OnSuccessListener, OnFailureListener, OnCompleteListener {
    public final MainActivity activity;

    public SaveEmailListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onRefresh() {
        // Reloads the records; UserCheckRunnable kind 1 then stops the spinner.
        this.activity.cargarRegistros(new UserCheckRunnable(this.activity, 1));
    }

    @Override
    public void onComplete(Task task) {
        // This runs whether the task succeeded or failed, so the user reaches the login screen
        // even if the Google sign-out fails.
        MainActivity mainActivity = this.activity;
        Intent intent = new Intent(mainActivity, LoginActivity.class);
        // New task and clear task, so the user cannot go back after signing out
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mainActivity.startActivity(intent);
        mainActivity.finish();
    }

    @Override
    public void onFailure(Exception exc) {
        Toast.makeText(this.activity, "Error al guardar", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Object obj) {
        // The message text assumes the write was adding an email.
        Toast.makeText(this.activity, "Correo agregado", Toast.LENGTH_SHORT).show();
    }
}
