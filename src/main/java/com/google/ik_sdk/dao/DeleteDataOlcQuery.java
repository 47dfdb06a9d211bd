/*
 * Room shared statement that removes every row from ik_sdk_data_o_lc, with no parameters to bind.
 */
package com.google.ik_sdk.dao;

import androidx.room.SharedSQLiteStatement;

import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl;

public final class DeleteDataOlcQuery extends SharedSQLiteStatement {
    public DeleteDataOlcQuery(IKSdkRoomDB_Impl database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM ik_sdk_data_o_lc";
    }
}
