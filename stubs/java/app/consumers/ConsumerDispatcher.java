// Stand-in for the Smaato SDK's merged view consumers (R8 lambda group, not served), of which only
// kind 20 is named here: it shows the interstitial's close button. Other kinds do nothing.
package app.consumers;

import android.view.View;
import com.smaato.sdk.core.util.fi.Consumer;

public final class ConsumerDispatcher implements Consumer<View> {
    private final int kind;

    public ConsumerDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(View view) {
        if (kind == 20) view.setVisibility(View.VISIBLE);
    }
}
