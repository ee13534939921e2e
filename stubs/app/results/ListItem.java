// Stand-in for the shrunk AndroidX ActivityResultRegistry used by the carried app.results pieces:
// request codes, launched keys, callbacks and results by key.
package app.results;

import android.os.Bundle;

import contracts.ResultContract;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class ListItem {
    public final Map<String, Integer> requestCodes = new HashMap<>();
    public final Set<String> launchedKeys = new HashSet<>();
    public final Map<String, RegisteredCallback> callbacks = new HashMap<>();
    public final Map<String, Object> parsedResults = new HashMap<>();
    public final Bundle pendingResults = new Bundle();

    public abstract void onLaunch(int requestCode, ResultContract contract, Object input);

    public final void unregister(String key) {
        // Dropped even for a launched key; AndroidX keeps that one.
        requestCodes.remove(key);
        launchedKeys.remove(key);
        callbacks.remove(key);
        parsedResults.remove(key);
        pendingResults.remove(key);
    }
}
