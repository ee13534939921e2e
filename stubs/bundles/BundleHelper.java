// Stand-in for the shrunk AndroidX Bundle helper used by the carried app.results pieces.
package bundles;

import android.os.Bundle;
import android.os.Parcelable;

public final class BundleHelper {
    public static Parcelable getParcelable(Bundle bundle, String key) {
        return bundle.getParcelable(key);
    }
}
