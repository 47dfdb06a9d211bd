/*
 * Room shared statement that clears every row from ik_sdk_gk; the SQL takes no parameters.
 */
package com.google.ik_sdk.dao;

import androidx.room.SharedSQLiteStatement;

import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl;

public final class DeleteGkQuery extends SharedSQLiteStatement {
    public DeleteGkQuery(IKSdkRoomDB_Impl database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM ik_sdk_gk";
    }
}
