/*
 * Concrete Room database for IKSdkRoomDB that sets up the open helper, invalidation tracker and
 * DAO. Room calls createOpenHelper and createInvalidationTracker while it builds the database. The
 * schema delegate uses the static accessors to reach the protected callback list, store the opened
 * SupportSQLiteDatabase and start invalidation tracking. clearAllTables empties the 21 tables in
 * one transaction, and commonAdsDao lazily creates a single DAO per database object.
 */
package com.dortalor.android.sdk.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import com.google.ik_sdk.dao.IKSdkDbDAOImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class IKSdkRoomDB_Impl extends IKSdkRoomDB {
    /**
     * Volatile so that the unlocked read in commonAdsDao sees a fully built DAO once another
     * thread has published it.
     */
    public volatile IKSdkDbDAOImpl commonAdsDaoInstance;

    // Accessors used by the schema delegate.
    public static List getCallbacks(IKSdkRoomDB_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbackList(IKSdkRoomDB_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbackItems(IKSdkRoomDB_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(IKSdkRoomDB_Impl impl, SupportSQLiteDatabase database) {
        impl.mDatabase = database;
    }

    public static void initInvalidationTracker(IKSdkRoomDB_Impl impl, SupportSQLiteDatabase database) {
        impl.internalInitInvalidationTracker(database);
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // RoomOpenHelper compares the stored schema identity hash with the first string, and with
        // the legacy second string as a fallback, when the database opens; a schema change needs
        // both replaced.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new database.NativeContainerSingletons(this), "5866d98af82e191980b610fa4f64de04", "26e23ca794b828fae3b39c73763c348c");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        // The helper is only configured here; the file is not opened until something first asks it
        // for a readable or writable database.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no FTS shadow tables or views, so the tracker
        // watches only the 21 named tables.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ik_sdk_user_billing_config","ik_sdk_data_o_lc","ik_prod_first_config","ik_sdk_open_config","ik_sdk_banner_config","ik_sdk_native_config","ik_sdk_backup_config","ik_sdk_reward_config","ik_sdk_inter_config","ik_prod_open_config","ik_prod_widget_config","ik_prod_inter_config","ik_prod_reward_config","ik_sdk_gk","ik_sdk_custom_ncl_config","ik_sdk_mrec_config","ik_sdk_banner_inline_config","ik_sdk_banner_cl_config","ik_sdk_native_fs_config","ik_sdk_audio_icon","ik_sdk_reward_inter_config");
    }

    @Override
    public void clearAllTables() {
        // Room throws here when called on the main thread, unless main-thread queries were allowed
        // when the database was built.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Running every delete in one transaction means a failure part-way rolls back, leaving
            // either all tables cleared or none.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `ik_sdk_user_billing_config`");
            _db.execSQL("DELETE FROM `ik_sdk_data_o_lc`");
            _db.execSQL("DELETE FROM `ik_prod_first_config`");
            _db.execSQL("DELETE FROM `ik_sdk_open_config`");
            _db.execSQL("DELETE FROM `ik_sdk_banner_config`");
            _db.execSQL("DELETE FROM `ik_sdk_native_config`");
            _db.execSQL("DELETE FROM `ik_sdk_backup_config`");
            _db.execSQL("DELETE FROM `ik_sdk_reward_config`");
            _db.execSQL("DELETE FROM `ik_sdk_inter_config`");
            _db.execSQL("DELETE FROM `ik_prod_open_config`");
            _db.execSQL("DELETE FROM `ik_prod_widget_config`");
            _db.execSQL("DELETE FROM `ik_prod_inter_config`");
            _db.execSQL("DELETE FROM `ik_prod_reward_config`");
            _db.execSQL("DELETE FROM `ik_sdk_gk`");
            _db.execSQL("DELETE FROM `ik_sdk_custom_ncl_config`");
            _db.execSQL("DELETE FROM `ik_sdk_mrec_config`");
            _db.execSQL("DELETE FROM `ik_sdk_banner_inline_config`");
            _db.execSQL("DELETE FROM `ik_sdk_banner_cl_config`");
            _db.execSQL("DELETE FROM `ik_sdk_native_fs_config`");
            _db.execSQL("DELETE FROM `ik_sdk_audio_icon`");
            _db.execSQL("DELETE FROM `ik_sdk_reward_inter_config`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even when a delete throws; without setTransactionSuccessful the transaction is
            // rolled back.
            super.endTransaction();
            // A FULL checkpoint moves write-ahead-log pages into the main file so that VACUUM can
            // shrink it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller still
            // holds an outer one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final List getAutoMigrations(final Map autoMigrationSpecs) {
        // No auto-migrations are declared, so version changes need manual migrations or a
        // destructive fallback.
        return new ArrayList<>();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        final HashMap _typeConvertersMap = new HashMap<>();
        // Registers the DAO with an empty list, meaning it needs no provided type converters.
        _typeConvertersMap.put(IKSdkDbDAO.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public IKSdkDbDAO commonAdsDao() {
        if (commonAdsDaoInstance != null) {
            return commonAdsDaoInstance;
        } else {
            // Double-checked locking: the second null test inside the lock stops two threads from
            // each creating a DAO.
            synchronized(this) {
                if(commonAdsDaoInstance == null) {
                    commonAdsDaoInstance = new IKSdkDbDAOImpl(this);
                }
                return commonAdsDaoInstance;
            }
        }
    }
}
