// Stand-in for an R8 lambda group of the Smaato SDK (obfuscated, not served): once a click-through is
// handed to the system, the success action runs (mode 15).
package com.smaato.sdk.core.mvvm.repository;

import com.smaato.sdk.core.util.fi.Consumer;

public final class a_2 implements Consumer {
    private final Object action;

    public a_2(int mode, Object holder, Object action) {
        this.action = action;
    }

    @Override
    public void accept(Object intent) {
        ((Runnable) action).run();
    }
}
