package app.agenda.ui;

import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * Modes 0 and 1 uncheck the other box whenever this one becomes checked, so two boxes stay
 * mutually exclusive.
 */
public final class ExclusiveCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckBox box;
    public final int mode;

    public ExclusiveCheckListener(CheckBox box, int mode) {
        this.mode = mode;
        this.box = box;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            case 0:
                if (isChecked) {
                    box.setChecked(false);
                }
                return;
            case 1:
                if (isChecked) {
                    box.setChecked(false);
                }
                return;
        }
    }
}
