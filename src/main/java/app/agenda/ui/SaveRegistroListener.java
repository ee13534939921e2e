/*
 * Validates the record form when its save button is pressed and, if every check passes, writes the
 * record to the Registros node of the Firebase Realtime Database. Checks run in a fixed order:
 * name, the three dates, departure not before today, numeric fields, vehicle, number parsing, ID
 * and day count. The first check that fails shows one toast and stops, leaving the dialog open for
 * correction. On success the fragment's existing record is updated, or a new one is created with a
 * freshly pushed key. The write's outcome then goes to ListenerWrapper objects bound to the dialog
 * and the fragment.
 */
package app.agenda.ui;

import android.app.AlertDialog;
import android.text.Editable;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import app.listeners.ListenerWrapper;

import com.elredor.agenda2.Registro;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Holds references to the form widgets, so each click reads their current contents; validation
 * never changes them.
 */
public final class SaveRegistroListener implements View.OnClickListener {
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
    public final String[] vehicles;
    public final CheckBox cancelledCheck;
    public final CheckBox rescheduledCheck;
    public final EditText destinationField;
    public final EditText commentsField;

    /**
     * Takes the same arguments, in the same order, as DialogShowListener's constructor, which
     * forwards its own fields here.
     */
    public SaveRegistroListener(RecordDialogFragment fragment, AlertDialog dialog, AutoCompleteTextView vehicleField, CheckBox cancelledCheck, CheckBox rescheduledCheck, EditText nameField, EditText departureField, EditText deliveryField, EditText contractField, EditText daysField, EditText advanceField, EditText costField, EditText destinationField, EditText commentsField, String[] vehicles) {
        this.fragment = fragment;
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
        this.dialog = dialog;
    }

    /**
     * Nested if/else branches make each check reachable only after all earlier ones have passed;
     * only the innermost branch saves anything.
     */
    @Override
    public final void onClick(View view) {
        EditText destinationField = this.destinationField;
        EditText commentsField = this.commentsField;
        CompoundButton cancelledCheck = this.cancelledCheck;
        CompoundButton rescheduledCheck = this.rescheduledCheck;
        AlertDialog dialog = this.dialog;
        RecordDialogFragment fragment = this.fragment;
        EditText nameField = this.nameField;
        Editable nameEditable = nameField.getText();
        // A name made only of whitespace counts as empty.
        if (nameEditable.toString().trim().isEmpty()) {
            String nameError = "El nombre es obligatorio";
            Toast.makeText(fragment.getActivity(), nameError, Toast.LENGTH_SHORT).show();
        } else {
            EditText departureField = this.departureField;
            Editable departureEditable = departureField.getText();
            String departureTrimmed = departureEditable.toString().trim();
            // All three date fields share one message, so the user is not told which one is empty.
            if (departureTrimmed.isEmpty()) {
                String dateError = "Todas las fechas deben estar completas";
                Toast.makeText(fragment.getActivity(), dateError, Toast.LENGTH_SHORT).show();
            } else {
                EditText deliveryField = this.deliveryField;
                Editable deliveryEditable = deliveryField.getText();
                String deliveryTrimmed = deliveryEditable.toString().trim();
                if (deliveryTrimmed.isEmpty()) {
                    String dateError = "Todas las fechas deben estar completas";
                    Toast.makeText(fragment.getActivity(), dateError, Toast.LENGTH_SHORT).show();
                } else {
                    EditText contractField = this.contractField;
                    Editable contractEditable = contractField.getText();
                    String contractTrimmed = contractEditable.toString().trim();
                    if (contractTrimmed.isEmpty()) {
                        String dateError = "Todas las fechas deben estar completas";
                        Toast.makeText(fragment.getActivity(), dateError, Toast.LENGTH_SHORT).show();
                    } else {
                        // The flag stays false unless the departure parses and lies before today,
                        // so an unparseable date passes this check and is stored as typed.
                        boolean departureBeforeToday = false;
                        try {
                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                            Date departureDate = dateFormat.parse(departureTrimmed);
                            Date now = new Date();
                            String nowFormatted = dateFormat.format(now);
                            // Round-tripping the current time through the pattern strips the time
                            // of day. A departure equal to today is therefore not before it and is
                            // accepted; only earlier days are refused.
                            Date nowParsed = dateFormat.parse(nowFormatted);
                            boolean isBeforeNow = departureDate.before(nowParsed);
                            departureBeforeToday = isBeforeNow;
                        } catch (Exception e) {
                        }
                        if (departureBeforeToday) {
                            String pastDateError = "La fecha de salida no puede ser anterior a hoy";
                            Toast.makeText(fragment.getActivity(), pastDateError, Toast.LENGTH_LONG).show();
                        } else {
                            EditText daysField = this.daysField;
                            Editable daysEditable = daysField.getText();
                            String daysText = daysEditable.toString().trim();
                            EditText advanceField = this.advanceField;
                            Editable advanceEditable = advanceField.getText();
                            String advanceText = advanceEditable.toString().trim();
                            EditText costField = this.costField;
                            Editable costEditable = costField.getText();
                            String costText = costEditable.toString().trim();
                            // These three fields are checked only for emptiness here; their number
                            // format is checked when they are parsed below.
                            if (daysText.isEmpty() || advanceText.isEmpty() || costText.isEmpty()) {
                                String fieldError = "Completa todos los campos numéricos";
                                Toast.makeText(fragment.getActivity(), fieldError, Toast.LENGTH_SHORT).show();
                            } else {
                                AutoCompleteTextView vehicleField = this.vehicleField;
                                Editable vehicleEditable = vehicleField.getText();
                                String vehicleText = vehicleEditable.toString().trim();
                                String[] vehicles = this.vehicles;
                                List vehicleList = Arrays.asList(vehicles);
                                // List.contains uses an exact, case-sensitive match, so a vehicle
                                // typed with different capitalisation, or missing from the array,
                                // is rejected.
                                boolean vehicleValid = vehicleList.contains(vehicleText);
                                if (!vehicleValid) {
                                    String vehicleError = "Selecciona un vehículo válido de la lista";
                                    Toast.makeText(fragment.getActivity(), vehicleError, Toast.LENGTH_SHORT).show();
                                } else {
                                    try {
                                        // A malformed number throws NumberFormatException, which
                                        // is caught at the end; a day count of 2.5 fails parseInt
                                        // even though 2.5 would parse as a double.
                                        int numberOfDays = Integer.parseInt(daysText);
                                        double advance = Double.parseDouble(advanceText);
                                        double totalCost = Double.parseDouble(costText);
                                        // A non-null fragment record means an edit: that object is
                                        // updated in place and keeps its ID.
                                        Registro registro = fragment.registro;
                                        if (registro == null) {
                                            registro = new Registro();
                                        }
                                        String recordId;
                                        String existingId = registro.getId();
                                        // Reusing the stored ID makes the later write overwrite
                                        // the same database node rather than add a new one.
                                        if (existingId != null) {
                                            recordId = registro.getId();
                                        } else {
                                            FirebaseDatabase database = FirebaseDatabase.getInstance();
                                            String root = "Registros";
                                            DatabaseReference rootRef = database.getReference(root);
                                            // push() only generates a new unique child key on the
                                            // client; nothing is written until setValue below.
                                            DatabaseReference newRecordRef = rootRef.push();
                                            String pushKey = newRecordRef.getKey();
                                            recordId = pushKey;
                                        }
                                        if (recordId == null) {
                                            String idError = "Error generando ID";
                                            Toast.makeText(fragment.getActivity(), idError, Toast.LENGTH_SHORT).show();
                                        } else if (numberOfDays <= 0) {
                                            String daysError = "El número de días debe ser mayor que cero";
                                            Toast.makeText(fragment.getActivity(), daysError, Toast.LENGTH_SHORT).show();
                                        } else {
                                            // Departure is stored trimmed, as it was validated;
                                            // the other text fields are read again and stored
                                            // exactly as typed, including surrounding spaces.
                                            registro.setId(recordId);
                                            registro.setNumeroDias(numberOfDays);
                                            registro.setFechaSalida(departureTrimmed);
                                            Editable deliveryEditable2 = deliveryField.getText();
                                            String deliveryText = deliveryEditable2.toString();
                                            registro.setFechaEntrega(deliveryText);
                                            Editable contractEditable2 = contractField.getText();
                                            String contractText = contractEditable2.toString();
                                            registro.setFechaContrato(contractText);
                                            Editable nameEditable2 = nameField.getText();
                                            String nameText = nameEditable2.toString();
                                            registro.setNombre(nameText);
                                            registro.setAnticipo(advance);
                                            registro.setCostoTotal(totalCost);
                                            Editable vehicleEditable2 = vehicleField.getText();
                                            String vehicleText2 = vehicleEditable2.toString();
                                            registro.setVehiculo(vehicleText2);
                                            Editable destinationEditable = destinationField.getText();
                                            String destinationText = destinationEditable.toString();
                                            registro.setDestino(destinationText);
                                            Editable commentsEditable = commentsField.getText();
                                            String commentsText = commentsEditable.toString();
                                            registro.setComentarios(commentsText);
                                            // Both flags are copied independently; the adapter
                                            // gives cancelled priority over rescheduled when
                                            // colouring rows.
                                            boolean cancelled = cancelledCheck.isChecked();
                                            registro.setCancelado(cancelled);
                                            boolean rescheduled = rescheduledCheck.isChecked();
                                            registro.setReagendado(rescheduled);
                                            FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
                                            DatabaseReference database2 = firebaseDatabase.getReference("Registros");
                                            DatabaseReference child = database2.child(recordId);
                                            // setValue replaces the whole node at Registros/<id>
                                            // with the serialized record.
                                            Task saveTask = child.setValue(registro);
                                            // The outcome arrives asynchronously: the dialog goes
                                            // to the success listener with code 7, and the
                                            // fragment goes to the failure listener with code 8.
                                            Task successTask = saveTask.addOnSuccessListener(new ListenerWrapper(dialog, 7));
                                            Task failureTask = successTask.addOnFailureListener(new ListenerWrapper(fragment, 8));
                                        }
                                    } catch (Exception ex) {
                                        // Any exception in the parse-and-save block, not only a
                                        // parsing error, is reported with this one message.
                                        String parseError = "Error en campos numéricos";
                                        Toast.makeText(fragment.getActivity(), parseError, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
