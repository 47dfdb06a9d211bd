// Stand-in for the Firebase Realtime Database's error (see FirebaseDatabase); the in-memory tree cancels
// no read, so none is made.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
