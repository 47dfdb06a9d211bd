/*
 * Sends analytics and tracking data. There are events for API actions, feedback, notifications,
 * permissions and user info, each keyed by an IKTrackingConst enum action name. There are also
 * attribution campaign values and events, user properties, generic events built from a Bundle or
 * from string pairs, crash keys and crash logs, and a push token. Several calls come as overloads
 * where the longer form adds optional fields. Parameters marked nullable may be passed as null.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;

import com.dortalor.android.sdk.data.dto.pub.IKAdjustAttribution;
import com.dortalor.android.sdk.data.dto.pub.IKTrackingConst;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TrackingService {
    /**
     * Short form of the API action event; the seven-argument overload below adds a region and
     * requestFromRebid, both nullable.
     */
    void sendTrackingApi(
            @NotNull IKTrackingConst.ApiActionName actionName,
            @Nullable String singleId,
            @Nullable String tmaxPeriod,
            @Nullable String appVersion,
            @Nullable String bundle
    );
    void sendTrackingApi(
            @NotNull IKTrackingConst.ApiActionName actionName,
            @Nullable String singleId,
            @Nullable String tmaxPeriod,
            @Nullable String appVersion,
            @Nullable String bundle,
            @Nullable String region,
            @Nullable String requestFromRebid
    );
    /**
     * Records a feedback action with an optional amount given as a string.
     */
    void sendTrackingFeedback( @NotNull IKTrackingConst.FeedbackActionName actionName, @Nullable String amount);
    /**
     * Records a notification action; both status and token may be null.
     */
    void sendTrackingNotification( @NotNull IKTrackingConst.NotificationActionName actionName, @Nullable String status, @Nullable String token);
    /**
     * Form without a permission status; the four-argument overload below adds a nullable
     * PermissionStatus.
     */
    void sendTrackingPermission(@NotNull IKTrackingConst.PermissionActionName actionName,
                                @Nullable String typePermission,
                                @Nullable String typeScreen );
    void sendTrackingPermission(@NotNull IKTrackingConst.PermissionActionName actionName,
                                @Nullable String typePermission,
                                @Nullable String typeScreen,
                                @Nullable IKTrackingConst.PermissionStatus status );
    /**
     * Records a user info action; country, event token and revenue are all optional strings.
     */
    void sendTrackingUserInfo(@NotNull IKTrackingConst.InfoActionName actionName,
                              @Nullable String country,
                              @Nullable String adjEventToken,
                              @Nullable String eventRevenue);


    /**
     * Records an attribution value under the given key; both arguments must be non-null.
     */
    void trackingAdjustCamp(@NotNull String keyAdjust, @NotNull IKAdjustAttribution value);
    /**
     * Varargs of key-value string pairs; a caller may pass none, which gives an empty array rather
     * than null.
     */
    void trackingAdjustEvent( @NotNull String keyFire, @NotNull Pair<String, String>... param);

    /**
     * The Context may be null here, unlike in setAdjustPushToken.
     */
    void setUserProperty(@Nullable Context context, @NotNull String key, @NotNull String value);

    /**
     * Takes the same pair-based shape as trackingAdjustEvent and the last sendTracking overload;
     * the interface does not say which backend each one reaches.
     */
    void logEvent(@NotNull String keyFire, @NotNull Pair<String, String>... param);
    /**
     * Bundle-based counterpart of sendTracking(String, Pair...), which takes string pairs instead.
     */
    void sendTracking(@NotNull String eventName, @NotNull Bundle properties);
    /**
     * Bundle-based counterpart of logEvent(String, Pair...).
     */
    void logEvent(@NotNull String eventName, @NotNull Bundle properties);
    /**
     * The pair values use a wildcard type, so they may be of any type, not only String.
     */
    void setCrashlyticsCustomKeys(@NotNull Pair<String, ?>... param);
    /**
     * Reports a throwable under a tag; both are required.
     */
    void logCrash(@NotNull String tag, @NotNull Throwable e);
    void sendTracking(@NotNull String eventName, @NotNull Pair<String, String>... properties);

    /**
     * Needs a non-null Context as well as the token.
     */
    void setAdjustPushToken(@NotNull Context context, @NotNull String token);
}
