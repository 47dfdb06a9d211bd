/*
 * Hands an Intent or a URL string, together with the stored a_2.a callback, to Objects.onNotNull.
 * The first argument to that call is field f of the callback's enclosing instance, this$0. With
 * kind 0 the argument is cast to Intent, and with any other kind to String. In both cases a b_2 is
 * built from a tag (4 for the Intent, 3 for the string), the callback and the argument.
 */
package smaato.consumers;

import android.content.Intent;

import com.smaato.sdk.core.browser.a_2;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;

public final class BrowserUrlConsumer implements Consumer {
    public final int kind;
    public final a_2.a callback;

    /**
     * The callback comes first and kind second.
     */
    public BrowserUrlConsumer(a_2.a callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        a_2.a callback = this.callback;
        // A kind that does not match the argument's type fails at the cast with
        // ClassCastException.
        switch (kind) {
            case 0:
                Intent intent = (Intent) obj;
                Objects.onNotNull(callback.this$0.f, new com.smaato.sdk.banner.view.b_2(4, callback, intent));
                return;
            default:
                String url = (String) obj;
                Objects.onNotNull(callback.this$0.f, new com.smaato.sdk.banner.view.b_2(3, callback, url));
                return;
        }
    }
}
