/*
 * Ties one key's callback to its lifecycle owner. ON_START registers the callback with its
 * contract and delivers any result already waiting for key. ON_STOP removes the registration,
 * ON_DESTROY unregisters key in the registry, and other events are ignored.
 */
package app.results;

import androidx.lifecycle.m_2;
import androidx.lifecycle.r_2;
import androidx.lifecycle.t_2;

import bundles.BundleHelper;

import contracts.ResultContract;

public final class ActivityResultObserver implements r_2 {
    public final ListItem registry;
    public final String key;
    public final ResultCallback callback;
    public final ResultContract contract;

    public ActivityResultObserver(ListItem registry, String key, ResultCallback callback, ResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public final void a(t_2 source, m_2 event) {
        if (m_2.ON_START.equals(event)) {
            registry.callbacks.put(key, new RegisteredCallback(contract, callback));
            // containsKey is used rather than a null check, so a stored null result is still
            // delivered; it is removed before the callback so it is delivered once.
            if (registry.parsedResults.containsKey(key)) {
                Object result = registry.parsedResults.get(key);
                registry.parsedResults.remove(key);
                callback.onResult(result);
            }
            // A raw result saved in the pendingResults bundle is parsed through contract from its
            // resultCode and data before delivery.
            ActivityResult pendingResult = (ActivityResult) BundleHelper.getParcelable(registry.pendingResults, key);
            if (pendingResult != null) {
                registry.pendingResults.remove(key);
                callback.onResult(contract.parseResult(pendingResult.resultCode, pendingResult.data));
            }
        } else if (m_2.ON_STOP.equals(event)) {
            registry.callbacks.remove(key);
        } else if (m_2.ON_DESTROY.equals(event)) {
            registry.unregister(key);
        }
    }
}
