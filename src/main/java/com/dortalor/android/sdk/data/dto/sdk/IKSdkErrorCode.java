/*
 * Gives each failure case for showing and loading ads a fixed numeric code and a readable message,
 * read through getCode and getMessage. Codes rise from 8001 to 8035 in declaration order, with
 * 9000 for the catch-all. FAIL_SHOW_AD is a second name for SHOWING_FAIL, not a separate constant,
 * so it is absent from values() and getEntries and returns code 8009.
 */
package com.dortalor.android.sdk.data.dto.sdk;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum IKSdkErrorCode {
    // Ads show
    CONTEXT_NOT_VALID(8001, "The provided context is not valid."),
    OTHER_ADS_SHOWING(8002, "Another ad is currently being displayed."),
    SHOW_ADS_FAST(8003, "Attempted to show ads too quickly."),
    NOT_VALID_ADS_TO_SHOW(8004, "No valid ad available to show."),
    ITEM_AD_BLOCK_SHOW(8005, "Ad block is being shown."),
    USER_PREMIUM(8006, "User is a premium member."),
    RUNNING_EXCEPTION(8007, "An exception occurred."),
    DISABLE_SHOW(8008, "Ad display is disabled in this position."),
    SHOWING_FAIL(8009, "Failed to display the ad."),
    SHOWING_TIME_OUT(8010, "Ad display timed out."),

    // Ads load
    LOAD_ADS_NOT_VALID(8011, "The ad load request is not valid."),
    LOAD_ADS_NAME_NULL(8012, "Ad name is null in the load request."),
    LOAD_ADS_ERROR(8013, "Error occurred while loading ads."),
    FAIL_CACHE(8014, "No cached ad could be taken to show."),

    /**
     * Codes skip 8015 and 8029; no constant uses them.
     */
    VIEW_AD_NULL(8016, "Ad view is null."),
    CONTEXT_NOT_ALIVE(8017, "The context is not alive."),
    NO_SCREEN_ID_AD(8018, "No screen ID associated with the ad."),
    DISABLE_PRELOAD(8019, "Preloading ads is disabled."),
    UNIT_AD_NOT_VALID(8020, "Ad unit is not valid."),
    VIEW_GROUP_NULL(8021, "View group is null."),
    READY_CURRENT_AD(8022, "Ad is ready to be shown."),
    CANT_LOAD_AD(8023, "Unable to load ad."),
    NO_DATA_TO_LOAD_AD(8024, "No data available to load ad."),
    NETWORK_AD_NOT_VALID_TO_LOAD(8025, "Network ad is not valid for loading."),
    VIEW_GROUP_NOT_VISIBLE(8026, "View group is not visible."),
    CURRENT_AD_LOADING(8027, "An ad is currently loading."),
    AD_NETWORK_NULL(8028, "Ad network is null."),
    NO_AD_FROM_SERVER(8030, "No ad received from the server."),
    LOADING_AD_TIMEOUT(8031, "Loading ad timed out."),
    AD_LAYOUT_NOT_SHOWN(8032, "Ad Layout not shown."),
    USER_EXIT_APP(8033, "user_exit_app."),

     INTERNET_ERROR(8034, "Internet error"),

    NETWORK_NOT_INITIALIZED(8035, " Network not initialized"),

    /**
     * OTHER uses 9000, outside the 8001 to 8035 block, for errors that no specific constant
     * covers.
     */
    OTHER(9000, "An unknown error occurred.");

    /** The failed show under the name the FairBid rewarded preload gives it. */
    public static final IKSdkErrorCode FAIL_SHOW_AD = SHOWING_FAIL;


    /**
     * Built once when the class initialises, so getEntries returns the same list on every call,
     * while values() returns a new array copy each time.
     */
    private static final EnumEntries<IKSdkErrorCode> ENTRIES = ((EnumEntries<IKSdkErrorCode>) kotlin.enums.EnumEntriesKt.enumEntries(values()));

    @NotNull
    public static EnumEntries<IKSdkErrorCode> getEntries() {
        return ENTRIES;
    }

    private final int code;
    @NotNull
    private final String message;

    /**
     * Runs once per constant when the enum class initialises, and code and message stay fixed
     * after that.
     */
    IKSdkErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * No two constants share a code, so scanning getEntries for a code finds at most one constant.
     */
    public final int getCode() {
        return code;
    }

    @NotNull
    public final String getMessage() {
        return message;
    }
}
