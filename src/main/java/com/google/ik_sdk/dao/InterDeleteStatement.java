/*
 * Deletes every row of the ik_sdk_inter_config table through a Room shared statement, compiled
 * once from createQuery and reused.
 */
package com.google.ik_sdk.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

public final class InterDeleteStatement extends SharedSQLiteStatement {
    public InterDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM ik_sdk_inter_config";
    }
}
