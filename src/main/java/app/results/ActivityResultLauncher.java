/*
 * Starts a registered result contract. launch looks up the request code stored under key in the
 * registry, records key in launchedKeys, and hands code, contract and input to onLaunch. Both mode
 * branches run the same steps, so mode does not change behavior here. An unregistered key throws
 * IllegalStateException naming the contract and input, and unregister forwards the key to the
 * registry.
 */
package app.results;

import contracts.ResultContract;

public final class ActivityResultLauncher extends BaseLauncher {
    public final int mode;
    public final ListItem registry;
    public final String key;
    public final ResultContract contract;

    public ActivityResultLauncher(ListItem registry, String key, ResultContract contract, int mode) {
        this.mode = mode;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public final void launch(Object input) {
        switch (mode) {
            case 0: {
                ListItem registry = this.registry;
                // A missing key yields null and falls through to the exception below; stored codes
                // are read as Number and narrowed with intValue.
                Number requestCode = (Number) registry.requestCodes.get(key);
                if (requestCode != null) {
                    // Key is marked launched before onLaunch runs and removed again if it throws,
                    // so a launch that throws leaves key out of launchedKeys.
                    registry.launchedKeys.add(key);
                    try {
                        registry.onLaunch(requestCode.intValue(), contract, input);
                        return;
                    } catch (Exception e) {
                        registry.launchedKeys.remove(key);
                        throw e;
                    }
                }
                StringBuilder sb = new StringBuilder("Attempting to launch an unregistered ActivityResultLauncher with contract ");
                sb.append(contract);
                sb.append(" and input ");
                sb.append(input);
                sb.append(". You must ensure the ActivityResultLauncher is registered before calling launch().");
                throw new IllegalStateException(sb.toString().toString());
            }
            default: {
                ListItem registry = this.registry;
                Number requestCode = (Number) registry.requestCodes.get(key);
                if (requestCode != null) {
                    registry.launchedKeys.add(key);
                    try {
                        registry.onLaunch(requestCode.intValue(), contract, input);
                        return;
                    } catch (Exception e) {
                        registry.launchedKeys.remove(key);
                        throw e;
                    }
                }
                StringBuilder sb = new StringBuilder("Attempting to launch an unregistered ActivityResultLauncher with contract ");
                sb.append(contract);
                sb.append(" and input ");
                sb.append(input);
                sb.append(". You must ensure the ActivityResultLauncher is registered before calling launch().");
                throw new IllegalStateException(sb.toString().toString());
            }
        }
    }

    /**
     * Delegates entirely to the registry; this object holds no state of its own to clear.
     */
    public void unregister() {
        registry.unregister(key);
    }
}
