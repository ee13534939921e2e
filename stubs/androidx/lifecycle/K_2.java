// Stand-in for a shrunk AndroidX saved-state holder named by the carried androidx.activity.e_2:
// a saves its state into a new Bundle.
package androidx.lifecycle;

import android.os.Bundle;

public class K_2 {
    public static Bundle a(K_2 holder) {
        return new Bundle();
    }
}
