// Stand-in for the Realtime Database's DatabaseReference (see FirebaseDatabase).
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path, null);
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(database, path + "/" + name);
    }

    /** A reference under a new unique key; nothing is written until setValue. */
    public DatabaseReference push() {
        return child(database.pushKey());
    }

    public String getKey() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** Stores a String, Boolean, Number, Map or bean (by its getters); null removes the node. */
    public Task<Void> setValue(Object value) {
        database.write(path, value);
        // Already complete when returned; Firebase's task completes once the server confirms.
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    public Task<DataSnapshot> get() {
        return Tasks.forResult(snapshot());
    }
}
