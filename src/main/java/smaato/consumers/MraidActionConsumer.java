/*
 * Delivers one string, fixed at construction, to the object it receives. The kind field (cases 0
 * to 17, anything else by default) decides the argument's type and the call made. Kinds 0 to 9 and
 * 15 to 17 pass the string and the argument to static helpers on browser, web view client, MRAID
 * and VAST classes. Kinds 10 to 14 call a method on the argument itself. The default wraps the
 * string in a VastElementLoadingException and logs it through a VastElementPresenter.
 */
package smaato.consumers;

import android.widget.TextView;

import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.ResizeManager;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.widget.element.VastElementLoadingException;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

public final class MraidActionConsumer implements Consumer {
    public final int kind;
    public final String argument;

    /**
     * The string comes first and kind second.
     */
    public MraidActionConsumer(String argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        String argument = this.argument;
        // The object's runtime type must match the chosen case; for example, kind 1 with anything
        // other than a TextView throws ClassCastException at the cast.
        switch (kind) {
            case 0:
                SmaatoSdkBrowserActivity.c(argument, (com.smaato.sdk.core.browser.a_2) obj);
                return;
            case 1:
                SmaatoSdkBrowserActivity.j(argument, (TextView) obj);
                return;
            case 2:
                BaseWebViewClient.a(argument, (BaseWebViewClient.WebViewClientCallback) obj);
                return;
            case 3:
                BaseWebViewClient.d(argument, (BaseWebViewClient.WebViewClientCallback) obj);
                return;
            // Kinds 4 to 6 each give the string, together with a BiConsumer, to a different
            // MraidJsMethods helper.
            case 4:
                MraidJsMethods.c(argument, (BiConsumer) obj);
                return;
            case 5:
                MraidJsMethods.f(argument, (BiConsumer) obj);
                return;
            case 6:
                MraidJsMethods.g(argument, (BiConsumer) obj);
                return;
            // Kinds 7 to 9 do the same with MraidInteractor helpers and its Callback.
            case 7:
                MraidInteractor.e(argument, (MraidInteractor.Callback) obj);
                return;
            case 8:
                MraidInteractor.p(argument, (MraidInteractor.Callback) obj);
                return;
            case 9:
                MraidInteractor.h(argument, (MraidInteractor.Callback) obj);
                return;
            // Kinds 10 and 11 behave identically: the string is passed unchanged to a nested
            // Consumer.
            case 10:
                ((Consumer) obj).accept(argument);
                return;
            case 11:
                ((Consumer) obj).accept(argument);
                return;
            case 12:
                ((ResizeManager.Listener) obj).onResizeFailed(argument);
                return;
            case 13:
                ((RichMediaWebView.Callback) obj).onUrlClicked(argument);
                return;
            // Reports the string as an ad violation under the fixed type AUTO_REDIRECT.
            case 14:
                ((RichMediaWebView.Callback) obj).onAdViolation("AUTO_REDIRECT", argument);
                return;
            case 15:
                VastElementPresenterImpl.c(argument, (VastElementPresenter.Listener) obj);
                return;
            // Kinds 16 and 17 go through VastElementView helpers, while kind 15 goes through
            // VastElementPresenterImpl with a presenter listener instead.
            case 16:
                VastElementView.f(argument, (VastElementPresenter) obj);
                return;
            case 17:
                VastElementView.d(argument, (VastElementPresenter) obj);
                return;
            // Any kind above 17 or below 0 ends up here. For example, kind 18 with argument s
            // builds new VastElementLoadingException(s) and passes it to logError.
            default:
                ((VastElementPresenter) obj).logError(new VastElementLoadingException(argument));
                return;
        }
    }
}
