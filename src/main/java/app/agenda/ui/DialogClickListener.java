package app.agenda.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import com.elredor.agenda2.MainActivity;
import com.elredor.agenda2.Registro;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object payload;
    public final MainActivity activity;

    public DialogClickListener(MainActivity mainActivity, Object obj, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
        this.payload = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Object obj = this.payload;
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0:
                // The row index points into the same array the dialog was built from, so the two
                // must stay identical.
                String vehicle = ((String[]) obj)[which];
                if (vehicle.equals("Todos")) {
                    mainActivity.filterRegistros(mainActivity.etSearch.getText().toString().trim());
                } else {
                    // Match both the search text and the chosen vehicle
                    String lowerCase = mainActivity.etSearch.getText().toString().trim().toLowerCase();
                    ArrayList arrayList = new ArrayList();
                    // The name must contain the lowercased search text, ignoring case, so an empty
                    // search matches every named record. Records with no name or no vehicle are
                    // skipped. For example, search "ana" with URVAN23 keeps "Mariana" on
                    // "urvan23".
                    for (Registro registro : (ArrayList<Registro>) mainActivity.registros) {
                        if (registro.getNombre() != null && registro.getNombre().toLowerCase().contains(lowerCase) && registro.getVehiculo() != null && registro.getVehiculo().equalsIgnoreCase(vehicle)) {
                            // Each match is wrapped as a type 0 item carrying the record, and its
                            // label is left unset.
                            ListItem listItem = new ListItem();
                            listItem.type = 0;
                            listItem.registro = registro;
                            arrayList.add(listItem);
                        }
                    }
                    RegistroAdapter recordAdapter = mainActivity.registrosAdapter;
                    // The adapter's items are replaced in place, and then the whole list is
                    // redrawn.
                    recordAdapter.items.clear();
                    recordAdapter.items.addAll(arrayList);
                    recordAdapter.notifyDataSetChanged();
                    mainActivity.searchActive = true;
                }
                break;
            default:
                String email = ((EditText) obj).getText().toString().trim();
                if (!email.isEmpty()) {
                    FirebaseDatabase.getInstance().getReference("UsuariosPermitidos").child(email.replace(".", "_")).setValue(Boolean.TRUE).addOnSuccessListener(new SaveEmailListener(mainActivity)).addOnFailureListener(new SaveEmailListener(mainActivity));
                }
                break;
        }
    }
}
