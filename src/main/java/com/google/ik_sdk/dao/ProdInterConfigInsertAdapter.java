/*
 * Binds an IKSdkProdInterDto into ik_prod_inter_config: the id, the label, and the data list
 * turned into one string by prodInterDetailConverter.
 */
package com.google.ik_sdk.dao;

import androidx.room.EntityInsertionAdapter;

import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProdInterConfigInsertAdapter extends EntityInsertionAdapter<Object> {
   public final AdShowHelper converters;

   public ProdInterConfigInsertAdapter(AdShowHelper converters, IKSdkRoomDB_Impl database) {
      super(database);
      this.converters = converters;
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object item) {
      IKSdkProdInterDto entity = (IKSdkProdInterDto)item;
      // A 0 id is passed as 0 and becomes NULL through nullif(?, 0) in the query.
      statement.bindLong(1, entity.getIdAuto());
      if (entity.getLabel() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, entity.getLabel());
      }

      // If fromList returns null, the data column is left NULL.
      String json = this.converters.prodInterDetailConverter.fromList(entity.getData());
      if (json == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, json);
      }
   }

   @Override
   public final String createQuery() {
      // A row that clashes with this one on a key or unique column is replaced by it.
      return "INSERT OR REPLACE INTO `ik_prod_inter_config` (`idAuto`,`label`,`data`) VALUES (nullif(?, 0),?,?)";
   }
}
