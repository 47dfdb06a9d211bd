/*
 * Writes an IKGkAdDto into ik_sdk_gk through Room. bind fills six placeholders: the nullable id
 * first, then five ad-slot objects, each turned into a string by adapterDtoConverter.fromObject.
 */
package com.google.ik_sdk.dao;

import androidx.room.EntityInsertionAdapter;

import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl;
import com.dortalor.android.sdk.data.dto.sdk.IKGkAdDto;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class GkAdInsertAdapter extends EntityInsertionAdapter<Object> {
   public final AdShowHelper converters;

   public GkAdInsertAdapter(AdShowHelper converters, IKSdkRoomDB_Impl database) {
      super(database);
      this.converters = converters;
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object item) {
      IKGkAdDto entity = (IKGkAdDto)item;
      // A null id goes in as NULL. A non-null id, zero included, is bound as it is, because this
      // query has no nullif.
      if (entity.getIdAuto() == null) {
         statement.bindNull(1);
      } else {
         statement.bindLong(1, entity.getIdAuto());
      }

      // The order here must match the column list: inter, banner, nativeAd, open and reward fill
      // slots 2 to 6, and each null string becomes NULL.
      String json = this.converters.adapterDtoConverter.fromObject(entity.getInter());
      if (json == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, json);
      }

      json = this.converters.adapterDtoConverter.fromObject(entity.getBanner());
      if (json == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, json);
      }

      json = this.converters.adapterDtoConverter.fromObject(entity.getNativeAd());
      if (json == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, json);
      }

      json = this.converters.adapterDtoConverter.fromObject(entity.getOpen());
      if (json == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, json);
      }

      json = this.converters.adapterDtoConverter.fromObject(entity.getReward());
      if (json == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, json);
      }
   }

   @Override
   public final String createQuery() {
      // With INSERT OR REPLACE, a conflicting row is replaced instead of the insert being aborted.
      return "INSERT OR REPLACE INTO `ik_sdk_gk` (`idAuto`,`inter`,`banner`,`nativeAd`,`open`,`reward`) VALUES (?,?,?,?,?,?)";
   }
}
