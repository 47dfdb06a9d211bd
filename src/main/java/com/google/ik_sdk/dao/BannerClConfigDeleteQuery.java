/*
 * Supplies Room's reusable shared statement that deletes every row of ik_sdk_banner_cl_config,
 * since no WHERE clause narrows it.
 */
package com.google.ik_sdk.dao;

import androidx.room.SharedSQLiteStatement;

import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl;

public final class BannerClConfigDeleteQuery extends SharedSQLiteStatement {
   public BannerClConfigDeleteQuery(IKSdkRoomDB_Impl database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM ik_sdk_banner_cl_config";
   }
}
