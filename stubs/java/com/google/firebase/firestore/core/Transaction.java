// Stand-in for Cloud Firestore's transaction (not served). There is no Firestore server here: b, the
// continuation of a finished write, hands that task on.
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.Task;

public class Transaction {
    public static Task<?> b(Transaction transaction, Task<?> task) {
        return task;
    }
}
