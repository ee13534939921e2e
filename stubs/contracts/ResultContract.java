// Stand-in for the shrunk AndroidX ActivityResultContract named by the carried app.results pieces.
package contracts;

import android.content.Intent;

public interface ResultContract {
    Object parseResult(int resultCode, Intent data);
}
