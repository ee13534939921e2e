/*
 * Handles the positive button of confirmation dialogs, with kind choosing the action. Kind 0
 * treats the target as the main activity and signs out of Firebase and then Google. Any other kind
 * treats the target as an ActivityHolder and finishes its host activity.
 */
package app.agenda.ui;

import android.content.DialogInterface;

import com.elredor.agenda2.MainActivity;
import com.elredor.agenda2.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public ConfirmClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) obj;
                FirebaseAuth.getInstance().signOut();
                // Firebase is signed out first. The Google sign-out runs asynchronously, and
                // SaveEmailListener.onComplete then opens the login screen, whether the task
                // succeeded or failed.
                GoogleSignIn.getClient(mainActivity, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(mainActivity.getString(R.string.default_web_client_id)).requestEmail().build()).signOut().addOnCompleteListener(new SaveEmailListener(mainActivity));
                break;
            default:
                ((ActivityHolder) obj).host.finish();
                break;
        }
    }
}
