/*
 * Logs the outcome of the asynchronous FCM POST under the FcmNotificationBuilder tag: transport
 * failures with the exception message, and completed responses with their body text whatever the
 * status code.
 */
package prilano;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class FcmSendCallback implements Callback {

  @Override
  public void onFailure(Call call, IOException e) {
    Log.e("FcmNotificationBuilder", "onFailure: " + e.getMessage());
  }

  @Override
  public void onResponse(Call call, Response response)
      throws IOException {
    Log.e("FcmNotificationBuilder", "onResponse: " + response.body().string());
  }
}
