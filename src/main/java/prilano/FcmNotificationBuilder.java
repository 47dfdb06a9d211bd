/*
 * Collects notification fields through chained setters, turns them into a JSON body and posts it
 * to the FCM send endpoint with an OAuth2 bearer token. send() fetches the token first, then
 * builds the payload, then enqueues the request on a new OkHttpClient, and FcmSendCallback handles
 * the reply.
 */
package prilano;

import com.google.auth.oauth2.GoogleCredentials;
import com.google.auth.oauth2.OAuth2Credentials;

import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class FcmNotificationBuilder {

  public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

  public String username;
  public String uid;
  public String title;
  public String message;
  public String firebaseToken;
  public String receiverFirebaseToken;
  public boolean chatNotification;

  /**
   * Loads service-account credentials from a JSON key file at a fixed relative path, scopes them
   * to Firebase messaging and refreshes them if needed, so the returned token is current. A
   * missing file or a failed refresh surfaces as IOException.
   */
  public static String fetchAccessToken() throws IOException {
    OAuth2Credentials credentials;
    try (FileInputStream keyStream = new FileInputStream("path/to/serviceAccountKey.json")) {
      credentials = GoogleCredentials
          .fromStream(keyStream)
          .createScoped("https://www.googleapis.com/auth/firebase.messaging");
    }
    // Runs after try-with-resources has closed the key stream, which is fine because the
    // credentials have already been parsed.
    credentials.refreshIfExpired();
    return credentials.getAccessToken().getTokenValue();
  }

  /**
   * Returns an empty builder, so any field that is never set stays null.
   */
  public static FcmNotificationBuilder initialize() {
    return new FcmNotificationBuilder();
  }

  public FcmNotificationBuilder title(String title) {
    this.title = title;
    return this;
  }

  public FcmNotificationBuilder message(String message) {
    this.message = message;
    return this;
  }

  public FcmNotificationBuilder username(String username) {
    this.username = username;
    return this;
  }

  public FcmNotificationBuilder uid(String uid) {
    this.uid = uid;
    return this;
  }

  public FcmNotificationBuilder firebaseToken(String firebaseToken) {
    this.firebaseToken = firebaseToken;
    return this;
  }

  public FcmNotificationBuilder receiverFirebaseToken(String receiverFirebaseToken) {
    this.receiverFirebaseToken = receiverFirebaseToken;
    return this;
  }

  public FcmNotificationBuilder isChatNotification(boolean chatNotification) {
    this.chatNotification = chatNotification;
    return this;
  }

  public final JSONObject buildPayload() throws JSONException {
    JSONObject payload = new JSONObject();
    // Only the receiver token sits at the top level; every other field is nested under data. With
    // org.json, putting a null value removes the key, so unset string fields are left out, while
    // is_chat_notification is always present and defaults to false.
    payload.put("to", receiverFirebaseToken);

    JSONObject data = new JSONObject();
    data.put("title", title);
    data.put("text", message);
    data.put("username", username);
    data.put("uid", uid);
    data.put("fcm_token", firebaseToken);
    data.put("is_chat_notification", chatNotification);

    payload.put("data", data);

    return payload;
  }

  /**
   * Sends asynchronously, and FcmSendCallback only logs the HTTP result. JSON errors and an
   * IOException from fetching the token are printed and swallowed.
   */
  public void send() {
    try {
      String accessToken = fetchAccessToken();
      buildPayload();

      RequestBody body = RequestBody.create(
          MEDIA_TYPE_JSON, buildPayload().toString());

      Request request = new Request.Builder()
          .addHeader("Authorization", "Bearer " + accessToken)
          .addHeader("Content-Type", "application/json")
          .url("https://fcm.googleapis.com/fcm/send")
          .post(body)
          .build();

      // enqueue returns at once, and the outcome arrives later in FcmSendCallback on OkHttp's
      // dispatcher thread.
      new OkHttpClient().newCall(request).enqueue(new FcmSendCallback());
    } catch (JSONException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}
