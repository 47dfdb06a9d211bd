/*
 * Writes one IKSdkDataOpLocalDto into ik_sdk_data_o_lc. Room calls bind for each entity to fill
 * the six placeholders of createQuery's SQL in column order. Null fields are stored as NULL,
 * validDate is stored as a string, and the adapter list is flattened to one string by the DAO's
 * converter.
 */
package com.google.ik_sdk.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto;

public final class DataOpLocalInsertAdapter extends EntityInsertionAdapter {
    /**
     * Reference to the owning DAO, used only for its adapterDtoConverter.
     */
    public final IKSdkDbDAOImpl converters;

    public DataOpLocalInsertAdapter(IKSdkDbDAOImpl daoImpl, IKSdkRoomDB_Impl database) {
        super(database);
        this.converters = daoImpl;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        IKSdkDataOpLocalDto entity = (IKSdkDataOpLocalDto) item;
        // An idAuto of 0 is turned into NULL by nullif(?, 0) in the SQL.
        statement.bindLong(1, entity.getIdAuto());
        // validDate is bound as text exactly as the DTO returns it, with no parsing here.
        if (entity.getValidDate() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getValidDate());
        }
        if (entity.getLoadMode() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getLoadMode());
        }
        if (entity.getMaxQueue() == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, entity.getMaxQueue().intValue());
        }
        if (entity.getLabel() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getLabel());
        }
        // The list is serialized before binding. When the converter returns null, the column is
        // set to NULL.
        String fromList = this.converters.adapterDtoConverter.fromList(entity.getAdapters());
        if (fromList == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, fromList);
        }
    }

    @Override
    public final String createQuery() {
        // Placeholder positions 1 to 6 must stay in step with the bind indices above. Reordering
        // one side alone would put values in the wrong columns.
        return "INSERT OR REPLACE INTO `ik_sdk_data_o_lc` (`idAuto`,`validDate`,`loadMode`,`maxQueue`,`label`,`adapters`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }
}
