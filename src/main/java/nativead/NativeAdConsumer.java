/*
 * Routes a view-model callback by its type tag. Type 0 casts the value to AdResponse and passes it
 * to NativeAdViewModel.h; any other type casts it to Throwable and passes it to
 * NativeAdViewModel.g.
 */
package nativead;

import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.nativead.viewmodel.NativeAdViewModel;

public final class NativeAdConsumer implements Consumer {
    public final int type;
    public final NativeAdViewModel viewModel;

    public NativeAdConsumer(NativeAdViewModel nativeAdViewModel, int type) {
        this.type = type;
        this.viewModel = nativeAdViewModel;
    }

    @Override
    public final void accept(Object object) {
        int kind = this.type;
        NativeAdViewModel nativeAdViewModel = this.viewModel;
        // If the value's class does not match the tag, the cast throws ClassCastException.
        switch (kind) {
            case 0: {
                NativeAdViewModel.h(nativeAdViewModel, (AdResponse)object);
                return;
            }
            default: {
                NativeAdViewModel.g(nativeAdViewModel, (Throwable)object);
                return;
            }
        }
    }
}
