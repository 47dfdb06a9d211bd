package com.google.ik_sdk.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkMRECDto;

/**
 * Room insertion adapter for the `ik_sdk_mrec_config` table. Each DTO's fields are bound by
 * position, so their order must match the column list in createQuery.
 */
public final class MrecConfigInsertAdapter extends EntityInsertionAdapter {
    public final IKSdkDbDAOImpl converters;

    public MrecConfigInsertAdapter(IKSdkDbDAOImpl daoImpl, IKSdkRoomDB_Impl iKSdkRoomDB_Impl) {
        super(iKSdkRoomDB_Impl);
        this.converters = daoImpl;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        IKSdkMRECDto iKSdkMRECDto = (IKSdkMRECDto) obj;
        // The id is bound as-is, but the SQL wraps it in nullif(?, 0), so an id of 0 is stored as
        // NULL.
        statement.bindLong(1, iKSdkMRECDto.getIdAuto());
        if (iKSdkMRECDto.getLoadMode() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, iKSdkMRECDto.getLoadMode());
        }
        if (iKSdkMRECDto.getMaxQueue() == null) {
            statement.bindNull(3);
        } else {
            // Integer is widened to long. A null maxQueue is stored as NULL, never as 0.
            statement.bindLong(3, iKSdkMRECDto.getMaxQueue().intValue());
        }
        if (iKSdkMRECDto.getLabel() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, iKSdkMRECDto.getLabel());
        }
        // The adapter list is stored as a single string produced by the DAO's converter. A null
        // result from the converter becomes a NULL column.
        String fromList = this.converters.adapterDtoConverter.fromList(iKSdkMRECDto.getAdapters());
        if (fromList == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, fromList);
        }
    }

    @Override
    public final String createQuery() {
        // With OR REPLACE, a row whose unique key conflicts is replaced rather than failing the
        // insert.
        return "INSERT OR REPLACE INTO `ik_sdk_mrec_config` (`idAuto`,`loadMode`,`maxQueue`,`label`,`adapters`) VALUES (nullif(?, 0),?,?,?,?)";
    }
}
