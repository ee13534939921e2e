// Stand-in for the Firebase Realtime Database client (not served by the registry): one in-memory
// JSON tree for the whole process, with the members the app calls. Reads and writes go to the
// tree at once; listeners and task callbacks reach the app on the main looper, as the real
// client's do.
package com.google.firebase.database;

import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private final Map<String, Object> root = new TreeMap<>();
    private long lastPushTime;

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    /** A new child key, unique in this process and ordered by creation time. */
    synchronized String pushKey() {
        lastPushTime = Math.max(System.currentTimeMillis(), lastPushTime + 1);
        return "-" + Long.toString(lastPushTime, 36);
    }

    /** A copy of the value at path: a Map for an object node, null where there is nothing. */
    synchronized Object read(String path) {
        Object node = root;
        // A leading or doubled slash leaves an empty segment, which reads as nothing here;
        // Firebase skips empty segments.
        for (String part : path.split("/")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(part) : null;
        }
        return DataSnapshot.copy(node);
    }

    /** Replaces the value at path; null removes it, and objects left empty go with it. */
    synchronized void write(String path, Object value) {
        put(root, path.split("/"), 0, DataSnapshot.toStored(value));
    }

    @SuppressWarnings("unchecked")
    private static void put(Map<String, Object> node, String[] parts, int index, Object value) {
        String key = parts[index];
        if (index == parts.length - 1) {
            if (value == null) {
                node.remove(key);
            } else {
                node.put(key, value);
            }
            return;
        }
        Object child = node.get(key);
        Map<String, Object> map = child instanceof Map ? (Map<String, Object>) child : new TreeMap<>();
        put(map, parts, index + 1, value);
        if (map.isEmpty()) {
            node.remove(key);
        } else {
            node.put(key, map);
        }
    }
}
