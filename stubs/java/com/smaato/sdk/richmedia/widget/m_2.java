// Stand-in for an R8 lambda group of the Smaato SDK (obfuscated, not served): it runs the action handed to it.
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.fi.Consumer;

public final class m_2 implements Consumer {
    public m_2(int mode) {
    }

    @Override
    public void accept(Object action) {
        ((Runnable) action).run();
    }
}
