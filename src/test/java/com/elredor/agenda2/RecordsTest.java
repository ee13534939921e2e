/*
 * Tests creating, viewing, editing and deleting records through the list and the record dialog
 * fragment, and the permission check on a long press by a non-admin. newRecord fills every field
 * validly, choosing each date in a real date picker, so each validation case can break one field
 * of a known-good form. Row positions assume one record, with month and day headers at 0 and 1.
 */
package com.elredor.agenda2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.firebase.database.DataSnapshot;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class RecordsTest extends AgendaTestBase {

    static android.app.AlertDialog recordDialog(MainActivity main) {
        // The record dialog is a DialogFragment tagged DialogoRegistro, and its dialog is a
        // framework AlertDialog, not the appcompat one.
        DialogFragment fragment = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("DialogoRegistro");
        return (android.app.AlertDialog) fragment.getDialog();
    }

    static String text(android.app.Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static void type(android.app.Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    /** Opens the new-record dialog and fills it in validly, picking each date in its date picker. */
    static android.app.AlertDialog newRecord(MainActivity main) {
        main.fabNewRecord.performClick();
        idle();
        android.app.AlertDialog dialog = recordDialog(main);
        type(dialog, R.id.nombre, "Ana");
        // DatePicker months are zero-based, so {2099, 2, 10} is 10 March 2099 and {2099, 1, 1} is
        // 1 February 2099, matching the saved strings checked later.
        int[][] dates = {{R.id.fechaSalida, 2099, 2, 10}, {R.id.fechaEntrega, 2099, 2, 12}, {R.id.fechaContrato, 2099, 1, 1}};
        for (int[] date : dates) {
            dialog.findViewById(date[0]).performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(date[1], date[2], date[3]);
            click(picker, YES);
        }
        type(dialog, R.id.numeroDias, "2");
        type(dialog, R.id.anticipo, "500");
        type(dialog, R.id.costoTotal, "1500");
        AutoCompleteTextView vehiculo = dialog.findViewById(R.id.vehiculo);
        // Tapping the read-only vehicle field must open its list before a value is typed.
        vehiculo.performClick();
        assertTrue(vehiculo.isPopupShowing());
        vehiculo.setText("URVAN25");
        type(dialog, R.id.destino, "Puebla");
        return dialog;
    }

    static MainActivity mainWith(Registro registro) {
        allow(ADMIN);
        save(registro);
        return openMain(ADMIN);
    }

    @Test
    public void tapShowsRecordDetails() {
        MainActivity main = mainWith(registro("Ana", "10/03/2099", "12/03/2099", "URVAN25"));
        // Position 2 is the only record row, after the month and day headers.
        row(main, 2).performClick();
        idle();
        assertEquals("Detalles del Registro", title(dialog()));
        String message = ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.startsWith("Nombre: Ana\n\nFecha de salida: 10/03/2099\n"));
        // No destino was set, so the details show a dash in its place.
        assertTrue(message, message.contains("Destino: —") && message.contains("Número de días: 2"));
        assertEquals("Cerrar", dialog().getButton(YES).getText().toString());
    }

    @Test
    public void newRecordIsSavedUnderPushIdAndDialogCloses() {
        allow(ADMIN);
        MainActivity main = openMain(ADMIN);
        android.app.AlertDialog dialog = newRecord(main);
        // The cancelled checkbox is hidden for a new record.
        assertEquals(View.GONE, dialog.findViewById(R.id.cancelado).getVisibility());
        assertEquals("10/03/2099", text(dialog, R.id.fechaSalida));
        click(dialog, YES);

        assertEquals(1, count("Registros"));
        DataSnapshot saved = read("Registros").getChildren().iterator().next();
        Registro registro = saved.getValue(Registro.class);
        // The stored id must equal the push key the record was saved under.
        assertEquals(saved.getKey(), registro.getId());
        assertEquals(List.of("Ana", "12/03/2099", "01/02/2099", "URVAN25", "Puebla"), List.of(registro.getNombre(),
                registro.getFechaEntrega(), registro.getFechaContrato(), registro.getVehiculo(), registro.getDestino()));
        // numeroDias is cast to double so the three numbers compare in one list.
        assertEquals(List.of(2.0, 500.0, 1500.0), List.of((double) registro.getNumeroDias(), registro.getAnticipo(), registro.getCostoTotal()));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void saveChecksEachRuleInOrderAndWritesNothing() {
        allow(ADMIN);
        MainActivity main = openMain(ADMIN);
        // Each row holds a field, a bad value and the expected toast, in the order the save checks
        // run. Since only one rule is broken each time, the toast also shows that every earlier
        // rule passed. URVAN fails because the vehicle must match a list entry exactly.
        Object[][] cases = {
                {R.id.nombre, "  ", "El nombre es obligatorio"},
                {R.id.fechaEntrega, "", "Todas las fechas deben estar completas"},
                {R.id.fechaSalida, day(-1), "La fecha de salida no puede ser anterior a hoy"},
                {R.id.costoTotal, "", "Completa todos los campos numéricos"},
                {R.id.vehiculo, "URVAN", "Selecciona un vehículo válido de la lista"},
                {R.id.anticipo, "mucho", "Error en campos numéricos"},
                {R.id.numeroDias, "0", "El número de días debe ser mayor que cero"},
        };
        for (Object[] c : cases) {
            android.app.AlertDialog dialog = newRecord(main);
            type(dialog, (Integer) c[0], (String) c[1]);
            click(dialog, YES);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());
            assertEquals(0, count("Registros"));
            // NO closes the dialog so that the next case opens a fresh one.
            click(dialog, NO);
        }
    }

    @Test
    public void editRewritesSameIdWithExclusiveStates() {
        Registro ana = registro("Ana", "10/03/2099", "12/03/2099", "URVAN25");
        ana.setCancelado(true);
        MainActivity main = mainWith(ana);
        // A long press opens Acciones; item 0 edits and item 1 deletes.
        row(main, 2).performLongClick();
        idle();
        assertEquals("Acciones", title(dialog()));
        pick(dialog(), 0);

        android.app.AlertDialog dialog = recordDialog(main);
        assertEquals("Ana", text(dialog, R.id.nombre));
        assertEquals("URVAN25", text(dialog, R.id.vehiculo));
        CheckBox cancelado = dialog.findViewById(R.id.cancelado);
        assertTrue(cancelado.isChecked());
        ((CheckBox) dialog.findViewById(R.id.reagendado)).setChecked(true);
        assertFalse(cancelado.isChecked());
        type(dialog, R.id.nombre, "Ana María");
        // Turning the device rebuilds the dialog for the same record, keeping what was typed.
        dialog = recordDialog(settle(mainController.recreate()));
        // The dialog is looked up again from the recreated activity's fragment manager.
        assertEquals("Ana María", text(dialog, R.id.nombre));
        assertTrue(((CheckBox) dialog.findViewById(R.id.reagendado)).isChecked());
        click(dialog, YES);

        // Saving under the same id rewrites the record instead of adding one, so the count stays
        // 1.
        Registro saved = read("Registros/" + ana.getId()).getValue(Registro.class);
        assertEquals(List.of("Ana María", false, true), List.of(saved.getNombre(), saved.isCancelado(), saved.isReagendado()));
        assertEquals(1, count("Registros"));
    }

    @Test
    public void deleteRemovesRecordOnlyAfterConfirmation() {
        Registro ana = registro("Ana", "10/03/2099", "12/03/2099", "URVAN25");
        MainActivity main = mainWith(ana);
        // NO comes first, then YES: the record must survive the declined confirmation and be gone
        // after the accepted one.
        for (int button : new int[]{NO, YES}) {
            row(main, 2).performLongClick();
            idle();
            pick(dialog(), 1);
            assertEquals("Eliminar registro", title(dialog()));
            click(dialog(), button);
            assertEquals(button == NO, read("Registros/" + ana.getId()).exists());
        }
        assertEquals("Registro eliminado", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void longPressByOtherUserOpensMenuOnlyWhileAllowed() {
        // Permission is checked at each long press, so clearing the node afterwards must block the
        // second press.
        allow("ana@correo.com");
        save(registro("Ana", "10/03/2099", "12/03/2099", "URVAN25"));
        MainActivity main = openMain("ana@correo.com");
        row(main, 2).performLongClick();
        idle();
        assertEquals("Acciones", title(dialog()));
        dialog().dismiss();

        com.google.firebase.database.FirebaseDatabase.getInstance().getReference("UsuariosPermitidos").removeValue();
        row(main, 2).performLongClick();
        idle();
        // dialog() still returns the dismissed Acciones dialog, so it not showing means no new
        // dialog was opened.
        assertFalse(dialog().isShowing());
        assertEquals("No estás autorizado para modificar registros", ShadowToast.getTextOfLatestToast());
    }
}
