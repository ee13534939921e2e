// Stand-in for the Realtime Database's Query (see FirebaseDatabase): a read of one path, its
// children ordered by key or by one child's value.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

public class Query {
    final FirebaseDatabase database;
    final String path;
    final String orderBy;

    Query(FirebaseDatabase database, String path, String orderBy) {
        this.database = database;
        this.path = path;
        this.orderBy = orderBy;
    }

    public Query orderByChild(String child) {
        return new Query(database, path, child);
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(database, path);
    }

    /** Reads the value now and hands it to the listener on the main looper. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        DataSnapshot snapshot = snapshot();
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }

    DataSnapshot snapshot() {
        return new DataSnapshot(path.substring(path.lastIndexOf('/') + 1), database.read(path), orderBy);
    }
}
