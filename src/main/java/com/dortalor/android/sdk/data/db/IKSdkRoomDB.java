/*
 * Abstract Room database exposing one DAO, with a DatabaseProvider companion and a volatile static
 * instance field that stays null until something assigns it.
 */
package com.dortalor.android.sdk.data.db;

import androidx.room.RoomDatabase;

import com.google.ik_sdk.dao.DatabaseProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class IKSdkRoomDB extends RoomDatabase {
    public IKSdkRoomDB() {
    }

    @NotNull
    public abstract IKSdkDbDAO commonAdsDao();

    @NotNull
    public static final DatabaseProvider Companion = new DatabaseProvider();

    @Nullable
    public static volatile IKSdkRoomDB instance;

}
