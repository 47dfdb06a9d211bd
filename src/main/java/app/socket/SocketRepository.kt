/*
 * SocketRepository keeps one Socket.IO client for the app, created from the application's base
 * URL. Callers emit events through it and detach listeners from it. initializeSocket must run
 * first, because activeUser and disableSocket force-unwrap mSocket. terminateSocketConnection
 * announces "destroy-user", disconnects, builds a new socket, announces "init-user" with the same
 * stored code, and then asks the main activity to re-verify friends and groups.
 */
package app.socket

import android.content.Context
import android.util.Log
import app.util.PrefsManager
import com.alteno.gpstracker.phonetracker.phonelocation.MyApplication
import io.socket.client.IO
import io.socket.client.Socket
import java.net.URISyntaxException
import org.json.JSONException
import org.json.JSONObject

//--------------------- Socket Repository for Active User Connectivity----------------

class SocketRepository {
    var mSocket: Socket? = null

    fun initializeSocket() {
        // On a URISyntaxException mSocket keeps its previous value, which is null on a first call,
        // and the force-unwrapped connect below then throws.
        try {
            mSocket = IO.socket(MyApplication.getInstance()!!.baseUrl)
        } catch (e: URISyntaxException) {
          Log.e("ConnectionRepository", "initializeSocket: " + e.message)
        }
        mSocket!!.connect()
        if (mSocket!!.connected()) {
            Log.e("ConnectionRepository", "if ==> " + mSocket!!.connected())
            Log.e("ConnectionRepository", "else ==> test ==>" + mSocket!!.connected())
        } else {
            Log.e("ConnectionRepository", "else ==> " + mSocket!!.connected())
            Log.e("ConnectionRepository", "else ==> test ==>" + mSocket!!.connected())
        }
    }

    @Throws(JSONException::class)
    fun activeUser(userNames: String) {
        // For example, activeUser("x") emits "userconnect" with the payload {"displayName":"x"}.
        val userJson = JSONObject()
        userJson.put("displayName", userNames)
        Log.e("ConnectionRepository", "online ==> $userJson")
        mSocket!!.emit("userconnect", userJson)


    }

    fun transmitSocketData(emit: String, message: String) {
        Log.e("ConnectionRepository", "mSocket: $mSocket")
        Log.e(
            "ConnectionRepository",
            "emit: $emit | message: $message"
        )
        // Safe call: with no socket the event is dropped without error, unlike the other methods
        // here.
        mSocket?.emit(emit, message)
    }

    fun disableSocket(event: String) {
        Log.e("RetrofitResponce", "off one para : mSocket: $mSocket")
        mSocket!!.off(event)
    }

    fun terminateSocketConnection(context: Context) {
        // If MY_CODE is missing, the empty string is sent as userCode.
        val userName = PrefsManager.getInstance(context).getString("MY_CODE", "")
        val destroyJson = JSONObject()
        destroyJson.put("userCode", userName)
        Log.e("RetrofitResponce", "onDestroy: $destroyJson")
        // This goes through the application's shared repository before the disconnect below, so it
        // is emitted while the old socket is still live.
        MyApplication.getInstance()!!.socketRepository!!.transmitSocketData(
            "destroy-user",
            destroyJson.toString()
        )
        if (mSocket != null) {
            Log.e("TAG", "terminateSocketConnection: call not null")
            mSocket?.disconnect()
        }
        // This replaces mSocket with a new client, so "init-user" goes out on the fresh
        // connection.
        initializeSocket()
        val initJson = JSONObject()
        initJson.put("userCode", userName)
        var socketRepository  = MyApplication.getInstance()!!.socketRepository!!;
        socketRepository.transmitSocketData("init-user", initJson.toString())

        if (MyApplication.Companion.mainActivity != null) {
            MyApplication.Companion.mainActivity?.verifyFriend()
            MyApplication.Companion.mainActivity?.verifyGroup()
        }
    }
}
