/*
 * Implements the schema callbacks that Room's open helper invokes for the owning database: it
 * creates and drops 21 configuration tables, forwards lifecycle events to registered callbacks,
 * and checks that the on-disk schema matches what the entities expect. On first creation the
 * helper runs createAllTables and then onCreate; on every open it runs onOpen; on version changes
 * it brackets migrations with onPreMigrate and onPostMigrate. It also calls onValidateSchema so
 * that a mismatch is reported instead of the app reading tables of the wrong shape.
 * createAllTables, dropAllTables and onValidateSchema must list the same tables with the same
 * columns, or validation fails right after creation or migration.
 */
package database;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Delegate bound to a single database instance; it holds no other state, so each hook reads or
 * writes only the SQLite connection it is handed and the owning database object.
 */
public final class NativeContainerSingletons extends RoomOpenHelper.Delegate {
    /**
     * Owning database, used to get its registered callback lists and, in onOpen, to receive the
     * opened connection and set up invalidation tracking.
     */
    public final IKSdkRoomDB_Impl database;

    /**
     * The database passed in must be the one this delegate serves, because onOpen installs the
     * connection on exactly this object.
     */
    public NativeContainerSingletons(IKSdkRoomDB_Impl impl) {
        // Schema version given to the open helper; it compares this number with the version stored
        // in the file to choose between create, migrate or a plain open, so any change to the
        // tables below needs a new number here.
        super(351);
        this.database = impl;
    }

    /**
     * Builds the full schema on an empty database; every statement uses IF NOT EXISTS, so running
     * it on a file that already holds some of these tables leaves those tables as they are instead
     * of failing.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_sdk_user_billing_config` (`orderId` TEXT NOT NULL, `endDate` TEXT NOT NULL, PRIMARY KEY(`orderId`))");
        // Same five-column layout as the per-format tables below, plus a NOT NULL validDate
        // column, so every row must carry that text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_sdk_data_o_lc` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `validDate` TEXT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)");
        // Widest table, with 14 columns; the INTEGER columns are nullable, so a missing setting is
        // stored as NULL rather than 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_prod_first_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `adFormat` TEXT, `adNetwork` TEXT, `backupAdFormat` TEXT, `backupAdEnable` INTEGER, `timeOut` INTEGER, `timeExtend` INTEGER, `timeReload` INTEGER, `timeOutSoon` INTEGER, `timeOutWaitLoading` INTEGER, `enableTimeOutWaitLoading` INTEGER, `disableAd` INTEGER, `disableDataLocal` INTEGER, `enableBid` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_sdk_open_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_sdk_banner_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_sdk_native_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)");
        // Unlike most tables here, idAuto carries no NOT NULL; onValidateSchema mirrors this with
        // notNull false for this column, and the two places must change together.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_sdk_backup_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT, `inter` TEXT, `banner` TEXT, `nativeAd` TEXT, `open` TEXT, `reward` TEXT, `rewarded_inter` TEXT, `bannerInline` TEXT, `mrec` TEXT, `bannerCollapse` TEXT, `nativeFull` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_sdk_reward_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_sdk_inter_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)");
        // Four tables (open, widget, inter, reward) and the custom table below share this
        // three-column idAuto/label/data layout, and each is validated against the same three
        // columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_prod_open_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT, `data` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_prod_widget_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT, `data` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_prod_inter_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT, `data` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_prod_reward_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT, `data` TEXT)");
        // Like the backup table, idAuto here lacks NOT NULL, and its validation entry sets notNull
        // false to match.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_sdk_gk` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT, `inter` TEXT, `banner` TEXT, `nativeAd` TEXT, `open` TEXT, `reward` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_sdk_custom_ncl_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT, `data` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_sdk_mrec_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_sdk_banner_inline_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_sdk_banner_cl_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_sdk_native_fs_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_sdk_audio_icon` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_sdk_reward_inter_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)");
        // Master table the open helper reads on later opens to check that the stored schema
        // identity matches the one it was built with.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity value into the single row with id 42; INSERT OR REPLACE overwrites
        // that row on re-creation, so re-running createAllTables after a destructive drop stores
        // the value again instead of failing on the existing key.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5866d98af82e191980b610fa4f64de04')");
    }

    /**
     * Removes every entity table, used when the open helper rebuilds the database rather than
     * migrating it; IF EXISTS lets the drops succeed even when some tables were never created.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void dropAllTables(SupportSQLiteDatabase db) {
        // The drop list must name the same 21 tables as createAllTables, or a rebuild would leave
        // an old-shaped table in place for IF NOT EXISTS to keep.
        db.execSQL("DROP TABLE IF EXISTS `ik_sdk_user_billing_config`");
        db.execSQL("DROP TABLE IF EXISTS `ik_sdk_data_o_lc`");
        db.execSQL("DROP TABLE IF EXISTS `ik_prod_first_config`");
        db.execSQL("DROP TABLE IF EXISTS `ik_sdk_open_config`");
        db.execSQL("DROP TABLE IF EXISTS `ik_sdk_banner_config`");
        db.execSQL("DROP TABLE IF EXISTS `ik_sdk_native_config`");
        db.execSQL("DROP TABLE IF EXISTS `ik_sdk_backup_config`");
        db.execSQL("DROP TABLE IF EXISTS `ik_sdk_reward_config`");
        db.execSQL("DROP TABLE IF EXISTS `ik_sdk_inter_config`");
        db.execSQL("DROP TABLE IF EXISTS `ik_prod_open_config`");
        db.execSQL("DROP TABLE IF EXISTS `ik_prod_widget_config`");
        db.execSQL("DROP TABLE IF EXISTS `ik_prod_inter_config`");
        db.execSQL("DROP TABLE IF EXISTS `ik_prod_reward_config`");
        db.execSQL("DROP TABLE IF EXISTS `ik_sdk_gk`");
        db.execSQL("DROP TABLE IF EXISTS `ik_sdk_custom_ncl_config`");
        db.execSQL("DROP TABLE IF EXISTS `ik_sdk_mrec_config`");
        db.execSQL("DROP TABLE IF EXISTS `ik_sdk_banner_inline_config`");
        db.execSQL("DROP TABLE IF EXISTS `ik_sdk_banner_cl_config`");
        db.execSQL("DROP TABLE IF EXISTS `ik_sdk_native_fs_config`");
        db.execSQL("DROP TABLE IF EXISTS `ik_sdk_audio_icon`");
        db.execSQL("DROP TABLE IF EXISTS `ik_sdk_reward_inter_config`");
        // After the tables are gone, each registered callback receives onDestructiveMigration with
        // the same connection, so it can react to the loss of all stored rows.
        List list = IKSdkRoomDB_Impl.getCallbacks(this.database);
        // No callbacks registered means nothing to notify; a null list is skipped rather than
        // iterated.
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onDestructiveMigration(db);
            }
        }
    }

    /**
     * Runs after the helper has created the schema on a new database; it only forwards the event,
     * so callbacks see tables that already exist.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onCreate(SupportSQLiteDatabase db) {
        // A null list from the database means no callbacks are registered and the loop is skipped.
        List list = IKSdkRoomDB_Impl.getCallbackList(this.database);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onCreate(db);
            }
        }
    }

    /**
     * Called on every open, after creation or migration.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onOpen(SupportSQLiteDatabase db) {
        // The connection is stored on the owning database before the other steps, so the
        // invalidation setup and the callbacks that follow act on a database that already holds
        // it.
        IKSdkRoomDB_Impl.setDatabase(this.database, db);
        // Invalidation tracking is set up on this connection before user callbacks run, so those
        // callbacks run against a database whose tracking is already in place.
        IKSdkRoomDB_Impl.initInvalidationTracker(this.database, db);
        // Each registered callback then receives onOpen in list order; a null list skips this
        // step.
        List list = IKSdkRoomDB_Impl.getCallbackItems(this.database);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onOpen(db);
            }
        }
    }

    /**
     * Nothing needs restoring after a migration in this schema, so the hook is left empty.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPostMigrate(SupportSQLiteDatabase db) {
    }

    /**
     * Runs before migrations are applied.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes the triggers Room keeps for full-text-search tables, so migration statements can
        // change those tables without triggers firing against a changing layout.
        DBUtil.dropFtsSyncTriggers(db);
    }

    /**
     * Compares each of the 21 tables in the live database with the layout the entities expect, in
     * the same order as createAllTables, and returns a failure for the first table that differs.
     * For each table it builds the expected columns, reads the actual layout from the connection,
     * and compares the two with equals. Success comes only if all 21 match, and the failure text
     * names the table and entity class and prints both layouts for diagnosis.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Initial capacity matches the column count (2 here, 14 for the widest table), only to
        // size the map, not to limit it.
        HashMap hashMap = new HashMap(2);
        // Column arguments are name, declared type, notNull, position in the primary key (1 means
        // first key column, 0 means not part of the key), default value (none here) and origin,
        // where 1 marks a column that comes from an entity definition.
        hashMap.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 1, null, 1));
        // endDate is notNull true with key position 0, matching its NOT NULL non-key declaration
        // in createAllTables.
        hashMap.put("endDate", new TableInfo.Column("endDate", "TEXT", true, 0, null, 1));
        // The two empty sets are the expected foreign keys and the expected indices; these tables
        // declare neither, so an index or foreign key added to the file would make the comparison
        // fail.
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(0);
        TableInfo expectedTable1 = new TableInfo("ik_sdk_user_billing_config", hashMap, hashSet, hashSet2);
        // Reads the columns, foreign keys and indices the table actually has; if the table does
        // not exist the result has no columns and cannot equal the expected layout.
        TableInfo foundTable1 = TableInfo.read(db, "ik_sdk_user_billing_config");
        // A mismatch ends validation at once, so later tables are not checked and the message
        // reports only this first difference.
        if (!expectedTable1.equals(foundTable1)) {
            // The message holds the table name, the entity class in parentheses, then the expected
            // and found layouts on their own lines, which lets the two be compared side by side.
            return new RoomOpenHelper.ValidationResult(false, "ik_sdk_user_billing_config(com.dortalor.android.sdk.data.dto.sdk.data.UserBillingDetail).\n Expected:\n" + expectedTable1 + "\n Found:\n" + foundTable1);
        }
        // Six columns: the five-column per-format layout plus validDate, the only non-key column
        // besides endDate declared notNull true.
        HashMap hashMap2 = new HashMap(6);
        hashMap2.put("idAuto", new TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1));
        // notNull true must match the NOT NULL on validDate in createAllTables; a file created
        // without that constraint fails this check.
        hashMap2.put("validDate", new TableInfo.Column("validDate", "TEXT", true, 0, null, 1));
        hashMap2.put("loadMode", new TableInfo.Column("loadMode", "TEXT", false, 0, null, 1));
        hashMap2.put("maxQueue", new TableInfo.Column("maxQueue", "INTEGER", false, 0, null, 1));
        hashMap2.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
        hashMap2.put("adapters", new TableInfo.Column("adapters", "TEXT", false, 0, null, 1));
        HashSet hashSet3 = new HashSet(0);
        HashSet hashSet4 = new HashSet(0);
        TableInfo expectedTable2 = new TableInfo("ik_sdk_data_o_lc", hashMap2, hashSet3, hashSet4);
        TableInfo foundTable2 = TableInfo.read(db, "ik_sdk_data_o_lc");
        if (!expectedTable2.equals(foundTable2)) {
            return new RoomOpenHelper.ValidationResult(false, "ik_sdk_data_o_lc(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto).\n Expected:\n" + expectedTable2 + "\n Found:\n" + foundTable2);
        }
        // Fourteen entries, one per column of ik_prod_first_config; only idAuto is notNull and
        // part of the key.
        HashMap hashMap3 = new HashMap(14);
        hashMap3.put("idAuto", new TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1));
        hashMap3.put("adFormat", new TableInfo.Column("adFormat", "TEXT", false, 0, null, 1));
        hashMap3.put("adNetwork", new TableInfo.Column("adNetwork", "TEXT", false, 0, null, 1));
        hashMap3.put("backupAdFormat", new TableInfo.Column("backupAdFormat", "TEXT", false, 0, null, 1));
        hashMap3.put("backupAdEnable", new TableInfo.Column("backupAdEnable", "INTEGER", false, 0, null, 1));
        hashMap3.put("timeOut", new TableInfo.Column("timeOut", "INTEGER", false, 0, null, 1));
        hashMap3.put("timeExtend", new TableInfo.Column("timeExtend", "INTEGER", false, 0, null, 1));
        hashMap3.put("timeReload", new TableInfo.Column("timeReload", "INTEGER", false, 0, null, 1));
        hashMap3.put("timeOutSoon", new TableInfo.Column("timeOutSoon", "INTEGER", false, 0, null, 1));
        hashMap3.put("timeOutWaitLoading", new TableInfo.Column("timeOutWaitLoading", "INTEGER", false, 0, null, 1));
        hashMap3.put("enableTimeOutWaitLoading", new TableInfo.Column("enableTimeOutWaitLoading", "INTEGER", false, 0, null, 1));
        hashMap3.put("disableAd", new TableInfo.Column("disableAd", "INTEGER", false, 0, null, 1));
        hashMap3.put("disableDataLocal", new TableInfo.Column("disableDataLocal", "INTEGER", false, 0, null, 1));
        hashMap3.put("enableBid", new TableInfo.Column("enableBid", "INTEGER", false, 0, null, 1));
        HashSet hashSet5 = new HashSet(0);
        HashSet hashSet6 = new HashSet(0);
        TableInfo expectedTable3 = new TableInfo("ik_prod_first_config", hashMap3, hashSet5, hashSet6);
        TableInfo foundTable3 = TableInfo.read(db, "ik_prod_first_config");
        if (!expectedTable3.equals(foundTable3)) {
            return new RoomOpenHelper.ValidationResult(false, "ik_prod_first_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto).\n Expected:\n" + expectedTable3 + "\n Found:\n" + foundTable3);
        }
        // First of the many tables that share the idAuto, loadMode, maxQueue, label, adapters
        // layout; each gets its own map and sets because TableInfo keeps the collections it is
        // given.
        HashMap hashMap4 = new HashMap(5);
        hashMap4.put("idAuto", new TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1));
        hashMap4.put("loadMode", new TableInfo.Column("loadMode", "TEXT", false, 0, null, 1));
        hashMap4.put("maxQueue", new TableInfo.Column("maxQueue", "INTEGER", false, 0, null, 1));
        hashMap4.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
        hashMap4.put("adapters", new TableInfo.Column("adapters", "TEXT", false, 0, null, 1));
        HashSet hashSet7 = new HashSet(0);
        HashSet hashSet8 = new HashSet(0);
        TableInfo expectedTable4 = new TableInfo("ik_sdk_open_config", hashMap4, hashSet7, hashSet8);
        TableInfo foundTable4 = TableInfo.read(db, "ik_sdk_open_config");
        if (!expectedTable4.equals(foundTable4)) {
            return new RoomOpenHelper.ValidationResult(false, "ik_sdk_open_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto).\n Expected:\n" + expectedTable4 + "\n Found:\n" + foundTable4);
        }
        HashMap hashMap5 = new HashMap(5);
        hashMap5.put("idAuto", new TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1));
        hashMap5.put("loadMode", new TableInfo.Column("loadMode", "TEXT", false, 0, null, 1));
        hashMap5.put("maxQueue", new TableInfo.Column("maxQueue", "INTEGER", false, 0, null, 1));
        hashMap5.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
        hashMap5.put("adapters", new TableInfo.Column("adapters", "TEXT", false, 0, null, 1));
        HashSet hashSet9 = new HashSet(0);
        HashSet hashSet10 = new HashSet(0);
        TableInfo expectedTable5 = new TableInfo("ik_sdk_banner_config", hashMap5, hashSet9, hashSet10);
        TableInfo foundTable5 = TableInfo.read(db, "ik_sdk_banner_config");
        if (!expectedTable5.equals(foundTable5)) {
            return new RoomOpenHelper.ValidationResult(false, "ik_sdk_banner_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto).\n Expected:\n" + expectedTable5 + "\n Found:\n" + foundTable5);
        }
        HashMap hashMap6 = new HashMap(5);
        hashMap6.put("idAuto", new TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1));
        hashMap6.put("loadMode", new TableInfo.Column("loadMode", "TEXT", false, 0, null, 1));
        hashMap6.put("maxQueue", new TableInfo.Column("maxQueue", "INTEGER", false, 0, null, 1));
        hashMap6.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
        hashMap6.put("adapters", new TableInfo.Column("adapters", "TEXT", false, 0, null, 1));
        HashSet hashSet11 = new HashSet(0);
        HashSet hashSet12 = new HashSet(0);
        TableInfo expectedTable6 = new TableInfo("ik_sdk_native_config", hashMap6, hashSet11, hashSet12);
        TableInfo foundTable6 = TableInfo.read(db, "ik_sdk_native_config");
        if (!expectedTable6.equals(foundTable6)) {
            return new RoomOpenHelper.ValidationResult(false, "ik_sdk_native_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto).\n Expected:\n" + expectedTable6 + "\n Found:\n" + foundTable6);
        }
        // Eleven columns for the backup table, where every column, including the key, is nullable.
        HashMap hashMap7 = new HashMap(11);
        // notNull false on a primary-key column matches the missing NOT NULL in this table's
        // CREATE statement; changing either one alone makes validation fail.
        hashMap7.put("idAuto", new TableInfo.Column("idAuto", "INTEGER", false, 1, null, 1));
        hashMap7.put("inter", new TableInfo.Column("inter", "TEXT", false, 0, null, 1));
        hashMap7.put("banner", new TableInfo.Column("banner", "TEXT", false, 0, null, 1));
        hashMap7.put("nativeAd", new TableInfo.Column("nativeAd", "TEXT", false, 0, null, 1));
        hashMap7.put("open", new TableInfo.Column("open", "TEXT", false, 0, null, 1));
        hashMap7.put("reward", new TableInfo.Column("reward", "TEXT", false, 0, null, 1));
        hashMap7.put("rewarded_inter", new TableInfo.Column("rewarded_inter", "TEXT", false, 0, null, 1));
        hashMap7.put("bannerInline", new TableInfo.Column("bannerInline", "TEXT", false, 0, null, 1));
        hashMap7.put("mrec", new TableInfo.Column("mrec", "TEXT", false, 0, null, 1));
        hashMap7.put("bannerCollapse", new TableInfo.Column("bannerCollapse", "TEXT", false, 0, null, 1));
        hashMap7.put("nativeFull", new TableInfo.Column("nativeFull", "TEXT", false, 0, null, 1));
        HashSet hashSet13 = new HashSet(0);
        HashSet hashSet14 = new HashSet(0);
        TableInfo expectedTable7 = new TableInfo("ik_sdk_backup_config", hashMap7, hashSet13, hashSet14);
        TableInfo foundTable7 = TableInfo.read(db, "ik_sdk_backup_config");
        if (!expectedTable7.equals(foundTable7)) {
            return new RoomOpenHelper.ValidationResult(false, "ik_sdk_backup_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto).\n Expected:\n" + expectedTable7 + "\n Found:\n" + foundTable7);
        }
        HashMap hashMap8 = new HashMap(5);
        hashMap8.put("idAuto", new TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1));
        hashMap8.put("loadMode", new TableInfo.Column("loadMode", "TEXT", false, 0, null, 1));
        hashMap8.put("maxQueue", new TableInfo.Column("maxQueue", "INTEGER", false, 0, null, 1));
        hashMap8.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
        hashMap8.put("adapters", new TableInfo.Column("adapters", "TEXT", false, 0, null, 1));
        HashSet hashSet15 = new HashSet(0);
        HashSet hashSet16 = new HashSet(0);
        TableInfo expectedTable8 = new TableInfo("ik_sdk_reward_config", hashMap8, hashSet15, hashSet16);
        TableInfo foundTable8 = TableInfo.read(db, "ik_sdk_reward_config");
        if (!expectedTable8.equals(foundTable8)) {
            return new RoomOpenHelper.ValidationResult(false, "ik_sdk_reward_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto).\n Expected:\n" + expectedTable8 + "\n Found:\n" + foundTable8);
        }
        HashMap hashMap9 = new HashMap(5);
        hashMap9.put("idAuto", new TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1));
        hashMap9.put("loadMode", new TableInfo.Column("loadMode", "TEXT", false, 0, null, 1));
        hashMap9.put("maxQueue", new TableInfo.Column("maxQueue", "INTEGER", false, 0, null, 1));
        hashMap9.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
        hashMap9.put("adapters", new TableInfo.Column("adapters", "TEXT", false, 0, null, 1));
        HashSet hashSet17 = new HashSet(0);
        HashSet hashSet18 = new HashSet(0);
        TableInfo expectedTable9 = new TableInfo("ik_sdk_inter_config", hashMap9, hashSet17, hashSet18);
        TableInfo foundTable9 = TableInfo.read(db, "ik_sdk_inter_config");
        if (!expectedTable9.equals(foundTable9)) {
            return new RoomOpenHelper.ValidationResult(false, "ik_sdk_inter_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto).\n Expected:\n" + expectedTable9 + "\n Found:\n" + foundTable9);
        }
        // Three-column idAuto/label/data layout, repeated for the open, widget, inter, reward and
        // custom tables that follow.
        HashMap hashMap10 = new HashMap(3);
        hashMap10.put("idAuto", new TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1));
        hashMap10.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
        hashMap10.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
        HashSet hashSet19 = new HashSet(0);
        HashSet hashSet20 = new HashSet(0);
        TableInfo expectedTable10 = new TableInfo("ik_prod_open_config", hashMap10, hashSet19, hashSet20);
        TableInfo foundTable10 = TableInfo.read(db, "ik_prod_open_config");
        if (!expectedTable10.equals(foundTable10)) {
            return new RoomOpenHelper.ValidationResult(false, "ik_prod_open_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto).\n Expected:\n" + expectedTable10 + "\n Found:\n" + foundTable10);
        }
        HashMap hashMap11 = new HashMap(3);
        hashMap11.put("idAuto", new TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1));
        hashMap11.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
        hashMap11.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
        HashSet hashSet21 = new HashSet(0);
        HashSet hashSet22 = new HashSet(0);
        TableInfo expectedTable11 = new TableInfo("ik_prod_widget_config", hashMap11, hashSet21, hashSet22);
        TableInfo foundTable11 = TableInfo.read(db, "ik_prod_widget_config");
        if (!expectedTable11.equals(foundTable11)) {
            return new RoomOpenHelper.ValidationResult(false, "ik_prod_widget_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto).\n Expected:\n" + expectedTable11 + "\n Found:\n" + foundTable11);
        }
        HashMap hashMap12 = new HashMap(3);
        hashMap12.put("idAuto", new TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1));
        hashMap12.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
        hashMap12.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
        HashSet hashSet23 = new HashSet(0);
        HashSet hashSet24 = new HashSet(0);
        TableInfo expectedTable12 = new TableInfo("ik_prod_inter_config", hashMap12, hashSet23, hashSet24);
        TableInfo foundTable12 = TableInfo.read(db, "ik_prod_inter_config");
        if (!expectedTable12.equals(foundTable12)) {
            return new RoomOpenHelper.ValidationResult(false, "ik_prod_inter_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto).\n Expected:\n" + expectedTable12 + "\n Found:\n" + foundTable12);
        }
        HashMap hashMap13 = new HashMap(3);
        hashMap13.put("idAuto", new TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1));
        hashMap13.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
        hashMap13.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
        HashSet hashSet25 = new HashSet(0);
        HashSet hashSet26 = new HashSet(0);
        TableInfo expectedTable13 = new TableInfo("ik_prod_reward_config", hashMap13, hashSet25, hashSet26);
        TableInfo foundTable13 = TableInfo.read(db, "ik_prod_reward_config");
        if (!expectedTable13.equals(foundTable13)) {
            return new RoomOpenHelper.ValidationResult(false, "ik_prod_reward_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto).\n Expected:\n" + expectedTable13 + "\n Found:\n" + foundTable13);
        }
        // Six columns for ik_sdk_gk, a shorter form of the backup table with only five text
        // columns.
        HashMap hashMap14 = new HashMap(6);
        // As with the backup table, the key column is nullable here, matching its CREATE
        // statement.
        hashMap14.put("idAuto", new TableInfo.Column("idAuto", "INTEGER", false, 1, null, 1));
        hashMap14.put("inter", new TableInfo.Column("inter", "TEXT", false, 0, null, 1));
        hashMap14.put("banner", new TableInfo.Column("banner", "TEXT", false, 0, null, 1));
        hashMap14.put("nativeAd", new TableInfo.Column("nativeAd", "TEXT", false, 0, null, 1));
        hashMap14.put("open", new TableInfo.Column("open", "TEXT", false, 0, null, 1));
        hashMap14.put("reward", new TableInfo.Column("reward", "TEXT", false, 0, null, 1));
        HashSet hashSet27 = new HashSet(0);
        HashSet hashSet28 = new HashSet(0);
        TableInfo expectedTable14 = new TableInfo("ik_sdk_gk", hashMap14, hashSet27, hashSet28);
        TableInfo foundTable14 = TableInfo.read(db, "ik_sdk_gk");
        if (!expectedTable14.equals(foundTable14)) {
            return new RoomOpenHelper.ValidationResult(false, "ik_sdk_gk(com.dortalor.android.sdk.data.dto.sdk.IKGkAdDto).\n Expected:\n" + expectedTable14 + "\n Found:\n" + foundTable14);
        }
        // Custom table checked with the same three-column layout as the prod tables above.
        HashMap hashMap15 = new HashMap(3);
        hashMap15.put("idAuto", new TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1));
        hashMap15.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
        hashMap15.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
        HashSet hashSet29 = new HashSet(0);
        HashSet hashSet30 = new HashSet(0);
        TableInfo expectedTable15 = new TableInfo("ik_sdk_custom_ncl_config", hashMap15, hashSet29, hashSet30);
        TableInfo foundTable15 = TableInfo.read(db, "ik_sdk_custom_ncl_config");
        if (!expectedTable15.equals(foundTable15)) {
            return new RoomOpenHelper.ValidationResult(false, "ik_sdk_custom_ncl_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto).\n Expected:\n" + expectedTable15 + "\n Found:\n" + foundTable15);
        }
        // The remaining six tables (mrec, banner inline, banner collapse, native full screen,
        // audio icon, reward inter) are all checked against the five-column layout.
        HashMap hashMap16 = new HashMap(5);
        hashMap16.put("idAuto", new TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1));
        hashMap16.put("loadMode", new TableInfo.Column("loadMode", "TEXT", false, 0, null, 1));
        hashMap16.put("maxQueue", new TableInfo.Column("maxQueue", "INTEGER", false, 0, null, 1));
        hashMap16.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
        hashMap16.put("adapters", new TableInfo.Column("adapters", "TEXT", false, 0, null, 1));
        HashSet hashSet31 = new HashSet(0);
        HashSet hashSet32 = new HashSet(0);
        TableInfo expectedTable16 = new TableInfo("ik_sdk_mrec_config", hashMap16, hashSet31, hashSet32);
        TableInfo foundTable16 = TableInfo.read(db, "ik_sdk_mrec_config");
        if (!expectedTable16.equals(foundTable16)) {
            return new RoomOpenHelper.ValidationResult(false, "ik_sdk_mrec_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkMRECDto).\n Expected:\n" + expectedTable16 + "\n Found:\n" + foundTable16);
        }
        HashMap hashMap17 = new HashMap(5);
        hashMap17.put("idAuto", new TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1));
        hashMap17.put("loadMode", new TableInfo.Column("loadMode", "TEXT", false, 0, null, 1));
        hashMap17.put("maxQueue", new TableInfo.Column("maxQueue", "INTEGER", false, 0, null, 1));
        hashMap17.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
        hashMap17.put("adapters", new TableInfo.Column("adapters", "TEXT", false, 0, null, 1));
        HashSet hashSet33 = new HashSet(0);
        HashSet hashSet34 = new HashSet(0);
        TableInfo expectedTable17 = new TableInfo("ik_sdk_banner_inline_config", hashMap17, hashSet33, hashSet34);
        TableInfo foundTable17 = TableInfo.read(db, "ik_sdk_banner_inline_config");
        if (!expectedTable17.equals(foundTable17)) {
            return new RoomOpenHelper.ValidationResult(false, "ik_sdk_banner_inline_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto).\n Expected:\n" + expectedTable17 + "\n Found:\n" + foundTable17);
        }
        HashMap hashMap18 = new HashMap(5);
        hashMap18.put("idAuto", new TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1));
        hashMap18.put("loadMode", new TableInfo.Column("loadMode", "TEXT", false, 0, null, 1));
        hashMap18.put("maxQueue", new TableInfo.Column("maxQueue", "INTEGER", false, 0, null, 1));
        hashMap18.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
        hashMap18.put("adapters", new TableInfo.Column("adapters", "TEXT", false, 0, null, 1));
        HashSet hashSet35 = new HashSet(0);
        HashSet hashSet36 = new HashSet(0);
        TableInfo expectedTable18 = new TableInfo("ik_sdk_banner_cl_config", hashMap18, hashSet35, hashSet36);
        TableInfo foundTable18 = TableInfo.read(db, "ik_sdk_banner_cl_config");
        if (!expectedTable18.equals(foundTable18)) {
            return new RoomOpenHelper.ValidationResult(false, "ik_sdk_banner_cl_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto).\n Expected:\n" + expectedTable18 + "\n Found:\n" + foundTable18);
        }
        HashMap hashMap19 = new HashMap(5);
        hashMap19.put("idAuto", new TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1));
        hashMap19.put("loadMode", new TableInfo.Column("loadMode", "TEXT", false, 0, null, 1));
        hashMap19.put("maxQueue", new TableInfo.Column("maxQueue", "INTEGER", false, 0, null, 1));
        hashMap19.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
        hashMap19.put("adapters", new TableInfo.Column("adapters", "TEXT", false, 0, null, 1));
        HashSet hashSet37 = new HashSet(0);
        HashSet hashSet38 = new HashSet(0);
        TableInfo expectedTable19 = new TableInfo("ik_sdk_native_fs_config", hashMap19, hashSet37, hashSet38);
        TableInfo foundTable19 = TableInfo.read(db, "ik_sdk_native_fs_config");
        if (!expectedTable19.equals(foundTable19)) {
            return new RoomOpenHelper.ValidationResult(false, "ik_sdk_native_fs_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto).\n Expected:\n" + expectedTable19 + "\n Found:\n" + foundTable19);
        }
        HashMap hashMap20 = new HashMap(5);
        hashMap20.put("idAuto", new TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1));
        hashMap20.put("loadMode", new TableInfo.Column("loadMode", "TEXT", false, 0, null, 1));
        hashMap20.put("maxQueue", new TableInfo.Column("maxQueue", "INTEGER", false, 0, null, 1));
        hashMap20.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
        hashMap20.put("adapters", new TableInfo.Column("adapters", "TEXT", false, 0, null, 1));
        HashSet hashSet39 = new HashSet(0);
        HashSet hashSet40 = new HashSet(0);
        TableInfo expectedTable20 = new TableInfo("ik_sdk_audio_icon", hashMap20, hashSet39, hashSet40);
        TableInfo foundTable20 = TableInfo.read(db, "ik_sdk_audio_icon");
        if (!expectedTable20.equals(foundTable20)) {
            return new RoomOpenHelper.ValidationResult(false, "ik_sdk_audio_icon(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkAudioIconDto).\n Expected:\n" + expectedTable20 + "\n Found:\n" + foundTable20);
        }
        // Last table checked; its result decides the overall outcome.
        HashMap hashMap21 = new HashMap(5);
        hashMap21.put("idAuto", new TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1));
        hashMap21.put("loadMode", new TableInfo.Column("loadMode", "TEXT", false, 0, null, 1));
        hashMap21.put("maxQueue", new TableInfo.Column("maxQueue", "INTEGER", false, 0, null, 1));
        hashMap21.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
        hashMap21.put("adapters", new TableInfo.Column("adapters", "TEXT", false, 0, null, 1));
        HashSet hashSet41 = new HashSet(0);
        HashSet hashSet42 = new HashSet(0);
        TableInfo expectedTable21 = new TableInfo("ik_sdk_reward_inter_config", hashMap21, hashSet41, hashSet42);
        TableInfo foundTable21 = TableInfo.read(db, "ik_sdk_reward_inter_config");
        // Folds the last comparison into the return: a mismatch fails with the same message format
        // as above, and reaching this point with equal layouts means all 21 tables matched, so the
        // result is valid with no message.
        return !expectedTable21.equals(foundTable21) ? new RoomOpenHelper.ValidationResult(false, "ik_sdk_reward_inter_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardInterDto).\n Expected:\n" + expectedTable21 + "\n Found:\n" + foundTable21) : new RoomOpenHelper.ValidationResult(true, null);
    }
}
