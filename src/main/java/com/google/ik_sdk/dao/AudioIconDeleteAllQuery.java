/*
 * Room statement that deletes every row of ik_sdk_audio_icon. SharedSQLiteStatement lets Room
 * compile it once and reuse it across calls.
 */
package com.google.ik_sdk.dao;

import androidx.room.SharedSQLiteStatement;

import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl;

public final class AudioIconDeleteAllQuery extends SharedSQLiteStatement {
    public AudioIconDeleteAllQuery(IKSdkRoomDB_Impl database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM ik_sdk_audio_icon";
    }
}
