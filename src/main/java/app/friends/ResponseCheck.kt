package app.friends

import android.util.Log
import com.google.gson.Gson
import retrofit2.Response

/** Logs a backend reply (its error body, then its body as JSON) under [tag]; true when the call succeeded. */
fun isApiSuccessful(response: Response<*>, gson: Gson, tag: String): Boolean {
    Log.e(tag, "error" + response.errorBody())
    Log.e(tag, gson.toJson(response.body()))
    return response.isSuccessful
}

/** The same check as a reply's own step (MessagingActivity): true when the call succeeded with a body. */
fun <T> Response<T>.status(tag: String): Boolean = isApiSuccessful(this, Gson(), tag) && body() != null
