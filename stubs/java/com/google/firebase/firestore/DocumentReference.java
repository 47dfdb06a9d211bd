// Stand-in for a Cloud Firestore document (see FirebaseFirestore).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads and writes the in-memory maps under a lock on FirebaseFirestore, and both tasks have
 * already succeeded. Firestore completes them only after its local and server work.
 */
public class DocumentReference {
    private final CollectionReference collection;
    private final String id;

    DocumentReference(CollectionReference collection, String id) {
        this.collection = collection;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /** Replaces the whole document with the given fields. */
    public Task<Void> set(Map<String, ?> data) {
        synchronized (collection.firestore) {
            Map<String, Map<String, Object>> docs = collection.firestore.collections.get(collection.path);
            if (docs == null) {
                docs = new LinkedHashMap<>();
                collection.firestore.collections.put(collection.path, docs);
            }
            docs.put(id, new LinkedHashMap<>(data));
        }
        return Tasks.forResult(null);
    }

    public Task<DocumentSnapshot> get() {
        synchronized (collection.firestore) {
            Map<String, Map<String, Object>> docs = collection.firestore.collections.get(collection.path);
            Map<String, Object> data = docs == null ? null : docs.get(id);
            return Tasks.forResult(new DocumentSnapshot(id, data == null ? null : new LinkedHashMap<>(data)));
        }
    }
}
