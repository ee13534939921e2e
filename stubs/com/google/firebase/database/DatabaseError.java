// Stand-in for the Realtime Database's DatabaseError (see FirebaseDatabase): the in-memory tree
// never cancels a read, so nothing creates one.
package com.google.firebase.database;

public class DatabaseError {
}
