/*
 * Stores one IKSdkMRECDto in ik_sdk_mrec_config. bind fills five placeholders in the column order
 * of createQuery, turns null fields into SQL NULL, and turns the adapter list into one string
 * through the owning DAO's converter.
 */
package com.google.ik_sdk.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkMRECDto;

public final class MrecConfigInsertAdapter extends EntityInsertionAdapter {
    /**
     * Owning DAO, needed only for adapterDtoConverter.
     */
    public final IKSdkDbDAOImpl converters;

    public MrecConfigInsertAdapter(IKSdkDbDAOImpl daoImpl, IKSdkRoomDB_Impl database) {
        super(database);
        this.converters = daoImpl;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        IKSdkMRECDto entity = (IKSdkMRECDto) item;
        // Bound into nullif(?, 0), so an id of 0 is stored as NULL.
        statement.bindLong(1, entity.getIdAuto());
        if (entity.getLoadMode() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getLoadMode());
        }
        if (entity.getMaxQueue() == null) {
            statement.bindNull(3);
        } else {
            // Integer maxQueue is unboxed and bound as a long.
            statement.bindLong(3, entity.getMaxQueue().intValue());
        }
        if (entity.getLabel() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getLabel());
        }
        String fromList = this.converters.adapterDtoConverter.fromList(entity.getAdapters());
        // A null serialized adapter list is written as NULL.
        if (fromList == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, fromList);
        }
    }

    @Override
    public final String createQuery() {
        // INSERT OR REPLACE removes a row that conflicts on a unique constraint before inserting
        // the new one.
        return "INSERT OR REPLACE INTO `ik_sdk_mrec_config` (`idAuto`,`loadMode`,`maxQueue`,`label`,`adapters`) VALUES (nullif(?, 0),?,?,?,?)";
    }
}
