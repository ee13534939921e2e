// Stand-in for the shrunk AndroidX pairing of a contract and its callback, kept by
// app.results.ListItem.
package app.results;

import contracts.ResultContract;

public final class RegisteredCallback {
    public final ResultContract contract;
    public final ResultCallback callback;

    public RegisteredCallback(ResultContract contract, ResultCallback callback) {
        this.contract = contract;
        this.callback = callback;
    }
}
