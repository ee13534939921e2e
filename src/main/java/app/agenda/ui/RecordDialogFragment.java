/*
 * Dialog for creating or editing a record, rebuilt from the record kept in its arguments.
 * onCreateDialog inflates the form, turns the vehicle field into a tap-only dropdown and hooks the
 * three date fields to RegistroClickListener. When a record is present, it fills every field and
 * shows the cancelled and rescheduled boxes, each box's listener holding the other box. Both
 * buttons get no listener here; DialogShowListener receives the dialog, every field and the
 * vehicle list once the dialog is shown. A null record means a new entry.
 */
package app.agenda.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.elredor.agenda2.R;
import com.elredor.agenda2.Registro;

import listeners.DropdownClickListener;

import java.util.Objects;

public final class RecordDialogFragment extends DialogFragment {
    /**
     * Null for a new record. It is read from the arguments in onCreateDialog, not set by the
     * constructor.
     */
    public Registro registro;

    // The no-argument form is the one the system uses to rebuild the dialog after a rotation or
    // a process restore; the record then comes back from the arguments.
    public RecordDialogFragment() {
    }

    public RecordDialogFragment(Registro registro) {
        // The record goes into the arguments rather than the field, so a rebuilt fragment can read
        // it back; a null record is stored as null.
        Bundle arguments = new Bundle();
        arguments.putSerializable("registro", registro);
        setArguments(arguments);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // requireArguments throws if the fragment has no arguments at all.
        this.registro = (Registro) requireArguments().getSerializable("registro");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getLayoutInflater().inflate(R.layout.dialog_registro, null);
        builder.setView(view);
        EditText daysField = view.findViewById(R.id.numeroDias);
        EditText departureField = view.findViewById(R.id.fechaSalida);
        EditText deliveryField = view.findViewById(R.id.fechaEntrega);
        EditText contractField = view.findViewById(R.id.fechaContrato);
        EditText nameField = view.findViewById(R.id.nombre);
        EditText advanceField = view.findViewById(R.id.anticipo);
        EditText costField = view.findViewById(R.id.costoTotal);
        EditText destinationField = view.findViewById(R.id.destino);
        EditText commentsField = view.findViewById(R.id.comentarios);
        AutoCompleteTextView vehicleField = view.findViewById(R.id.vehiculo);
        String[] vehicles = {"URVAN25", "URVAN23", "URVANDELUIS", "AUTOBUS", "AVEO25", "URVANDEJUAN", "ESTACAS", "OTROS"};
        vehicleField.setAdapter(new ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, vehicles));
        // Vehicle field works as a read-only dropdown
        vehicleField.setInputType(InputType.TYPE_NULL);
        vehicleField.setKeyListener(null);
        vehicleField.setCursorVisible(false);
        vehicleField.setFocusable(false);
        vehicleField.setFocusableInTouchMode(false);
        // With typing and focus disabled, a click is the only interaction, and it goes to
        // DropdownClickListener with kind 3.
        vehicleField.setOnClickListener(new DropdownClickListener(vehicleField, 3));
        // All three date fields share RegistroClickListener kind 0 with this fragment, each
        // passing itself as the field to fill.
        departureField.setOnClickListener(new RegistroClickListener(0, this, departureField));
        deliveryField.setOnClickListener(new RegistroClickListener(0, this, deliveryField));
        contractField.setOnClickListener(new RegistroClickListener(0, this, contractField));
        CheckBox cancelledCheck = view.findViewById(R.id.cancelado);
        CheckBox rescheduledCheck = view.findViewById(R.id.reagendado);
        // Edit mode. Numbers go through String.valueOf, so a count or amount of 0 shows as "0"
        // rather than blank.
        if (registro != null) {
            cancelledCheck.setVisibility(View.VISIBLE);
            rescheduledCheck.setVisibility(View.VISIBLE);
            cancelledCheck.setChecked(registro.isCancelado());
            rescheduledCheck.setChecked(registro.isReagendado());
            // The listeners are attached after setChecked, so loading the saved state does not
            // trigger them. Kinds 0 and 1 tell the two boxes apart.
            cancelledCheck.setOnCheckedChangeListener(new ExclusiveCheckListener(rescheduledCheck, 0));
            rescheduledCheck.setOnCheckedChangeListener(new ExclusiveCheckListener(cancelledCheck, 1));
            daysField.setText(String.valueOf(registro.getNumeroDias()));
            departureField.setText(registro.getFechaSalida());
            deliveryField.setText(registro.getFechaEntrega());
            contractField.setText(registro.getFechaContrato());
            nameField.setText(registro.getNombre());
            advanceField.setText(String.valueOf(registro.getAnticipo()));
            costField.setText(String.valueOf(registro.getCostoTotal()));
            vehicleField.setText(registro.getVehiculo());
            destinationField.setText(registro.getDestino());
            commentsField.setText(registro.getComentarios());
        } else {
            // A new record has no cancelled or rescheduled state to edit.
            cancelledCheck.setVisibility(View.GONE);
            rescheduledCheck.setVisibility(View.GONE);
        }
        // Guardar's handling has to come from DialogShowListener, which receives the dialog and
        // all fields when the dialog is shown.
        builder.setPositiveButton("Guardar", null);
        builder.setNegativeButton("Cancelar", null);
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogShowListener(this, dialog, vehicleField, cancelledCheck, rescheduledCheck, nameField, departureField, deliveryField, contractField, daysField, advanceField, costField, destinationField, commentsField, vehicles));
        // create() has built the window; requireNonNull fails at once if it is missing.
        Window window = Objects.requireNonNull(dialog.getWindow());
        // Resize the dialog when the keyboard is shown
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return dialog;
    }
}
