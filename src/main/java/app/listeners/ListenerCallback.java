/*
 * Single-method callback; onAttached receives an n passed in as its owner.
 */
package app.listeners;

import androidx.activity.n;

public interface ListenerCallback {
    void onAttached(n owner);
}
