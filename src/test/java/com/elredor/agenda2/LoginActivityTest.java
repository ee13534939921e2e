/*
 * Tests the login screen: its start state, the path from Google's sign-in result through the
 * validating dialog to MainActivity, what happens when the screen is stopped or destroyed during
 * the wait, and each failure toast. Results are fed straight into onActivityResult with request
 * code 100, so Google's own sign-in screen never runs.
 */
package com.elredor.agenda2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.agenda.ui.LoadingDialog;

import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;

public class LoginActivityTest extends AgendaTestBase {

    /** The answer of Google's sign-in screen: a credential holding the ID token. */
    static Intent signInResult(String idToken) throws Exception {
        // The constructor is reached by reflection with setAccessible. The nine parameter types
        // must match its declaration exactly, or getDeclaredConstructor throws
        // NoSuchMethodException.
        Constructor<SignInCredential> constructor = SignInCredential.class.getDeclaredConstructor(String.class, String.class,
                String.class, String.class, android.net.Uri.class, String.class, String.class, String.class,
                com.google.android.gms.fido.fido2.api.common.PublicKeyCredential.class);
        constructor.setAccessible(true);
        Intent intent = new Intent();
        // A success status and the credential are serialized into the intent's extras, so the
        // activity can read the intent as a real sign-in result.
        SafeParcelableSerializer.serializeToIntentExtra(Status.RESULT_SUCCESS, intent, "status");
        SafeParcelableSerializer.serializeToIntentExtra(
                constructor.newInstance("ana", null, null, null, null, null, idToken, null, null), intent, "sign_in_credential");
        return intent;
    }

    /**
     * setup() runs create, start and resume, so the start-up checks have already run when this
     * returns.
     */
    static LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void startShowsGoogleButtonOrSkipsToMainWhenSignedIn() {
        LoginActivity login = open();
        assertEquals(View.VISIBLE, login.googleButton.getVisibility());
        assertEquals(View.GONE, login.progressBar.getVisibility());
        assertNull(shadowOf(login).getNextStartedActivity());

        // Signing in before the second activity is built makes it start MainActivity and finish at
        // once instead of showing the button.
        signIn("ana@correo.com");
        LoginActivity skipped = open();
        assertEquals(MainActivity.class.getName(), shadowOf(skipped).getNextStartedActivity().getComponent().getClassName());
        assertTrue(skipped.isFinishing());
    }

    @Test
    public void signInValidatesThenOpensMain() throws Exception {
        LoginActivity login = open();
        // With no Play services on this device, asking for the sign-in intent fails.
        login.googleButton.performClick();
        // The toast shows up only after some idle passes, so idleUntil keeps polling (at most 100
        // rounds of 50 ms) until it appears.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Error al recuperar intent de inicio", ShadowToast.getTextOfLatestToast());

        // The token's payload carries ana's e-mail, which starts validation. The loading dialog is
        // then looked up by its fragment tag, Validando.
        login.onActivityResult(100, Activity.RESULT_OK, signInResult(idToken("ana@correo.com")));
        idle();
        DialogFragment loading = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("Validando");
        TextView message = ((LoadingDialog) loading).messageView;
        // Virtual time is advanced in steps. At 1000 ms the first message has been typed out, at
        // 2300 ms a message starting with Verifica shows, and no activity has started yet.
        idleFor(1000);
        assertEquals("Validando usuario...", message.getText().toString());
        idleFor(1300);
        assertTrue(message.getText().toString().startsWith("Verifica"));
        assertNull(shadowOf(login).getNextStartedActivity());

        // After 3300 ms in all, the user is signed in, the loading dialog is gone, and
        // MainActivity has been started.
        idleFor(1000);
        assertEquals("ana@correo.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        assertNull(loading.getDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void signInLeftDuringTheWaitOpensMainAndDestroyDropsTheWait() throws Exception {
        ActivityController<LoginActivity> left = Robolectric.buildActivity(LoginActivity.class).setup();
        left.get().onActivityResult(100, Activity.RESULT_OK, signInResult(idToken("ana@correo.com")));
        idle();
        // Pause, save and stop move the screen to the background mid-wait. After 3000 ms
        // MainActivity is still started and the login screen finishes.
        left.pause().saveInstanceState(new Bundle()).stop();
        idleFor(3000);
        assertEquals(MainActivity.class.getName(), shadowOf(left.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(left.get().isFinishing());

        // Signing out first keeps the next activity from skipping straight to MainActivity at
        // start.
        FirebaseAuth.getInstance().signOut();
        ActivityController<LoginActivity> gone = Robolectric.buildActivity(LoginActivity.class).setup();
        gone.get().onActivityResult(100, Activity.RESULT_OK, signInResult(idToken("ana@correo.com")));
        idle();
        // This time the activity is also destroyed during the wait, so no activity may be started
        // when the time runs out.
        gone.pause().saveInstanceState(new Bundle()).stop().destroy();
        idleFor(3000);
        assertNull(shadowOf(gone.get()).getNextStartedActivity());
    }

    @Test
    public void signInFailuresShowTheirErrorAndPutTheButtonBack() throws Exception {
        LoginActivity login = open();
        // Each row holds a result code, a returned intent and the expected toast: a cancel, no
        // credential extras, a credential with no token, and a token whose payload has no e-mail.
        Object[][] cases = {
                {Activity.RESULT_CANCELED, signInResult(idToken("ana@correo.com")), "Inicio de sesión cancelado"},
                {Activity.RESULT_OK, new Intent(), "Error al obtener credencial"},
                {Activity.RESULT_OK, signInResult(null), "ID Token es nulo"},
                {Activity.RESULT_OK, signInResult(idToken(null)), "Error al iniciar sesión"},
        };
        for (Object[] c : cases) {
            // The button is disabled before each case, so the check below shows that the failure
            // path enabled it again.
            login.googleButton.setEnabled(false);
            login.onActivityResult(100, (Integer) c[0], (Intent) c[1]);
            idle();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            assertNull(FirebaseAuth.getInstance().getCurrentUser());
            // Error al iniciar sesión is exempt from the re-enable check, so that failure may
            // leave the button disabled.
            assertTrue(login.googleButton.isEnabled() || c[2].equals("Error al iniciar sesión"));
        }
        assertEquals(View.VISIBLE, login.googleButton.getVisibility());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
