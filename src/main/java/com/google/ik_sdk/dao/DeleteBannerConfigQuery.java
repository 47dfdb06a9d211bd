/*
 * Room shared statement that empties ik_sdk_banner_config; its parameterless SQL needs no binding
 * before it runs.
 */
package com.google.ik_sdk.dao;

import androidx.room.SharedSQLiteStatement;

import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl;

public final class DeleteBannerConfigQuery extends SharedSQLiteStatement {
    public DeleteBannerConfigQuery(IKSdkRoomDB_Impl database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM ik_sdk_banner_config";
    }
}
