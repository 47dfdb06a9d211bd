/*
 * Binds an IKSdkProdRewardDto into ik_prod_reward_config. The id and label go in directly, and
 * prodRewardDetailConverter turns the data list into one string.
 */
package com.google.ik_sdk.dao;

import androidx.room.EntityInsertionAdapter;

import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProdRewardConfigInsertAdapter extends EntityInsertionAdapter<Object> {
   public final AdShowHelper converters;

   public ProdRewardConfigInsertAdapter(AdShowHelper converters, IKSdkRoomDB_Impl database) {
      super(database);
      this.converters = converters;
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object item) {
      IKSdkProdRewardDto entity = (IKSdkProdRewardDto)item;
      // Example: an id of 0 is bound as 0 and stored as NULL through nullif(?, 0), while an id of
      // 3 stays 3.
      statement.bindLong(1, entity.getIdAuto());
      if (entity.getLabel() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, entity.getLabel());
      }

      // A null converter result leaves the data column NULL.
      String json = this.converters.prodRewardDetailConverter.fromList(entity.getData());
      if (json == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, json);
      }
   }

   @Override
   public final String createQuery() {
      // A row that conflicts on a key or unique column is replaced rather than rejected.
      return "INSERT OR REPLACE INTO `ik_prod_reward_config` (`idAuto`,`label`,`data`) VALUES (nullif(?, 0),?,?)";
   }
}
