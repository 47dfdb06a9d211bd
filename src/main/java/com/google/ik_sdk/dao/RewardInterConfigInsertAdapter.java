/*
 * Binds an IKSdkRewardInterDto into an INSERT OR REPLACE on ik_sdk_reward_inter_config. Room reads
 * the SQL from createQuery and fills its five placeholders through bind, in column order.
 */
package com.google.ik_sdk.dao;

import androidx.room.EntityInsertionAdapter;

import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardInterDto;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class RewardInterConfigInsertAdapter extends EntityInsertionAdapter<Object> {
   public final AdShowHelper converters;

   public RewardInterConfigInsertAdapter(AdShowHelper converters, IKSdkRoomDB_Impl database) {
      super(database);
      this.converters = converters;
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object item) {
      IKSdkRewardInterDto entity = (IKSdkRewardInterDto)item;
      // The id is bound even when 0; nullif(?, 0) in the query then stores NULL instead of 0.
      statement.bindLong(1, entity.getIdAuto());
      if (entity.getLoadMode() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, entity.getLoadMode());
      }

      if (entity.getMaxQueue() == null) {
         statement.bindNull(3);
      } else {
         // maxQueue is unboxed to int and widened to long; a null maxQueue becomes NULL.
         statement.bindLong(3, entity.getMaxQueue().intValue());
      }

      if (entity.getLabel() == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, entity.getLabel());
      }

      // The adapters list becomes one string through adapterDtoConverter.fromList, and a null
      // result leaves slot 5 NULL.
      String json = this.converters.adapterDtoConverter.fromList(entity.getAdapters());
      if (json == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, json);
      }
   }

   @Override
   public final String createQuery() {
      return "INSERT OR REPLACE INTO `ik_sdk_reward_inter_config` (`idAuto`,`loadMode`,`maxQueue`,`label`,`adapters`) VALUES (nullif(?, 0),?,?,?,?)";
   }
}
