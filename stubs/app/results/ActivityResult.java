// Stand-in for the shrunk AndroidX ActivityResult read by the carried app.results pieces.
package app.results;

import android.content.Intent;

public class ActivityResult {
    public int resultCode;
    public Intent data;
}
