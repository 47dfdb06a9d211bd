/*
 * Stores an IKSdkProdWidgetDto in ik_prod_widget_config: the id, the label, and the data list as
 * one string from prodWidgetDetailConverter.
 */
package com.google.ik_sdk.dao;

import androidx.room.EntityInsertionAdapter;

import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProdWidgetConfigInsertAdapter extends EntityInsertionAdapter<Object> {
   public final AdShowHelper converters;

   public ProdWidgetConfigInsertAdapter(AdShowHelper converters, IKSdkRoomDB_Impl database) {
      super(database);
      this.converters = converters;
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object item) {
      IKSdkProdWidgetDto entity = (IKSdkProdWidgetDto)item;
      // A zero id is sent as 0, and the query's nullif(?, 0) turns it into NULL before the insert.
      statement.bindLong(1, entity.getIdAuto());
      if (entity.getLabel() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, entity.getLabel());
      }

      // If the converter returns null, the data column is bound as NULL.
      String json = this.converters.prodWidgetDetailConverter.fromList(entity.getData());
      if (json == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, json);
      }
   }

   @Override
   public final String createQuery() {
      // OR REPLACE swaps out any existing row that clashes on a key or unique column.
      return "INSERT OR REPLACE INTO `ik_prod_widget_config` (`idAuto`,`label`,`data`) VALUES (nullif(?, 0),?,?)";
   }
}
