/*
 * Static one-line wrappers around Android APIs for activity transitions, ad topics, ad measurement
 * and stylus handwriting, so each direct platform call sits in one place. Callers own every object
 * passed in; none is stored.
 */
package app.ad.dispatch;

import android.adservices.measurement.MeasurementManager;
import android.adservices.topics.GetTopicsRequest;
import android.net.Uri;
import android.os.OutcomeReceiver;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.search.SearchBar;

import java.util.concurrent.Executor;

public final class PlatformApis {
  public static void suppressOpenTransition(AppCompatActivity activity) {
    // Passing 0 for both the enter and exit animation resources makes the opening transition run
    // with no animation; the close variant below does the same for closing.
    activity.overrideActivityTransition(
        AppCompatActivity.OVERRIDE_TRANSITION_OPEN, 0, 0);
  }

  public static void suppressCloseTransition(AppCompatActivity activity) {
    activity.overrideActivityTransition(
        AppCompatActivity.OVERRIDE_TRANSITION_CLOSE, 0, 0);
  }

  public static GetTopicsRequest.Builder newTopicsRequestBuilder() {
    return new GetTopicsRequest.Builder();
  }

  public static void registerMeasurementSource(
      MeasurementManager measurementManager,
      Uri sourceUri,
      Executor executor,
      OutcomeReceiver callback) {
    // A null input event registers the source as a view event rather than a click event.
    measurementManager.registerSource(sourceUri, /* inputEvent= */ null, executor, callback);
  }

  public static GetTopicsRequest.Builder withAppLovinAdsSdk(GetTopicsRequest.Builder builder) {
    // Returns the builder from setAdsSdkName so calls can be chained; the name is a fixed string,
    // not a parameter.
    return builder.setAdsSdkName("AppLovin");
  }

  public static void enableHandwritingDelegate(EditText editText) {
    editText.setIsHandwritingDelegate(true);
  }

  public static void setHandwritingOffsets(SearchBar searchBar, float offsetLeft, float offsetRight) {
    // Only the left and right handwriting bounds are widened.
    searchBar.setHandwritingBoundsOffsets(offsetLeft, /*top*/ 0, offsetRight, /*bottom*/ 0);
  }
}
