package res;

import com.gps.locationtracker.phonetracker.phonefinder.location.R;

/** The view ids of the SDK's layouts, as its code names them. */
public final class ViewIds {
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
    public static final int custom_adsLoadingView = R.id.custom_adsLoadingView;

    private ViewIds() {
    }
}
