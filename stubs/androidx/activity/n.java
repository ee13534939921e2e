// Stand-in for the shrunk AndroidX ComponentActivity named by the carried androidx.activity.e_2 and
// app.listeners pieces: c saves the state of an F into a new Bundle.
package androidx.activity;

import android.os.Bundle;

import androidx.fragment.app.F;

public class n {
    public static Bundle c(F state) {
        return new Bundle();
    }
}
