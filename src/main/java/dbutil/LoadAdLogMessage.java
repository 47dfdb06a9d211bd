package dbutil;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A table's layout as the schema check compares it: the columns that the entity expects, or
 * the columns read from the open database. Equal layouts pass Room's validation.
 */
public final class LoadAdLogMessage {
    private final TableInfo info;

    private LoadAdLogMessage(TableInfo info) {
        this.info = info;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public LoadAdLogMessage(String name, Map columns, Set foreignKeys, Set indices) {
        Map<String, TableInfo.Column> roomColumns = new HashMap<>();
        for (Object entry : columns.entrySet()) {
            Map.Entry<String, Column> e = (Map.Entry<String, Column>) entry;
            roomColumns.put(e.getKey(), e.getValue().column);
        }
        this.info = new TableInfo(name, roomColumns, foreignKeys, indices);
    }

    public static LoadAdLogMessage read(SupportSQLiteDatabase database, String tableName) {
        return new LoadAdLogMessage(TableInfo.read(database, tableName));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LoadAdLogMessage && info.equals(((LoadAdLogMessage) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }

    /** One expected column: name, SQL type, not-null, primary-key position, default, origin. */
    public static final class Column {
        final TableInfo.Column column;

        public Column(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
        }
    }
}
