/*
 * Tests the main screen against the signed-in user and the database contents. It covers the access
 * check that decides which views show, month and day grouping, row colours, removal of overdue
 * records, refresh, search, the vehicle filter, sign-out and back. Helpers flatten the adapter's
 * items and view states into lists and strings so results compare directly.
 */
package com.elredor.agenda2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.agenda.ui.ListItem;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MainActivityTest extends AgendaTestBase {

    /** The list as "type:label-or-nombre" entries. */
    static List<String> items(MainActivity activity) {
        // Each entry is the item type plus the record's name, or the label when there is no
        // record. An item with neither prints as 99:null.
        List<String> items = new ArrayList<>();
        for (Object o : activity.registrosAdapter.items) {
            ListItem item = (ListItem) o;
            items.add(item.type + ":" + (item.registro != null ? item.registro.getNombre() : item.label));
        }
        return items;
    }

    static int[] visibility(MainActivity a) {
        // The order is list, new-record button, add-e-mail button, remove-e-mail button. VISIBLE
        // is 0 and GONE is 8, which is what the expected strings spell out.
        return new int[]{a.recyclerView.getVisibility(), a.fabNewRecord.getVisibility(), a.fabAddEmail.getVisibility(), a.fabRemoveEmail.getVisibility()};
    }

    static int background(View row) {
        // Rows must carry a ColorDrawable background; any other drawable makes this cast throw.
        return ((ColorDrawable) row.getBackground()).getColor();
    }

    @Test
    public void accessCheckShowsListToAllowedUserAndEmailButtonsToAdmin() {
        allow("ana@correo.com");
        MainActivity user = openMain("ana@correo.com");
        // An allowed user sees the list and the new-record button but neither e-mail button. An
        // empty database still yields the type 99 item.
        assertEquals("[0, 0, 8, 8]", java.util.Arrays.toString(visibility(user)));
        assertEquals(View.GONE, user.progressBar.getVisibility());
        assertEquals(List.of("99:null"), items(user));

        allow(ADMIN);
        MainActivity admin = openMain(ADMIN);
        // The admin is allowed only just before opening, and sees all four views.
        assertEquals("[0, 0, 0, 0]", java.util.Arrays.toString(visibility(admin)));
    }

    @Test
    public void accessCheckRefusesUnlistedUserAndSendsNoUserToLogin() {
        MainActivity stranger = openMain("otro@correo.com");
        // An unlisted user gets the toast, every view stays GONE, and the spinner is hidden.
        assertEquals("Acceso limitado. No estás autorizado.", ShadowToast.getTextOfLatestToast());
        assertEquals("[8, 8, 8, 8]", java.util.Arrays.toString(visibility(stranger)));
        assertEquals(View.GONE, stranger.progressBar.getVisibility());

        FirebaseAuth.getInstance().signOut();
        // With no user, the screen is built without settle. After 400 ms the toast shows and
        // LoginActivity is started.
        MainActivity nobody = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleFor(400);
        assertEquals("No hay sesión activa", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(nobody).getNextStartedActivity().getComponent().getClassName());
        assertTrue(nobody.isFinishing());
    }

    @Test
    public void loadSortsRecordsUnderMonthAndDayHeadersWithStateColours() {
        allow(ADMIN);
        // Ana and Bruno share a day, Bruno is cancelled, Carla is rescheduled, and Dora started in
        // 2020 but is delivered in 2099, so she is not overdue.
        save(registro("Ana", "10/03/2099", "12/03/2099", "URVAN25"));
        Registro bruno = registro("Bruno", "10/03/2099", "11/03/2099", "AVEO25");
        bruno.setCancelado(true);
        save(bruno);
        Registro carla = registro("Carla", "02/04/2099", "05/04/2099", "AUTOBUS");
        carla.setReagendado(true);
        save(carla);
        save(registro("Dora", "01/01/2020", "01/01/2099", null));
        MainActivity main = openMain(ADMIN);

        // Type 3 is a month header and type 2 a day header, both in Spanish, followed by type 0
        // records in departure order. Dora's 2020 date comes first, and the 99 item closes the
        // list.
        assertEquals(List.of("3:Enero 2020", "2:1 de Enero de 2020", "0:Dora", "3:Marzo 2099", "2:10 de Marzo de 2099",
                "0:Ana", "0:Bruno", "3:Abril 2099", "2:2 de Abril de 2099", "0:Carla", "99:null"), items(main));
        // Position 5 is Ana: the three Enero and Dora rows come first, then the Marzo header at 3
        // and the day header at 4.
        View ana = row(main, 5);
        assertEquals("de: 10/03/2099 - hasta: 12/03/2099", ((TextView) ana.findViewById(R.id.fechas)).getText().toString());
        assertEquals("URVAN25", ((TextView) ana.findViewById(R.id.vehiculoDestino)).getText().toString());
        // Dora (2), Ana (5), the cancelled Bruno (6) and the rescheduled Carla (9) each expect a
        // different background.
        assertEquals(List.of(0xFFC8E6C9, 0xFFDDDDDD, 0xFFFFCDD2, 0xFFFFF9C4),
                List.of(background(row(main, 2)), background(ana), background(row(main, 6)), background(row(main, 9))));
        // Month headers are TextViews with a red background and white text; day headers get blue
        // text.
        TextView month = (TextView) row(main, 0);
        assertEquals(List.of(0xFFF44336, 0xFFFFFFFF), List.of(background(month), month.getCurrentTextColor()));
        assertEquals(0xFF2196F3, ((TextView) row(main, 1)).getCurrentTextColor());
    }

    @Test
    public void loadDeletesOverdueRecordsAndSkipsBadDates() {
        allow(ADMIN);
        // Dates are relative to today. The only record expected to be deleted is one whose
        // delivery day has passed and that is not rescheduled.
        Registro yesterday = save(registro("Ayer", day(-3), day(-1), "URVAN25"));
        Registro today = save(registro("Hoy", day(-3), day(0), "URVAN25"));
        Registro rescheduled = registro("Reagendado", day(-3), day(-1), "URVAN25");
        rescheduled.setReagendado(true);
        save(rescheduled);
        // An empty and an unparsable departure date must neither stop the load nor cause a delete.
        Registro empty = save(registro("Vacia", "", day(5), "URVAN25"));
        Registro unparsable = save(registro("Mala", "pronto", day(5), "URVAN25"));
        MainActivity main = openMain(ADMIN);

        // Vacia and Mala are left out of the loaded list but stay in the database. Ayer is gone
        // from both.
        assertEquals(List.of("Hoy", "Reagendado"), main.registros.stream().map(Registro::getNombre).sorted().toList());
        assertFalse(read("Registros/" + yesterday.getId()).exists());
        for (Registro kept : List.of(today, rescheduled, empty, unparsable)) {
            assertTrue(kept.getNombre(), read("Registros/" + kept.getId()).exists());
        }
    }

    @Test
    public void pullToRefreshReloadsAndStopsSpinner() throws Exception {
        allow(ADMIN);
        MainActivity main = openMain(ADMIN);
        // The record is saved after the screen has loaded, so it shows only if the refresh really
        // reloads.
        save(registro("Nuevo", "10/03/2099", "12/03/2099", "URVAN25"));
        // The refresh listener is read from SwipeRefreshLayout's internal mListener field, so it
        // can be fired without a swipe gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        main.swipeRefresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(main.swipeRefresh)).onRefresh();
        idle();
        assertFalse(main.swipeRefresh.isRefreshing());
        assertTrue(items(main).contains("0:Nuevo"));
    }

    @Test
    public void searchListsNamesContainingTextIgnoringCase() {
        allow(ADMIN);
        save(registro("Ana López", "10/03/2099", "12/03/2099", "URVAN25"));
        save(registro("Bruno", "10/03/2099", "12/03/2099", "URVAN25"));
        save(registro("Mariana", "11/03/2099", "12/03/2099", "URVAN25"));
        MainActivity main = openMain(ADMIN);
        // ANA with a trailing space matches Ana López and Mariana, so the text is trimmed and
        // matched ignoring case. The result has no headers and no 99 item.
        main.etSearch.setText("ANA ");
        assertEquals(List.of("0:Ana López", "0:Mariana"), items(main));
        assertTrue(main.searchActive);
    }

    @Test
    public void vehicleFilterKeepsSearchAndVehicleMatchesAndTodosKeepsSearchOnly() {
        allow(ADMIN);
        save(registro("Ana", "10/03/2099", "12/03/2099", "URVAN25"));
        save(registro("Ana Sofía", "11/03/2099", "12/03/2099", "AVEO25"));
        save(registro("Bruno", "10/03/2099", "12/03/2099", "URVAN25"));
        MainActivity main = openMain(ADMIN);
        main.etSearch.setText("ana");

        main.ibFilter.performClick();
        idle();
        assertEquals("Filtrar por vehículo", title(dialog()));
        // Item 1 must be URVAN25, so only Ana, which matches both the search and the vehicle,
        // remains. Item 0 below drops the vehicle but keeps the search.
        pick(dialog(), 1);
        assertEquals(List.of("0:Ana"), items(main));

        main.ibFilter.performClick();
        idle();
        pick(dialog(), 0);
        assertEquals(List.of("0:Ana", "0:Ana Sofía"), items(main));
    }

    @Test
    public void signOutAfterConfirmationOpensLoginAsNewTask() throws Exception {
        allow(ADMIN);
        MainActivity main = openMain(ADMIN);
        main.fabSignOut.performClick();
        idle();
        // The first confirmation is declined, so the user must still be signed in.
        click(dialog(), NO);
        assertTrue(FirebaseAuth.getInstance().getCurrentUser() != null);

        main.fabSignOut.performClick();
        idle();
        click(dialog(), YES);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // The test waits for the activity to finish, then checks that the next intent carries
        // exactly NEW_TASK and CLEAR_TASK.
        idleUntil(main::isFinishing);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(main.isFinishing());
    }

    @Test
    public void backAsksBeforeLeaving() {
        allow(ADMIN);
        MainActivity main = openMain(ADMIN);
        // Back goes through the dispatcher, so the registered callback shows the exit dialog. NO
        // keeps the screen open; YES below finishes it.
        main.getOnBackPressedDispatcher().onBackPressed();
        idle();
        click(dialog(), NO);
        assertFalse(main.isFinishing());

        main.getOnBackPressedDispatcher().onBackPressed();
        idle();
        click(dialog(), YES);
        assertTrue(main.isFinishing());
    }
}
