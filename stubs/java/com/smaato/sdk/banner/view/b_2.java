// Stand-in for an R8 lambda group of the Smaato SDK (obfuscated, not served): the browser steps that
// hand a url (mode 3) or an outside-app intent (mode 4) to the browser's screen.
package com.smaato.sdk.banner.view;

import android.content.Intent;
import com.smaato.sdk.core.browser.a_2;
import com.smaato.sdk.core.util.fi.Consumer;

public final class b_2 implements Consumer {
    private final int mode;
    private final Object argument;

    public b_2(int mode, Object holder, Object argument) {
        this.mode = mode;
        this.argument = argument;
    }

    @Override
    public void accept(Object screen) {
        if (mode == 4) {
            ((a_2.Screen) screen).openExternal((Intent) argument);
        } else {
            ((a_2.Screen) screen).showUrl((String) argument);
        }
    }
}
