/*
 * Supplies Room's reusable shared statement that removes all rows from ik_sdk_custom_ncl_config,
 * with no condition limiting the delete.
 */
package com.google.ik_sdk.dao;

import androidx.room.SharedSQLiteStatement;

import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl;

public final class CustomNclConfigDeleteQuery extends SharedSQLiteStatement {
   public CustomNclConfigDeleteQuery(IKSdkRoomDB_Impl database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM ik_sdk_custom_ncl_config";
   }
}
