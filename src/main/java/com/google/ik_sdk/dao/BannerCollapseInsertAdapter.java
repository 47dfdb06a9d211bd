/*
 * Writes one IKSdkBannerCollapseDto into ik_sdk_banner_cl_config. Room takes the SQL from
 * createQuery, then calls bind to fill its five placeholders from the entity in column order. Null
 * fields are stored as SQL NULL, and the adapter list is stored as a single converted string.
 */
package com.google.ik_sdk.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto;

public final class BannerCollapseInsertAdapter extends EntityInsertionAdapter {
    /**
     * The owning DAO, kept only to reach its adapterDtoConverter for the adapters column.
     */
    public final IKSdkDbDAOImpl converters;

    public BannerCollapseInsertAdapter(IKSdkDbDAOImpl daoImpl, IKSdkRoomDB_Impl database) {
        super(database);
        this.converters = daoImpl;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        IKSdkBannerCollapseDto entity = (IKSdkBannerCollapseDto) item;
        // Index 1 feeds nullif(?, 0), so an idAuto of 0 reaches the table as NULL.
        statement.bindLong(1, entity.getIdAuto());
        if (entity.getLoadMode() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getLoadMode());
        }
        if (entity.getMaxQueue() == null) {
            statement.bindNull(3);
        } else {
            // maxQueue is widened from Integer to long for bindLong.
            statement.bindLong(3, entity.getMaxQueue().intValue());
        }
        if (entity.getLabel() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getLabel());
        }
        String fromList = this.converters.adapterDtoConverter.fromList(entity.getAdapters());
        // A null result from the converter is bound as NULL rather than as a string.
        if (fromList == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, fromList);
        }
    }

    @Override
    public final String createQuery() {
        // OR REPLACE first deletes any existing row that clashes with the new one on a unique
        // constraint, then inserts.
        return "INSERT OR REPLACE INTO `ik_sdk_banner_cl_config` (`idAuto`,`loadMode`,`maxQueue`,`label`,`adapters`) VALUES (nullif(?, 0),?,?,?,?)";
    }
}
