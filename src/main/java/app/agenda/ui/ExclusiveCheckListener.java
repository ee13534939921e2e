package app.agenda.ui;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/**
 * Modes 0 and 1 uncheck the other box whenever this one becomes checked, so two boxes stay
 * mutually exclusive; other modes forward the event to the chip's stored listener.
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
            default:
                Chip chip = (Chip) this.box;
                // The chip's listener may be unset; the event is then dropped.
                CompoundButton.OnCheckedChangeListener listener = chip.o;
                if (listener != null) {
                    listener.onCheckedChanged(buttonView, isChecked);
                }
                return;
        }
    }
}
