package tasks;

import com.elredor.agenda2.LoginActivity;

/**
 * Posted while a sign-in request waits for its answer; if it runs first, the wait is given up and
 * the button comes back.
 */
public final class SignInTimeoutTask implements Runnable {
    public final LoginActivity activity;

    public SignInTimeoutTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Must be removed from the handler once the answer arrives, or this error shows even after
        // a success.
        activity.showError("Tiempo de espera agotado");
    }
}
