/*
 * Runnable with two jobs, chosen by kind. Kind 0 checks, at most once per activity, that someone
 * is signed in, then looks up their email under the allowed-users node. It shows the progress bar
 * and passes the email and a start time to UserCheckListener. Any other kind stops the
 * swipe-refresh spinner.
 */
package app.agenda.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.elredor.agenda2.LoginActivity;
import com.elredor.agenda2.MainActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public final class UserCheckRunnable implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public UserCheckRunnable(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        MainActivity mainActivity = this.activity;
        switch (kind) {
            case 0:
                // The flag is set before any work, so a repeat run does nothing, even when the
                // first run ended early with a toast.
                if (!mainActivity.checkStarted) {
                    mainActivity.checkStarted = true;
                    FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
                    if (currentUser == null) {
                        Toast.makeText(mainActivity, "No hay sesión activa", Toast.LENGTH_SHORT).show();
                        // Without a session, the login screen replaces this activity; no intent
                        // flags are set here.
                        mainActivity.startActivity(new Intent(mainActivity, LoginActivity.class));
                        mainActivity.finish();
                    } else {
                        String email = currentUser.getEmail();
                        // A missing or empty email leaves the user on this screen with only a
                        // toast and no lookup.
                        if (email == null || email.isEmpty()) {
                            Toast.makeText(mainActivity, "Correo no disponible", Toast.LENGTH_SHORT).show();
                        } else {
                            // Database keys cannot contain dots
                            String key = email.replace(".", "_");
                            DatabaseReference reference = FirebaseDatabase.getInstance().getReference("UsuariosPermitidos");
                            mainActivity.progressBar.setVisibility(View.VISIBLE);
                            // The timestamp is taken just before the lookup, so the listener can
                            // measure how long the check took.
                            long startTime = System.currentTimeMillis();
                            // A single-value read of just this user's key; whether the key exists
                            // or not, the result goes to UserCheckListener.
                            reference.child(key).addListenerForSingleValueEvent(new UserCheckListener(mainActivity, email, startTime));
                        }
                    }
                }
                break;
            default:
                mainActivity.swipeRefresh.setRefreshing(false);
                break;
        }
    }
}
