/*
 * Handles the result of starting Google sign-in on the login screen. Both outcomes first remove
 * the pending timeout task from the handler, so it cannot fire after a result has arrived. Failure
 * shows an error; success launches the sign-in screen through the result's intent sender.
 */
package app.agenda.ui;

import android.os.Handler;

import com.elredor.agenda2.LoginActivity;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import tasks.SignInTimeoutTask;

public final class SignInListener implements OnSuccessListener, OnFailureListener {
    public final LoginActivity activity;
    public final Handler handler;
    public final SignInTimeoutTask timeoutTask;

    public SignInListener(LoginActivity loginActivity, Handler handler, SignInTimeoutTask timeoutTask) {
        this.activity = loginActivity;
        this.handler = handler;
        this.timeoutTask = timeoutTask;
    }

    @Override
    public void onFailure(Exception exc) {
        LoginActivity loginActivity = this.activity;
        this.handler.removeCallbacks(this.timeoutTask);
        loginActivity.showError("No se pudo iniciar sesión");
    }

    @Override
    public void onSuccess(Object obj) {
        BeginSignInResult beginSignInResult = (BeginSignInResult) obj;
        LoginActivity loginActivity = this.activity;
        this.handler.removeCallbacks(this.timeoutTask);
        try {
            // The activity's result callback recognises this sign-in by request code 100. The null
            // fill-in intent and zero flags send the pending intent unchanged.
            loginActivity.startIntentSenderForResult(beginSignInResult.getPendingIntent().getIntentSender(), 100, null, 0, 0, 0);
        } catch (Exception e) {
            loginActivity.showError("Error al lanzar intent");
        }
    }
}
