// Stand-in for Cloud Firestore's auth credentials provider (not served): b keeps the auth provider
// that the Deferred hands over once it is available.
package com.google.firebase.firestore.auth;

import com.google.firebase.inject.Provider;

public class FirebaseAuthCredentialsProvider {
    private Provider<?> authProvider;

    public static void b(FirebaseAuthCredentialsProvider credentials, Provider<?> provider) {
        credentials.authProvider = provider;
    }
}
