package dbutil;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** Schema-migration step: drops the full-text-search sync triggers before tables change. */
public final class ClearOpenDefaultAction {
    private ClearOpenDefaultAction() {
    }

    public static void dropFtsSyncTriggers(SupportSQLiteDatabase database) {
        DBUtil.dropFtsSyncTriggers(database);
    }
}
