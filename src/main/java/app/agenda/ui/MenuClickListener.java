package app.agenda.ui;

import android.view.View;
import android.widget.EditText;

import com.elredor.agenda2.MainActivity;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

import dialogs.DialogLauncher;
import dialogparams.DialogBuilder;
import permissions.PermittedUsersListener;

public final class MenuClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public MenuClickListener(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0:
                String[] vehicles = {"Todos", "URVAN25", "URVAN23", "URVANDELUIS", "AUTOBUS", "AVEO25", "URVANDEJUAN", "ESTACAS", "OTROS"};
                DialogLauncher dialogLauncher = new DialogLauncher(mainActivity);
                ((DialogBuilder) dialogLauncher.params).title = "Filtrar por vehículo";
                DialogClickListener dialogClickListener = new DialogClickListener(mainActivity, vehicles, 0);
                DialogBuilder dialogBuilder = (DialogBuilder) dialogLauncher.params;
                dialogBuilder.items = vehicles;
                dialogBuilder.itemsListener = dialogClickListener;
                dialogLauncher.show();
                break;
            case 1:
                new RecordDialogFragment(null).show(mainActivity.getSupportFragmentManager(), "DialogoRegistro");
                break;
            case 2:
                DialogLauncher dialogLauncher2 = new DialogLauncher(mainActivity);
                DialogBuilder dialogBuilder2 = (DialogBuilder) dialogLauncher2.params;
                dialogBuilder2.title = "Cerrar sesión";
                dialogBuilder2.message = "¿Estás seguro de que quieres cerrar sesión?";
                dialogLauncher2.setPositiveButton("Sí", new ConfirmClickListener(mainActivity, 0));
                DialogBuilder dialogBuilder3 = (DialogBuilder) dialogLauncher2.params;
                dialogBuilder3.negativeButtonText = "Cancelar";
                dialogLauncher2.show();
                break;
            case 3:
                DialogLauncher dialogLauncher3 = new DialogLauncher(mainActivity);
                ((DialogBuilder) dialogLauncher3.params).title = "Agregar correo autorizado";
                EditText editText = new EditText(mainActivity);
                editText.setHint("correo@ejemplo.com");
                ((DialogBuilder) dialogLauncher3.params).view = editText;
                dialogLauncher3.setPositiveButton("Guardar", new DialogClickListener(mainActivity, editText, 1));
                DialogBuilder dialogBuilder4 = (DialogBuilder) dialogLauncher3.params;
                dialogBuilder4.negativeButtonText = "Cancelar";
                dialogLauncher3.show();
                break;
            default:
                Query reference = FirebaseDatabase.getInstance().getReference("UsuariosPermitidos");
                PermittedUsersListener permittedUsersListener = new PermittedUsersListener();
                permittedUsersListener.host = mainActivity;
                permittedUsersListener.query = reference;
                reference.addListenerForSingleValueEvent(permittedUsersListener);
                break;
        }
    }
}
