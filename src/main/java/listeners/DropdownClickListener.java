package listeners;

import android.view.View;
import android.widget.AutoCompleteTextView;

/**
 * Opens the list of a read-only dropdown field when it is tapped.
 */
public final class DropdownClickListener implements View.OnClickListener {
    public final AutoCompleteTextView field;
    public final int kind;

    public DropdownClickListener(AutoCompleteTextView field, int kind) {
        this.field = field;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // A read-only field never reaches the typing threshold that opens the list, so the list is
        // opened here.
        field.showDropDown();
    }
}
