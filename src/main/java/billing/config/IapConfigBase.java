/*
 * Contract for billing settings: four non-null lists of product ID strings, one per kind of
 * product, plus a boolean read through getEnableIAPFunction.
 */
package billing.config;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface IapConfigBase {

    @NotNull ArrayList<String> listProductIDsSubscription();

    @NotNull ArrayList<String> listProductIDsPurchase();

    @NotNull ArrayList<String> listProductIDsRemoveAd();

    @NotNull ArrayList<String> listProductIDsCanPurchaseMultiTime();

    boolean getEnableIAPFunction();

}
