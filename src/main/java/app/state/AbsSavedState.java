/*
 * Base for saved view state that wraps the parent's Parcelable state, with EMPTY_STATE meaning
 * there is no parent state.
 */
package app.state;

import parcel.StateCreator;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class AbsSavedState implements Parcelable {

    public static final EmptyState EMPTY_STATE = new EmptyState();

    public final Parcelable superState;

    public static final Creator<AbsSavedState> CREATOR = new StateCreator(3);

    public AbsSavedState() {
        this.superState = null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.superState, flags);
    }

    public AbsSavedState(Parcelable superState) {
        if (superState == null) {
            // null is rejected, so a caller with no parent state must pass EMPTY_STATE instead.
            throw new IllegalArgumentException("superState must not be null");
        }
        // EMPTY_STATE is stored as null, so writeToParcel writes null for it.
        this.superState = superState == EMPTY_STATE ? null : superState;
    }

    public AbsSavedState(Parcel source, ClassLoader loader) {
        Parcelable superState = source.readParcelable(loader);
        // A null read back from the parcel becomes EMPTY_STATE, so a restored instance never holds
        // null.
        this.superState = superState != null ? superState : EMPTY_STATE;
    }
}
