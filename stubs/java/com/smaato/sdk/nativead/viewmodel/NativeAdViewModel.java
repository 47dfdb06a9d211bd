// Stand-in for the Smaato SDK's native-ad view model (not served): it keeps the last response or error.
package com.smaato.sdk.nativead.viewmodel;

import com.smaato.sdk.core.mvvm.model.AdResponse;

public final class NativeAdViewModel {
    public AdResponse response;
    public Throwable error;

    public static void h(NativeAdViewModel viewModel, AdResponse response) {
        viewModel.response = response;
        viewModel.error = null;
    }

    public static void g(NativeAdViewModel viewModel, Throwable error) {
        viewModel.error = error;
    }
}
