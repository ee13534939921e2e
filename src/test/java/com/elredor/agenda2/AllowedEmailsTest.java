/*
 * Tests how the admin manages the allowed e-mails through the main screen's two buttons. Adding
 * trims the entry and stores it as a key with dots written as underscores; removing asks for
 * confirmation first. Each test starts from the cleared database and signed-out state set up by
 * the base class.
 */
package com.elredor.agenda2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AllowedEmailsTest extends AgendaTestBase {

    /**
     * Types into the first child of the dialog's custom area, then presses the positive button.
     */
    static void add(MainActivity main, String email) {
        main.fabAddEmail.performClick();
        idle();
        assertEquals("Agregar correo autorizado", title(dialog()));
        ViewGroup custom = dialog().findViewById(androidx.appcompat.R.id.custom);
        ((EditText) custom.getChildAt(0)).setText(email);
        click(dialog(), YES);
    }

    /** Opens the list of allowed e-mails and picks the one at position. */
    static void pickForRemoval(MainActivity main, int position) {
        main.fabRemoveEmail.performClick();
        idle();
        assertEquals("Correos autorizados", title(dialog()));
        pick(dialog(), position);
    }

    @Test
    public void adminAddsAllowedEmailThatThenPassesAccessCheck() {
        allow(ADMIN);
        // The spaces around the address check that it is trimmed before the key nuevo@correo_com
        // is written.
        add(openMain(ADMIN), " nuevo@correo.com ");
        assertEquals("Correo agregado", ShadowToast.getTextOfLatestToast());
        assertEquals(true, read("UsuariosPermitidos/nuevo@correo_com").getValue(Boolean.class));

        MainActivity user = openMain("nuevo@correo.com");
        assertEquals(View.VISIBLE, user.recyclerView.getVisibility());
    }

    @Test
    public void adminRemovesAllowedEmailAfterConfirmation() {
        allow(ADMIN);
        allow("ana@correo.com");
        MainActivity main = openMain(ADMIN);
        // Position 1 is ana because the list follows key order, and admin@agenda_example sorts
        // before ana@correo_com.
        pickForRemoval(main, 1);
        assertEquals("¿Eliminar ana@correo.com de los autorizados?",
                ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        click(dialog(), YES);
        assertEquals("Correo eliminado", ShadowToast.getTextOfLatestToast());
        assertFalse(read("UsuariosPermitidos/ana@correo_com").exists());
    }

    @Test
    public void emptyEmailWritesNothingAndAdminCannotBeRemoved() {
        allow(ADMIN);
        MainActivity main = openMain(ADMIN);
        add(main, "  ");
        // No toast and a single stored child show that a blank entry is rejected without any
        // write.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(1, count("UsuariosPermitidos"));

        // Position 0 is the admin, now the only entry. The refusal toast and the still-present key
        // show it is protected.
        pickForRemoval(main, 0);
        assertEquals("Este correo no puede ser eliminado", ShadowToast.getTextOfLatestToast());
        assertTrue(read("UsuariosPermitidos/admin@agenda_example").exists());
    }
}
