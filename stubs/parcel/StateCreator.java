// Stand-in for the shrunk AndroidX Parcelable.Creator of the carried app.state.AbsSavedState: an
// AbsSavedState read back from a parcel is the empty state.
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.state.AbsSavedState;

public final class StateCreator implements Parcelable.Creator<AbsSavedState> {
    public final int kind;

    public StateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public AbsSavedState createFromParcel(Parcel source) {
        // Ignores source, unlike AndroidX, which reads it.
        return AbsSavedState.EMPTY_STATE;
    }

    @Override
    public AbsSavedState[] newArray(int size) {
        return new AbsSavedState[size];
    }
}
