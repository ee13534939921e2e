// Stand-in for Firebase Authentication (a sign-in service, not rebuilt): one signed-in user per
// process. Signing in with a Google credential takes the user's e-mail from the ID token's payload
// (its "email" claim) and fails when there is none; the token's signature is not checked.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    /**
     * The task yields the user itself here; Firebase's task yields an AuthResult.
     */
    public Task<FirebaseUser> signInWithCredential(AuthCredential credential) {
        String email;
        try {
            String payload = credential.idToken.split("\\.")[1];
            email = new JSONObject(new String(Base64.getUrlDecoder().decode(payload), StandardCharsets.UTF_8)).optString("email");
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        if (email.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("El token no tiene correo"));
        }
        currentUser = new FirebaseUser(email);
        return Tasks.forResult(currentUser);
    }
}
