/*
 * Builds the Retrofit instances the screens use and declares the backend's endpoints. getClient
 * reads MyApplication's baseUrl on each call and builds a new Retrofit around it. Every area
 * getter returns that result, so they all share one server, one Gson converter and one callback
 * thread. ApiService carries the endpoints, each either a POST with a JsonObject body or a GET
 * with one query parameter; ApiInterface repeats the addUser endpoint on its own.
 */
package api;

import android.content.Context;

import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's backend client: Retrofit with the Gson converter on MyApplication's baseUrl (the
 * remote-config server_url). Each call is on a path of its own, named after the method; the
 * factories, one per part of the backend the screens talk to, all reach that one server. Replies
 * come back on the main thread, as Retrofit delivers them on Android.
 */
public final class ApiClient {

    /**
     * Holds static factories only, so no instance is ever made.
     */
    private ApiClient() {
    }

    /**
     * A new Retrofit is built on every call, so a change to baseUrl takes effect on the next call.
     */
    public static Retrofit getClient(Context context) {
        String baseUrl = MyApplication.getInstance().baseUrl;
        // Retrofit rejects a base URL whose path does not end in /, so one is added: a base of
        // x/api becomes x/api/, and addUser then resolves to x/api/addUser rather than x/addUser.
        // enqueue callbacks are posted through a Handler on the main looper.
        return new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                .build();
    }

    /**
     * All six area getters return getClient's result unchanged, so sending one area to another
     * server would mean changing only that getter's body.
     */
    public static Retrofit getFriendsClient(Context context) {
        return getClient(context);
    }

    public static Retrofit getGroupClient(Context context) {
        return getClient(context);
    }

    public static Retrofit getZoneClient(Context context) {
        return getClient(context);
    }

    public static Retrofit getSavedPlaceClient(Context context) {
        return getClient(context);
    }

    public static Retrofit getMessageClient(Context context) {
        return getClient(context);
    }

    public static Retrofit getChatRecordClient(Context context) {
        return getClient(context);
    }

    /** The backend calls; each returns the server's JSON reply. */
    public interface ApiService {
        /**
         * Relative paths resolve against the base URL, and each POST body is the JsonObject
         * serialized by Gson.
         */
        @POST("addUser")
        Call<JsonObject> addUser(@Body JsonObject body);

        @POST("addFriends")
        Call<JsonObject> addFriends(@Body JsonObject body);

        @POST("editFriend")
        Call<JsonObject> editFriend(@Body JsonObject body);

        @POST("acceptFriend")
        Call<JsonObject> acceptFriend(@Body JsonObject body);

        @POST("rejectFriend")
        Call<JsonObject> rejectFriend(@Body JsonObject body);

        @POST("getPendingFriendRequest")
        Call<JsonObject> getPendingFriendRequest(@Body JsonObject body);

        @POST("deleteFriends")
        Call<JsonObject> deleteFriends(@Body JsonObject body);

        @POST("setMyTracking")
        Call<JsonObject> setMyTracking(@Body JsonObject body);

        @POST("startTracking")
        Call<JsonObject> startTracking(@Body JsonObject body);

        @POST("stopTracking")
        Call<JsonObject> stopTracking(@Body JsonObject body);

        @POST("addChatRecordTime")
        Call<JsonObject> addChatRecordTime(@Body JsonObject body);

        @POST("getChatHistory")
        Call<JsonObject> getChatHistory(@Body JsonObject body);

        @POST("markAllReadMessages")
        Call<JsonObject> markAllReadMessages(@Body JsonObject body);

        @POST("sendMessage")
        Call<JsonObject> sendMessage(@Body JsonObject body);

        @POST("sendNotification")
        Call<JsonObject> sendNotification(@Body JsonObject body);

        @POST("createGroup")
        Call<JsonObject> createGroup(@Body JsonObject body);

        @POST("joinGroup")
        Call<JsonObject> joinGroup(@Body JsonObject body);

        @POST("getGroup")
        Call<JsonObject> getGroup(@Body JsonObject body);

        @POST("getGroupMemberInfo")
        Call<JsonObject> getGroupMemberInfo(@Body JsonObject body);

        @POST("updateGroup")
        Call<JsonObject> updateGroup(@Body JsonObject body);

        @POST("leaveGroup")
        Call<JsonObject> leaveGroup(@Body JsonObject body);

        @POST("deleteGroup")
        Call<JsonObject> deleteGroup(@Body JsonObject body);

        @POST("getHistory")
        Call<JsonObject> getHistory(@Body JsonObject body);

        @POST("addZone")
        Call<JsonObject> addZone(@Body JsonObject body);

        @POST("editZone")
        Call<JsonObject> editZone(@Body JsonObject body);

        @POST("getZone")
        Call<JsonObject> getZone(@Body JsonObject body);

        @POST("enableZoneNotification")
        Call<JsonObject> enableZoneNotification(@Body JsonObject body);

        @POST("disableZoneNotification")
        Call<JsonObject> disableZoneNotification(@Body JsonObject body);

        @POST("deleteZone")
        Call<JsonObject> deleteZone(@Body JsonObject body);

        @POST("addSavedPlace")
        Call<JsonObject> addSavedPlace(@Body JsonObject body);

        @POST("getSavedPlace")
        Call<JsonObject> getSavedPlace(@Body JsonObject body);

        /**
         * GET calls send their code as a query parameter instead of a body: getFriends with x
         * requests getFriends?myCode=x.
         */
        @GET("getFriends")
        Call<JsonObject> getFriends(@Query("myCode") String myCode);

        @GET("getDisconnectedFriends")
        Call<JsonObject> getDisconnectedFriends(@Query("myCode") String myCode);

        @GET("getUnreadMessage")
        Call<JsonObject> getUnreadMessage(@Query("userCode") String userCode);
    }

    /** The start-up registration call of the splash screen. */
    public interface ApiInterface {
        /**
         * Uses the same path and body as ApiService.addUser.
         */
        @POST("addUser")
        Call<JsonObject> addUser(@Body JsonObject body);
    }
}
