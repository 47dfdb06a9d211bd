/*
 * Writes an IKSdkProdOpenDto into ik_prod_open_config: the id, the label as text, and the data
 * list converted to one string by prodOpenDetailConverter.
 */
package com.google.ik_sdk.dao;

import androidx.room.EntityInsertionAdapter;

import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProdOpenConfigInsertAdapter extends EntityInsertionAdapter<Object> {
   public final AdShowHelper converters;

   public ProdOpenConfigInsertAdapter(AdShowHelper converters, IKSdkRoomDB_Impl database) {
      super(database);
      this.converters = converters;
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object item) {
      IKSdkProdOpenDto entity = (IKSdkProdOpenDto)item;
      // The id is always bound, even when 0; the query's nullif(?, 0) then stores NULL.
      statement.bindLong(1, entity.getIdAuto());
      if (entity.getLabel() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, entity.getLabel());
      }

      // A null string from the converter is bound as NULL.
      String json = this.converters.prodOpenDetailConverter.fromList(entity.getData());
      if (json == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, json);
      }
   }

   @Override
   public final String createQuery() {
      // With OR REPLACE, a conflicting existing row is replaced instead of the insert failing.
      return "INSERT OR REPLACE INTO `ik_prod_open_config` (`idAuto`,`label`,`data`) VALUES (nullif(?, 0),?,?)";
   }
}
