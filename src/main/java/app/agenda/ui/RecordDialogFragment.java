package app.agenda.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.elredor.agenda2.Registro;

import listeners.DropdownClickListener;

import java.util.Objects;

public final class RecordDialogFragment extends DialogFragment {
    public Registro registro;

    // The no-argument form is the one the system uses to rebuild the dialog after a rotation or
    // a process restore; the record then comes back from the arguments.
    public RecordDialogFragment() {
    }

    public RecordDialogFragment(Registro registro) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("registro", registro);
        setArguments(arguments);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        this.registro = (Registro) requireArguments().getSerializable("registro");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getLayoutInflater().inflate(2131492913, null);
        builder.setView(view);
        EditText editText = (EditText) view.findViewById(2131296463);
        EditText editText2 = (EditText) view.findViewById(2131296461);
        EditText editText3 = (EditText) view.findViewById(2131296460);
        EditText editText4 = (EditText) view.findViewById(2131296459);
        EditText editText5 = (EditText) view.findViewById(2131296462);
        EditText editText6 = (EditText) view.findViewById(2131296455);
        EditText editText7 = (EditText) view.findViewById(2131296457);
        EditText editText8 = (EditText) view.findViewById(2131296458);
        EditText editText9 = (EditText) view.findViewById(2131296456);
        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) view.findViewById(2131296464);
        String[] vehicles = {"URVAN25", "URVAN23", "URVANDELUIS", "AUTOBUS", "AVEO25", "URVANDEJUAN", "ESTACAS", "OTROS"};
        autoCompleteTextView.setAdapter(new ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, vehicles));
        // Vehicle field works as a read-only dropdown
        autoCompleteTextView.setInputType(0);
        autoCompleteTextView.setKeyListener(null);
        autoCompleteTextView.setCursorVisible(false);
        autoCompleteTextView.setFocusable(false);
        autoCompleteTextView.setFocusableInTouchMode(false);
        autoCompleteTextView.setOnClickListener(new DropdownClickListener(autoCompleteTextView, 3));
        editText2.setOnClickListener(new RegistroClickListener(0, this, editText2));
        editText3.setOnClickListener(new RegistroClickListener(0, this, editText3));
        editText4.setOnClickListener(new RegistroClickListener(0, this, editText4));
        CheckBox checkBox = (CheckBox) view.findViewById(2131296383);
        CheckBox checkBox2 = (CheckBox) view.findViewById(2131296384);
        Registro registro = this.registro;
        if (registro != null) {
            checkBox.setVisibility(0);
            checkBox2.setVisibility(0);
            checkBox.setChecked(registro.isCancelado());
            checkBox2.setChecked(registro.isReagendado());
            checkBox.setOnCheckedChangeListener(new ExclusiveCheckListener(checkBox2, 0));
            checkBox2.setOnCheckedChangeListener(new ExclusiveCheckListener(checkBox, 1));
            editText.setText(String.valueOf(registro.getNumeroDias()));
            editText2.setText(registro.getFechaSalida());
            editText3.setText(registro.getFechaEntrega());
            editText4.setText(registro.getFechaContrato());
            editText5.setText(registro.getNombre());
            editText6.setText(String.valueOf(registro.getAnticipo()));
            editText7.setText(String.valueOf(registro.getCostoTotal()));
            autoCompleteTextView.setText(registro.getVehiculo());
            editText8.setText(registro.getDestino());
            editText9.setText(registro.getComentarios());
        } else {
            checkBox.setVisibility(8);
            checkBox2.setVisibility(8);
        }
        builder.setPositiveButton("Guardar", null);
        builder.setNegativeButton("Cancelar", null);
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogShowListener(this, dialog, autoCompleteTextView, checkBox, checkBox2, editText5, editText2, editText3, editText4, editText, editText6, editText7, editText8, editText9, vehicles));
        Window window = (Window) Objects.requireNonNull(dialog.getWindow());
        // Resize the dialog when the keyboard is shown
        window.setSoftInputMode(16);
        return dialog;
    }
}
