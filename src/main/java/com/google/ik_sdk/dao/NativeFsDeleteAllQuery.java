/*
 * Room statement that removes all rows of ik_sdk_native_fs_config. As a SharedSQLiteStatement it
 * is compiled once and reused across calls.
 */
package com.google.ik_sdk.dao;

import androidx.room.SharedSQLiteStatement;

import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl;

public final class NativeFsDeleteAllQuery extends SharedSQLiteStatement {
    public NativeFsDeleteAllQuery(IKSdkRoomDB_Impl database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM ik_sdk_native_fs_config";
    }
}
