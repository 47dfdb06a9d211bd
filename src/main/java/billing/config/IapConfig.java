/*
 * Extends IapConfigBase with a licenseKey default, and re-declares the product-list methods with
 * raw ArrayList return types.
 */
package billing.config;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface IapConfig extends IapConfigBase {

    default @NotNull String licenseKey() { return DefaultLicenseKey.licenseKey(this); }

    @Override
    @NotNull ArrayList listProductIDsSubscription();

    @Override
    @NotNull ArrayList listProductIDsPurchase();

    @Override
    @NotNull ArrayList listProductIDsRemoveAd();

    @Override
    @NotNull ArrayList listProductIDsCanPurchaseMultiTime();

    @Override
    boolean getEnableIAPFunction();

    final class DefaultLicenseKey {
        /**
         * Ignores its config argument and returns the same constant empty string every time. An
         * implementation that needs a key must override licenseKey.
         */
        public static @NotNull String licenseKey(@NotNull IapConfig config) {
            return "";
        }
    }

}
