/*
 * Binds an IKSdkCustomNCLDto as a row of ik_sdk_custom_ncl_config. The label is stored as text,
 * and customNclConverter turns the data list into one string.
 */
package com.google.ik_sdk.dao;

import androidx.room.EntityInsertionAdapter;

import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class CustomNclConfigInsertAdapter extends EntityInsertionAdapter<Object> {
   public final AdShowHelper converters;

   public CustomNclConfigInsertAdapter(AdShowHelper converters, IKSdkRoomDB_Impl database) {
      super(database);
      this.converters = converters;
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object item) {
      IKSdkCustomNCLDto entity = (IKSdkCustomNCLDto)item;
      // Example: idAuto 0 is bound as 0, and nullif(?, 0) in the query turns it into NULL; idAuto
      // 5 is stored as 5.
      statement.bindLong(1, entity.getIdAuto());
      if (entity.getLabel() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, entity.getLabel());
      }

      // A null result from the converter is bound as NULL, so the row is still written.
      String json = this.converters.customNclConverter.fromList(entity.getData());
      if (json == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, json);
      }
   }

   @Override
   public final String createQuery() {
      return "INSERT OR REPLACE INTO `ik_sdk_custom_ncl_config` (`idAuto`,`label`,`data`) VALUES (nullif(?, 0),?,?)";
   }
}
