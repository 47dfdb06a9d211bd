/*
 * Room insertion adapter for ik_sdk_open_config. bind maps an IKSdkOpenDto onto the five
 * placeholders of the INSERT OR REPLACE from createQuery, in column order, binding NULL where a
 * field is absent and a converter-made string for the adapter list.
 */
package com.google.ik_sdk.dao;

import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto;

public final class OpenConfigInsertAdapter extends androidx.room.EntityInsertionAdapter<Object> {

    /**
     * The owning DAO, whose adapterDtoConverter is the only part used.
     */
    public final IKSdkDbDAOImpl database;

    public OpenConfigInsertAdapter(IKSdkDbDAOImpl dbDAOImpl, IKSdkRoomDB_Impl roomDB_Impl) {
        super(roomDB_Impl);
        this.database = dbDAOImpl;
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
        IKSdkOpenDto entity = (IKSdkOpenDto) item;
        // nullif(?, 0) in the query makes an id of 0 NULL, while other ids pass through unchanged.
        statement.bindLong(1, entity.getIdAuto());
        if (entity.getLoadMode() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getLoadMode());
        }
        if (entity.getMaxQueue() == null) {
            statement.bindNull(3);
        } else {
            // The Integer maxQueue is unboxed and then bound as a long.
            statement.bindLong(3, entity.getMaxQueue().intValue());
        }
        if (entity.getLabel() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getLabel());
        }
        // If the converter returns null, adapters is bound as NULL.
        String fromList = this.database.adapterDtoConverter.fromList(entity.getAdapters());
        if (fromList == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, fromList);
        }
    }

    @Override
    public final String createQuery() {
        // OR REPLACE overwrites a row that collides on a unique key.
        return "INSERT OR REPLACE INTO `ik_sdk_open_config` (`idAuto`,`loadMode`,`maxQueue`,`label`,`adapters`) VALUES (nullif(?, 0),?,?,?,?)";
    }
}
