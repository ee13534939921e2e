/*
 * Google sign-in screen backed by Firebase Auth. onCreate forwards an already signed-in user
 * straight to MainActivity; otherwise it shows a button whose click asks the Identity sign-in
 * client for an intent and starts it with request code 100. onActivityResult takes the Google ID
 * token from the returned credential and exchanges it for a Firebase credential. It signs in while
 * a LoadingDialog shows, and on success schedules MainActivity on the shared handler; each failure
 * ends in a toast or showError.
 */
package com.elredor.agenda2;

import app.agenda.ui.LoadingDialog;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

public class LoginActivity extends AppCompatActivity {

    public FirebaseAuth firebaseAuth;
    public SignInClient signInClient;
    public ImageButton googleButton;
    public ProgressBar progressBar;
    /**
     * Kept as a field so onDestroy can cancel the delayed navigation posted after sign-in.
     */
    public final Handler handler = new Handler();

    /**
     * Restores the ready state after a failed or cancelled attempt: toast shown, button enabled,
     * fully opaque and visible, spinner hidden.
     */
    public final void showError(String e) {
        Toast.makeText(this, e, Toast.LENGTH_SHORT).show();
        googleButton.setEnabled(true);
        googleButton.setAlpha(1.0f);
        googleButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        firebaseAuth = FirebaseAuth.getInstance();
        signInClient = Identity.getSignInClient(this);

        googleButton = findViewById(R.id.btnGoogleSignIn);
        progressBar = findViewById(R.id.pbLogin);

        // Mostrar el progressbar al cargar
        progressBar.setVisibility(View.VISIBLE);
        googleButton.setVisibility(View.GONE);

        // A signed-in user skips the button entirely; finish removes this screen so back does not
        // return to it, and return skips wiring the click listener.
        if (firebaseAuth.getCurrentUser() != null) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        } else {
            // Ocultar el progressbar y mostrar el botón de Google
            progressBar.setVisibility(View.GONE);
            googleButton.setVisibility(View.VISIBLE);
        }

        googleButton.setOnClickListener(v -> {

            // The server client id sets the audience for which Google issues the ID token that
            // Firebase later verifies.
            GetSignInIntentRequest signInRequest = new GetSignInIntentRequest.Builder()
                    .setServerClientId("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                    .build();

            signInClient.getSignInIntent(signInRequest)
                    .addOnSuccessListener(pendingIntent -> {
                        try {
                            // Request code 100 must match the check in onActivityResult; the null
                            // fill-in intent, zero flags and null options start the sender
                            // unchanged.
                            startIntentSenderForResult(
                                    pendingIntent.getIntentSender(),
                                    100,
                                    null, 0, 0, 0, null
                            );
                        } catch (Exception e) {
                            // Only a launch failure toasts here; the button stays as it was,
                            // unlike the showError path.
                            Toast.makeText(this, "Error al iniciar el inicio de sesión", Toast.LENGTH_SHORT).show();
                        }
                    })
                    .addOnFailureListener(e -> {
                        Toast.makeText(this, "Error al recuperar intent de inicio", Toast.LENGTH_SHORT).show();
                    });
        });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 100) {
            // A cancelled flow or a result without data counts as cancellation.
            if (resultCode == RESULT_OK && data != null) {
                try {
                    // The credential is read with a fresh sign-in client; an invalid intent
                    // throws, which lands in the catch below.
                    SignInCredential credential = Identity.getSignInClient(this).getSignInCredentialFromIntent(data);
                    String idToken = credential.getGoogleIdToken();
                    if (idToken != null) {

                        LoadingDialog loadingDialog = new LoadingDialog();
                        loadingDialog.show(getSupportFragmentManager(), "Validando");

                        AuthCredential firebaseCredential = GoogleAuthProvider.getCredential(idToken, null);

                        // Registering with this activity scopes the listener to it, so the Task
                        // API drops it when the activity stops and a result arriving later is not
                        // handled here.
                        firebaseAuth.signInWithCredential(firebaseCredential)
                                .addOnCompleteListener(this, task -> {
                                    if (task.isSuccessful()) {

                                        // Keeps the loading dialog up for 3000 ms before opening
                                        // MainActivity, even if the app was sent to the background
                                        // meanwhile; onDestroy drops the wait. The Handler binds to
                                        // the main thread's looper, where the activity is created.
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // State-loss dismissal because the post can run
                                                // after the activity saved its state; finish then
                                                // keeps login out of the back stack.
                                                loadingDialog.dismissAllowingStateLoss();

                                                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                                finish();
                                            }
                                        }, 3000);

                                    } else {
                                        // El inicio de sesión con Firebase falló
                                        loadingDialog.dismiss();
                                        Toast.makeText(this, "Error al iniciar sesión", Toast.LENGTH_SHORT).show();
                                    }
                                });
                    } else {
                        showError("ID Token es nulo");
                    }
                } catch (Exception e) {
                    // Any exception from reading the credential is logged and reported with one
                    // generic message.
                    e.printStackTrace();
                    showError("Error al obtener credencial");
                }
            } else {
                showError("Inicio de sesión cancelado");
            }
        }
    }

    @Override
    public final void onDestroy() {
        // A null token matches every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
