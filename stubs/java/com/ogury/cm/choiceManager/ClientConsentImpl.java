// Stand-in for the Ogury consent manager's client consent (not served). No Ogury consent form runs here, so its outlined task does nothing.
package com.ogury.cm.choiceManager;

import android.content.Context;

public class ClientConsentImpl {
    public static void a(ClientConsentImpl target, Context context) {
    }
}
