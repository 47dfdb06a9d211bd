// Stand-in for a Cloud Firestore collection (see FirebaseFirestore).
package com.google.firebase.firestore;

/**
 * Only document(id) is offered, unlike Firestore's collection.
 */
public class CollectionReference {
    final FirebaseFirestore firestore;
    final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public DocumentReference document(String id) {
        return new DocumentReference(this, id);
    }
}
