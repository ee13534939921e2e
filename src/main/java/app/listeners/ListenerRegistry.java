/*
 * Holds listeners in a copy-on-write set and a volatile n owner visible across threads.
 */
package app.listeners;

import androidx.activity.n;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerRegistry {
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    public volatile n callbackOwner;
}
