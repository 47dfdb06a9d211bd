/*
 * Deletes every row of ik_sdk_native_config through a Room shared statement; the DELETE has no
 * WHERE clause, so the whole table empties.
 */
package com.google.ik_sdk.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

public final class NativeDeleteStatement extends SharedSQLiteStatement {
    public NativeDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM ik_sdk_native_config";
    }
}
