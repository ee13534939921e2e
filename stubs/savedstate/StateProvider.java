// Stand-in for the shrunk AndroidX SavedStateProvider that the carried androidx.activity.e_2
// implements.
package savedstate;

import android.os.Bundle;

public interface StateProvider {
    Bundle saveState();
}
