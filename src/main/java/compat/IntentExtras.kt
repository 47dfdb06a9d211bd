package compat

import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import java.io.Serializable

/** Reads the notification data map (`ik_hp_mdt`) from an intent on API 33 and later. */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
object IntentExtras {
    fun readSerializable(intent: Intent): Serializable? = intent.getSerializableExtra("ik_hp_mdt", HashMap::class.java)

    fun readHashMapExtra(intent: Intent): Serializable? = readSerializable(intent)
}
