/*
 * Lets one full-screen native layout switch between three arrangements, each a container holding
 * its own set of asset views. Each display method first calls showOnly to pick the visible
 * container. It then points the inherited asset slots (title, body, media and the rest) at that
 * container's views, so the network binder fills whichever arrangement is shown. The layout's own
 * asset views are recorded once, on the first display call of any kind, and the normal arrangement
 * binds back to that record.
 */
package com.dortalor.android.sdk.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A full-screen native layout with three arrangements of the ad (square, portrait, normal), each in
 * its own container with its own views. {@link #displayContainerSquare()} and the others show one
 * container, hide the rest and bind the layout's asset views to that container's views.
 */
public class IkmWALF extends IkmWidgetAdLayout {
    /**
     * Starts as DEFAULT, and none of the display methods below read it, so the caller chooses the
     * arrangement by which display method it calls.
     */
    private IkmWALFType ikmWALFType = IkmWALFType.DEFAULT;
    /**
     * Any container may be left null: showOnly skips a null one, and if the requested container is
     * null, every non-null container goes GONE.
     */
    private View containerNor;
    private View containerPor;
    private View containerSquare;
    private View customAnimateView;
    /**
     * Square set: displayContainerSquare copies all nine of these into the inherited asset slots,
     * nulls included, so an unset view here clears that asset slot.
     */
    private View customAnimateView2;
    private View titleViewSquare;
    private View bodyViewSquare;
    private View callToActionViewSquare;
    private View iconViewSquare;
    private IkmWidgetMediaView mediaViewSquare;
    private View storeViewSquare;
    private View starRatingViewSquare;
    private View priceViewSquare;
    private View advertiserViewSquare;
    /**
     * Portrait set, copied into the asset slots by displayContainerPor in the same way as the
     * square set.
     */
    private View titleViewPor;
    private View bodyViewPor;
    private View callToActionViewPor;
    private View iconViewPor;
    private IkmWidgetMediaView mediaViewPor;
    private View storeViewPor;
    private View starRatingViewPor;
    private View priceViewPor;
    private View advertiserViewPor;
    /**
     * Second portrait set: it has only these six views, with no media, price or advertiser, and
     * each one replaces its portrait counterpart only when non-null.
     */
    private View titleViewPor2;
    private View bodyViewPor2;
    private View callToActionViewPor2;
    private View iconViewPor2;
    private View storeViewPor2;
    private View starRatingViewPor2;
    /** The layout's own asset views, kept from before the first arrangement shows, for the normal one. */
    private View[] ownViews;

    public IkmWALF(Context context) {
        super(context);
    }

    public IkmWALF(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IkmWALF(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public IkmWALFType getIkmWALFType() { return ikmWALFType; }
    public void setIkmWALFType(IkmWALFType type) { ikmWALFType = type; }
    /**
     * Plain accessors: a container or view changed here takes effect only at the next display
     * call, because that is when the asset slots are reassigned.
     */
    public View getContainerNor() { return containerNor; }
    public void setContainerNor(View view) { containerNor = view; }
    public View getContainerPor() { return containerPor; }
    public void setContainerPor(View view) { containerPor = view; }
    public View getContainerSquare() { return containerSquare; }
    public void setContainerSquare(View view) { containerSquare = view; }
    /** The call-to-action views of the portrait arrangement that appear with a delay. */
    public View getCustomAnimateView() { return customAnimateView; }
    public void setCustomAnimateView(View view) { customAnimateView = view; }
    public View getCustomAnimateView2() { return customAnimateView2; }
    public void setCustomAnimateView2(View view) { customAnimateView2 = view; }
    public View getTitleViewSquare() { return titleViewSquare; }
    public void setTitleViewSquare(View view) { titleViewSquare = view; }
    public View getBodyViewSquare() { return bodyViewSquare; }
    public void setBodyViewSquare(View view) { bodyViewSquare = view; }
    public View getCallToActionViewSquare() { return callToActionViewSquare; }
    public void setCallToActionViewSquare(View view) { callToActionViewSquare = view; }
    public View getIconViewSquare() { return iconViewSquare; }
    public void setIconViewSquare(View view) { iconViewSquare = view; }
    public IkmWidgetMediaView getMediaViewSquare() { return mediaViewSquare; }
    public void setMediaViewSquare(IkmWidgetMediaView view) { mediaViewSquare = view; }
    public View getStoreViewSquare() { return storeViewSquare; }
    public void setStoreViewSquare(View view) { storeViewSquare = view; }
    public View getStarRatingViewSquare() { return starRatingViewSquare; }
    public void setStarRatingViewSquare(View view) { starRatingViewSquare = view; }
    public View getPriceViewSquare() { return priceViewSquare; }
    public void setPriceViewSquare(View view) { priceViewSquare = view; }
    public View getAdvertiserViewSquare() { return advertiserViewSquare; }
    public void setAdvertiserViewSquare(View view) { advertiserViewSquare = view; }
    public View getTitleViewPor() { return titleViewPor; }
    public void setTitleViewPor(View view) { titleViewPor = view; }
    public View getBodyViewPor() { return bodyViewPor; }
    public void setBodyViewPor(View view) { bodyViewPor = view; }
    public View getCallToActionViewPor() { return callToActionViewPor; }
    public void setCallToActionViewPor(View view) { callToActionViewPor = view; }
    public View getIconViewPor() { return iconViewPor; }
    public void setIconViewPor(View view) { iconViewPor = view; }
    public IkmWidgetMediaView getMediaViewPor() { return mediaViewPor; }
    public void setMediaViewPor(IkmWidgetMediaView view) { mediaViewPor = view; }
    public View getStoreViewPor() { return storeViewPor; }
    public void setStoreViewPor(View view) { storeViewPor = view; }
    public View getStarRatingViewPor() { return starRatingViewPor; }
    public void setStarRatingViewPor(View view) { starRatingViewPor = view; }
    public View getPriceViewPor() { return priceViewPor; }
    public void setPriceViewPor(View view) { priceViewPor = view; }
    public View getAdvertiserViewPor() { return advertiserViewPor; }
    public void setAdvertiserViewPor(View view) { advertiserViewPor = view; }
    public View getTitleViewPor2() { return titleViewPor2; }
    public void setTitleViewPor2(View view) { titleViewPor2 = view; }
    public View getBodyViewPor2() { return bodyViewPor2; }
    public void setBodyViewPor2(View view) { bodyViewPor2 = view; }
    public View getCallToActionViewPor2() { return callToActionViewPor2; }
    public void setCallToActionViewPor2(View view) { callToActionViewPor2 = view; }
    public View getIconViewPor2() { return iconViewPor2; }
    public void setIconViewPor2(View view) { iconViewPor2 = view; }
    public View getStoreViewPor2() { return storeViewPor2; }
    public void setStoreViewPor2(View view) { storeViewPor2 = view; }
    public View getStarRatingViewPor2() { return starRatingViewPor2; }
    public void setStarRatingViewPor2(View view) { starRatingViewPor2 = view; }

    /**
     * The record is taken only while ownViews is null, so it holds the asset views the layout had
     * at its first display call, and later setter changes are not recorded.
     */
    private void showOnly(View shown) {
        if (ownViews == null) ownViews = new View[]{getTitleView(), getBodyView(), getCallToActionView(), getIconView(),
                getMediaView(), getStoreView(), getStarRatingView(), getPriceView(), getAdvertiserView()};
        // A container is matched by identity with the requested one. The others become GONE rather
        // than INVISIBLE, so they take no space in the layout.
        for (View container : new View[]{containerNor, containerPor, containerSquare}) {
            if (container != null) container.setVisibility(container == shown ? View.VISIBLE : View.GONE);
        }
    }

    /** Shows the square arrangement. */
    public void displayContainerSquare() {
        // showOnly must run before the setters below: on a first call it records the current asset
        // views, and running it afterwards would record the square views as the layout's own.
        showOnly(containerSquare);
        setTitleView(titleViewSquare);
        setBodyView(bodyViewSquare);
        setCallToActionView(callToActionViewSquare);
        setIconView(iconViewSquare);
        setMediaView(mediaViewSquare);
        setStoreView(storeViewSquare);
        setStarRatingView(starRatingViewSquare);
        setPriceView(priceViewSquare);
        setAdvertiserView(advertiserViewSquare);
    }

    /** Shows the portrait arrangement (with its second set of views where the layout has them). */
    public void displayContainerPor() {
        showOnly(containerPor);
        setTitleView(titleViewPor);
        setBodyView(bodyViewPor);
        setCallToActionView(callToActionViewPor);
        setIconView(iconViewPor);
        setMediaView(mediaViewPor);
        setStoreView(storeViewPor);
        setStarRatingView(starRatingViewPor);
        setPriceView(priceViewPor);
        setAdvertiserView(advertiserViewPor);
        // Example: with titleViewPor P and titleViewPor2 Q, the title slot ends as Q; with Q null,
        // it stays P.
        if (titleViewPor2 != null) setTitleView(titleViewPor2);
        if (bodyViewPor2 != null) setBodyView(bodyViewPor2);
        if (callToActionViewPor2 != null) setCallToActionView(callToActionViewPor2);
        if (iconViewPor2 != null) setIconView(iconViewPor2);
        if (storeViewPor2 != null) setStoreView(storeViewPor2);
        if (starRatingViewPor2 != null) setStarRatingView(starRatingViewPor2);
    }

    /** Shows the normal arrangement, whose views are the layout's own. */
    public void displayContainerNor() {
        // showOnly runs first and fills ownViews, so the array reads below never see null.
        // Example: with the app's title view T set, calling displayContainerSquare and then
        // displayContainerNor puts T back in the title slot.
        showOnly(containerNor);
        setTitleView(ownViews[0]);
        setBodyView(ownViews[1]);
        setCallToActionView(ownViews[2]);
        setIconView(ownViews[3]);
        // The cast holds because slot 4 was read from getMediaView, which returns an
        // IkmWidgetMediaView.
        setMediaView((IkmWidgetMediaView) ownViews[4]);
        setStoreView(ownViews[5]);
        setStarRatingView(ownViews[6]);
        setPriceView(ownViews[7]);
        setAdvertiserView(ownViews[8]);
    }
}
