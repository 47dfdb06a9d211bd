/*
 * Builds the Room database at most once and keeps it in IKSdkRoomDB.instance, checking that field
 * without a lock and then again inside synchronized(this) before building.
 */
package com.google.ik_sdk.dao

import android.content.Context
import androidx.room.Room
import com.dortalor.android.sdk.data.db.IKSdkRoomDB

class DatabaseProvider {
    fun getDatabase(context: Context): IKSdkRoomDB {
        val instanceTemp = IKSdkRoomDB.instance
        if (instanceTemp != null) return instanceTemp
        return synchronized(this) {
            // Re-read under the lock, because another thread may have set the instance after the
            // first check.
            val instance = IKSdkRoomDB.instance
            if (instance != null) {
                instance
            } else {
                // If the schema version changes and no migration is given, Room drops and
                // recreates the tables, so stored data is lost.
                val newInstance = Room.databaseBuilder(
                    context,
                    IKSdkRoomDB::class.java,
                    "ikm_sdk_database.db"
                )
                    .fallbackToDestructiveMigration()
                    .build()
                IKSdkRoomDB.instance = newInstance
                newInstance
            }
        }
    }
}
