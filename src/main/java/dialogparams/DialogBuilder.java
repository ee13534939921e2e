package dialogparams;

import android.content.DialogInterface;
import android.view.View;

/**
 * What a dialog shows; DialogLauncher builds the dialog from it.
 */
public final class DialogBuilder {
    public CharSequence title;
    public CharSequence message;
    public CharSequence[] items;
    public DialogInterface.OnClickListener itemsListener;
    public View view;
    public CharSequence negativeButtonText;
}
