/*
 * Supplies Room's reusable shared statement that clears ik_sdk_banner_inline_config completely,
 * because the DELETE has no WHERE clause.
 */
package com.google.ik_sdk.dao;

import androidx.room.SharedSQLiteStatement;

import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl;

public final class BannerInlineConfigDeleteQuery extends SharedSQLiteStatement {
   public BannerInlineConfigDeleteQuery(IKSdkRoomDB_Impl database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM ik_sdk_banner_inline_config";
   }
}
