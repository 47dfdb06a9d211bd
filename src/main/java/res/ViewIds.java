/*
 * Copies view ids from the app's generated R.id into static constants of the res package, so
 * callers can name them through ViewIds rather than R. Every field is a direct R.id reference, so
 * renaming or deleting an id in the resources breaks the build of this class rather than failing
 * at run time. The fields fall into prefix groups (ikAs, interAd_, openAd_, custom_ and the
 * native-layout ids below) with no logic between them, and the private constructor keeps the class
 * from being instantiated.
 */
package res;

import com.gps.locationtracker.phonetracker.phonefinder.location.R;

/** The view ids of the SDK's layouts, as its code names them. */
public final class ViewIds {
    /**
     * An id names a view only within the layout that declares it; findViewById with an id that is
     * absent from the inflated layout returns null, so code using these constants must pair each
     * one with the layout that holds it.
     */
    public static final int ikAsFullScreenContainer = R.id.ikAsFullScreenContainer;
    public static final int ikAsTransContainer = R.id.ikAsTransContainer;
    public static final int textClock = R.id.textClock;
    public static final int tvDateTime = R.id.tvDateTime;
    public static final int ikAsContainerContent = R.id.ikAsContainerContent;
    public static final int ikAsIcon = R.id.ikAsIcon;
    public static final int ikAsTitle = R.id.ikAsTitle;
    public static final int ikAsClose = R.id.ikAsClose;
    public static final int ikAsDescription = R.id.ikAsDescription;
    public static final int ikAsImage = R.id.ikAsImage;
    public static final int ikAsTvAction = R.id.ikAsTvAction;
    /**
     * The interAd_ and openAd_ groups are separate ids, even for parts that appear to play the
     * same role in the two layouts, so code written for one layout cannot find views in the other.
     */
    public static final int interAd_containerAds = R.id.interAd_containerAds;
    public static final int interAd_loadingAds = R.id.interAd_loadingAds;
    public static final int interAd_closeContainer = R.id.interAd_closeContainer;
    public static final int interAd_timeAdText = R.id.interAd_timeAdText;
    public static final int adLoading_Action = R.id.adLoading_Action;
    public static final int custom_appIcon = R.id.custom_appIcon;
    public static final int custom_appText = R.id.custom_appText;
    public static final int custom_close_container = R.id.custom_close_container;
    public static final int custom_close_btn = R.id.custom_close_btn;
    public static final int openAd_containerAds = R.id.openAd_containerAds;
    public static final int openAd_loadingAds = R.id.openAd_loadingAds;
    /**
     * The last id before the native-layout group; it is a separate constant from
     * custom_containerAds and custom_close_container, even though the names are alike.
     */
    public static final int custom_adsLoadingView = R.id.custom_adsLoadingView;

    // The native ad layouts' views (layout_native_full and the app's native layouts).
    public static final int applovinBtnCallAction = R.id.applovinBtnCallAction;
    /**
     * The Por, Por2 and Square suffixes give separate ids for elements of the same name, such as a
     * body, headline or media view, so code must pick the suffix used by the layout it inflated;
     * the plain-named id will not find the suffixed view.
     */
    public static final int custom_actionContainerPor = R.id.custom_actionContainerPor;
    public static final int custom_actionContainerPor2 = R.id.custom_actionContainerPor2;
    public static final int custom_app_icon = R.id.custom_app_icon;
    public static final int custom_app_iconPor = R.id.custom_app_iconPor;
    public static final int custom_app_iconPor2 = R.id.custom_app_iconPor2;
    public static final int custom_app_iconSquare = R.id.custom_app_iconSquare;
    public static final int custom_body = R.id.custom_body;
    public static final int custom_bodyPor = R.id.custom_bodyPor;
    public static final int custom_bodyPor2 = R.id.custom_bodyPor2;
    public static final int custom_bodySquare = R.id.custom_bodySquare;
    public static final int custom_call_to_action = R.id.custom_call_to_action;
    public static final int custom_call_to_actionPor = R.id.custom_call_to_actionPor;
    public static final int custom_call_to_actionPor2 = R.id.custom_call_to_actionPor2;
    public static final int custom_call_to_actionSquare = R.id.custom_call_to_actionSquare;
    public static final int custom_containerAds = R.id.custom_containerAds;
    public static final int custom_containerAdsPor = R.id.custom_containerAdsPor;
    public static final int custom_containerAdsSquare = R.id.custom_containerAdsSquare;
    public static final int custom_headline = R.id.custom_headline;
    public static final int custom_headlinePor = R.id.custom_headlinePor;
    public static final int custom_headlinePor2 = R.id.custom_headlinePor2;
    public static final int custom_headlineSquare = R.id.custom_headlineSquare;
    public static final int custom_media = R.id.custom_media;
    public static final int custom_mediaPor = R.id.custom_mediaPor;
    public static final int custom_mediaSquare = R.id.custom_mediaSquare;
    public static final int custom_rate = R.id.custom_rate;
    /**
     * Not every element has every suffix: rate and store have Por2 and Square forms but no plain
     * Por one, so code asking for custom_ratePor finds nothing to name.
     */
    public static final int custom_ratePor2 = R.id.custom_ratePor2;
    public static final int custom_rateSquare = R.id.custom_rateSquare;
    public static final int custom_store = R.id.custom_store;
    public static final int custom_storePor2 = R.id.custom_storePor2;
    public static final int custom_storeSquare = R.id.custom_storeSquare;

    /**
     * A private constructor with no body: the class only holds constants.
     */
    private ViewIds() {
    }
}
