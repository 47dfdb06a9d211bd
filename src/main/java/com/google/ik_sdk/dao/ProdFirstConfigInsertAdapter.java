/*
 * Stores an IKSdkFirstAdDto as one row of ik_prod_first_config. Room calls createQuery for the
 * INSERT OR REPLACE text and then bind for each item. bind fills fourteen placeholders in column
 * order: strings as text, numeric settings as longs and each Boolean as 1, 0 or NULL. The entity's
 * adsFormat and adsNetwork go into the columns adFormat and adNetwork.
 */
package com.google.ik_sdk.dao;

import androidx.room.EntityInsertionAdapter;

import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProdFirstConfigInsertAdapter extends EntityInsertionAdapter<Object> {
   /**
    * Takes no converters, because every field bound here is a plain string, number or Boolean.
    */
   public ProdFirstConfigInsertAdapter(IKSdkRoomDB_Impl database) {
      super(database);
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object item) {
      IKSdkFirstAdDto entity = (IKSdkFirstAdDto)item;
      // An id of 0 is bound as 0, and the query's nullif(?, 0) stores NULL instead.
      statement.bindLong(1, entity.getIdAuto());
      if (entity.getAdsFormat() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, entity.getAdsFormat());
      }

      if (entity.getAdsNetwork() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, entity.getAdsNetwork());
      }

      if (entity.getBackupAdFormat() == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, entity.getBackupAdFormat());
      }

      // Booleans are stored as 1/0, or NULL when absent
      Boolean backupAdEnable = entity.getBackupAdEnable();
      // Starts as null, so a null enableBid falls through to a NULL bind in slot 14.
      Integer enableBidValue = null;
      Integer backupAdEnableValue;
      if (backupAdEnable == null) {
         backupAdEnableValue = null;
      } else {
         // The getter is read again here and unboxed, which is only safe because the null check
         // above runs first.
         backupAdEnableValue = entity.getBackupAdEnable() ? 1 : 0;
      }

      if (backupAdEnableValue == null) {
         statement.bindNull(5);
      } else {
         statement.bindLong(5, backupAdEnableValue.intValue());
      }

      // The five timing fields in slots 6 to 10 are bound as longs when present and as NULL when
      // absent.
      if (entity.getTimeOut() == null) {
         statement.bindNull(6);
      } else {
         statement.bindLong(6, entity.getTimeOut());
      }

      if (entity.getTimeExtend() == null) {
         statement.bindNull(7);
      } else {
         statement.bindLong(7, entity.getTimeExtend());
      }

      if (entity.getTimeReload() == null) {
         statement.bindNull(8);
      } else {
         statement.bindLong(8, entity.getTimeReload());
      }

      if (entity.getTimeOutSoon() == null) {
         statement.bindNull(9);
      } else {
         statement.bindLong(9, entity.getTimeOutSoon());
      }

      if (entity.getTimeOutWaitLoading() == null) {
         statement.bindNull(10);
      } else {
         statement.bindLong(10, entity.getTimeOutWaitLoading());
      }

      // flag is reused for slots 11 to 13. Each branch sets it anew before binding, so no value
      // carries over from one slot to the next.
      Integer flag;
      if (entity.getEnableTimeOutWaitLoading() == null) {
         flag = null;
      } else {
         flag = entity.getEnableTimeOutWaitLoading() ? 1 : 0;
      }

      if (flag == null) {
         statement.bindNull(11);
      } else {
         statement.bindLong(11, flag.intValue());
      }

      if (entity.getDisableAd() == null) {
         flag = null;
      } else {
         // Example: disableAd false gives flag 0 and binds 0 to slot 12, while disableAd true
         // binds 1.
         flag = entity.getDisableAd() ? 1 : 0;
      }

      if (flag == null) {
         statement.bindNull(12);
      } else {
         statement.bindLong(12, flag.intValue());
      }

      if (entity.getDisableDataLocal() == null) {
         flag = null;
      } else {
         flag = entity.getDisableDataLocal() ? 1 : 0;
      }

      if (flag == null) {
         statement.bindNull(13);
      } else {
         statement.bindLong(13, flag.intValue());
      }

      if (entity.getEnableBid() != null) {
         enableBidValue = entity.getEnableBid() ? 1 : 0;
      }

      if (enableBidValue == null) {
         statement.bindNull(14);
      } else {
         statement.bindLong(14, enableBidValue.intValue());
      }
   }

   @Override
   public final String createQuery() {
      // nullif(?, 0) applies only to idAuto; the other thirteen values are stored exactly as
      // bound.
      return "INSERT OR REPLACE INTO `ik_prod_first_config` (`idAuto`,`adFormat`,`adNetwork`,`backupAdFormat`,`backupAdEnable`,`timeOut`,`timeExtend`,`timeReload`,`timeOutSoon`,`timeOutWaitLoading`,`enableTimeOutWaitLoading`,`disableAd`,`disableDataLocal`,`enableBid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }
}
