/*
 * Waits until the record dialog is on screen to wire its save button, then hands every form widget
 * and the vehicle list to a SaveRegistroListener that validates and stores the record. The
 * button's own click listener is replaced, so pressing it no longer dismisses the dialog
 * automatically. The dialog stays open while validation messages are shown.
 */
package app.agenda.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final RecordDialogFragment fragment;
    public final AlertDialog dialog;
    public final EditText nameField;
    public final EditText departureField;
    public final EditText deliveryField;
    public final EditText contractField;
    public final EditText advanceField;
    public final EditText costField;
    public final EditText daysField;
    public final AutoCompleteTextView vehicleField;
    /**
     * Allowed vehicle names; the save listener accepts the vehicle field only when its trimmed
     * text equals one of these.
     */
    public final String[] vehicles;
    public final CheckBox cancelledCheck;
    public final CheckBox rescheduledCheck;
    public final EditText destinationField;
    public final EditText commentsField;

    /**
     * The parameter order differs from the field order, and it is repeated exactly in the
     * SaveRegistroListener call below, so both constructors must be kept in step.
     */
    public DialogShowListener(RecordDialogFragment fragment, AlertDialog dialog, AutoCompleteTextView vehicleField, CheckBox cancelledCheck, CheckBox rescheduledCheck, EditText nameField, EditText departureField, EditText deliveryField, EditText contractField, EditText daysField, EditText advanceField, EditText costField, EditText destinationField, EditText commentsField, String[] vehicles) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.nameField = nameField;
        this.departureField = departureField;
        this.deliveryField = deliveryField;
        this.contractField = contractField;
        this.advanceField = advanceField;
        this.costField = costField;
        this.daysField = daysField;
        this.vehicleField = vehicleField;
        this.vehicles = vehicles;
        this.destinationField = destinationField;
        this.commentsField = commentsField;
        this.cancelledCheck = cancelledCheck;
        this.rescheduledCheck = rescheduledCheck;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The positive button only exists after the dialog is shown, which is why this runs in
        // onShow.
        View button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // Each time the dialog is shown, a fresh listener is installed over the same widgets.
        button.setOnClickListener(new SaveRegistroListener(fragment, dialog, vehicleField, cancelledCheck, rescheduledCheck, nameField, departureField, deliveryField, contractField, daysField, advanceField, costField, destinationField, commentsField, vehicles));
    }
}
