// Stand-in for Firebase Remote Config's fetch handler (see FirebaseRemoteConfig): b, the step after a
// fetched container is stored, answers with the fetch's response.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigFetchHandler {
    public static Task<Object> b(FetchResponse response, ConfigContainer container) {
        return Tasks.forResult(response);
    }

    public static class FetchResponse {
    }
}
