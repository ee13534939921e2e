/*
 * Handles two click actions, chosen by kind. Kind 0 expects a RecordDialogFragment owner and an
 * EditText target, and opens a date picker whose choice DatePickerListener writes into that field.
 * Any other kind expects a RegistroAdapter owner and a Registro target, and shows a read-only
 * dialog listing the record's fields as formatted HTML. Passing the wrong owner or target type
 * fails with a ClassCastException at click time.
 */
package app.agenda.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.text.Html;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.elredor.agenda2.Registro;

import java.util.Calendar;

public final class RegistroClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object target;
    /**
     * A value of 0 selects the date picker; every other value selects the detail dialog.
     */
    public final int kind;

    public RegistroClickListener(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Fragment fragment = (RecordDialogFragment) this.owner;
                Calendar calendar = Calendar.getInstance();
                Activity activity = fragment.requireActivity();
                DatePickerListener listener = new DatePickerListener((EditText) target);
                // The picker opens on the current date. Calendar.MONTH is zero-based, as
                // DatePickerDialog expects, and DatePickerListener adds the 1 back.
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog picker = new DatePickerDialog(activity, listener, year, month, day);
                picker.show();
                return;
            default:
                // The builder needs a Context, which it takes from the adapter's activity field.
                AlertDialog.Builder builder = new AlertDialog.Builder(((RegistroAdapter) this.owner).activity);
                builder.setTitle("Detalles del Registro");
                String message = "<b>Nombre:</b> ";
                Registro registro = (Registro) target;
                String nombre = registro.getNombre();
                // Any null text field appears as this dash instead of the word null.
                String dash = "—";
                StringBuilder html = new StringBuilder(message).append(nombre == null ? dash : nombre);
                html = html.append("<br><br>");
                html = html.append("<b>Fecha de salida:</b> ");
                String fechaSalida = registro.getFechaSalida();
                html = html.append(fechaSalida == null ? dash : fechaSalida);
                html = html.append("<br>");
                html = html.append("<b>Fecha de entrega:</b> ");
                String fechaEntrega = registro.getFechaEntrega();
                html = html.append(fechaEntrega == null ? dash : fechaEntrega);
                html = html.append("<br>");
                html = html.append("<b>Fecha del contrato:</b> ");
                String fechaContrato = registro.getFechaContrato();
                html = html.append(fechaContrato == null ? dash : fechaContrato);
                html = html.append("<br><br>");
                html = html.append("<b>Número de días:</b> ");
                int numeroDias = registro.getNumeroDias();
                // Numbers use Java's default conversion, so a day count of 3 shows as 3 and an
                // advance of 1500 shows as 1500.0.
                html = html.append(String.valueOf(Integer.valueOf(numeroDias)));
                html = html.append("<br>");
                html = html.append("<b>Anticipo:</b> $");
                double anticipo = registro.getAnticipo();
                html = html.append(String.valueOf(Double.valueOf(anticipo)));
                html = html.append("<br>");
                html = html.append("<b>Costo total:</b> $");
                double costoTotal = registro.getCostoTotal();
                html = html.append(String.valueOf(Double.valueOf(costoTotal)));
                html = html.append("<br><br>");
                html = html.append("<b>Vehículo:</b> ");
                String vehiculo = registro.getVehiculo();
                html = html.append(vehiculo == null ? dash : vehiculo);
                html = html.append("<br>");
                html = html.append("<b>Destino:</b> ");
                String destino = registro.getDestino();
                html = html.append(destino == null ? dash : destino);
                html = html.append("<br><br>");
                html = html.append("<b>Comentarios:</b><br>");
                String comentarios = registro.getComentarios();
                html = html.append(comentarios == null ? dash : comentarios);
                String resultHtml = html.toString();
                // fromHtml turns the b and br tags into bold labels and line breaks in the dialog
                // message.
                builder.setMessage(Html.fromHtml(resultHtml));
                // A null listener still closes the dialog, because AlertDialog buttons dismiss it
                // by default.
                builder.setPositiveButton("Cerrar", null);
                builder.show();
                return;
        }
    }
}
