/*
 * Turns an IKSdkBackupAdDto into one row of ik_sdk_backup_config for Room. Room calls createQuery
 * for the INSERT OR REPLACE text and then bind for each item, so bind must fill the eleven
 * placeholders in the same order as that column list. Each of the ten ad-slot objects is turned
 * into a string by the shared adapterDtoConverter, and a null string becomes a NULL column.
 */
package com.google.ik_sdk.dao;

import androidx.room.EntityInsertionAdapter;

import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class BackupConfigInsertAdapter extends EntityInsertionAdapter<Object> {
   /**
    * Holder of the type converters; only its adapterDtoConverter is used here, once per ad slot.
    */
   public final AdShowHelper converters;

   public BackupConfigInsertAdapter(AdShowHelper converters, IKSdkRoomDB_Impl database) {
      super(database);
      this.converters = converters;
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object item) {
      // The item must be an IKSdkBackupAdDto; anything else throws ClassCastException here, before
      // any placeholder is bound.
      IKSdkBackupAdDto entity = (IKSdkBackupAdDto)item;
      // This query has no nullif, so a zero id is stored as 0; only a null id becomes NULL.
      if (entity.getIdAuto() == null) {
         statement.bindNull(1);
      } else {
         statement.bindLong(1, entity.getIdAuto());
      }

      // inter fills slot 2. The next nine slots follow in order: banner, nativeAd, open, reward,
      // rewarded_inter, bannerInline, mrec, bannerCollapse and nativeFull. Reordering these calls
      // without changing the column list would store data under the wrong column.
      String interJson = this.converters.adapterDtoConverter.fromObject(entity.getInter());
      if (interJson == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, interJson);
      }

      String json = this.converters.adapterDtoConverter.fromObject(entity.getBanner());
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

      json = this.converters.adapterDtoConverter.fromObject(entity.getRewardedInter());
      if (json == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, json);
      }

      json = this.converters.adapterDtoConverter.fromObject(entity.getBannerInline());
      if (json == null) {
         statement.bindNull(8);
      } else {
         statement.bindString(8, json);
      }

      json = this.converters.adapterDtoConverter.fromObject(entity.getMrec());
      if (json == null) {
         statement.bindNull(9);
      } else {
         statement.bindString(9, json);
      }

      json = this.converters.adapterDtoConverter.fromObject(entity.getBannerCollapse());
      if (json == null) {
         statement.bindNull(10);
      } else {
         statement.bindString(10, json);
      }

      json = this.converters.adapterDtoConverter.fromObject(entity.getNativeFull());
      if (json == null) {
         statement.bindNull(11);
      } else {
         statement.bindString(11, json);
      }
   }

   @Override
   public final String createQuery() {
      // With OR REPLACE, a row that clashes on a key or unique value replaces the old row instead
      // of failing.
      return "INSERT OR REPLACE INTO `ik_sdk_backup_config` (`idAuto`,`inter`,`banner`,`nativeAd`,`open`,`reward`,`rewarded_inter`,`bannerInline`,`mrec`,`bannerCollapse`,`nativeFull`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
   }
}
