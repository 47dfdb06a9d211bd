/*
 * Supplies Room's reusable shared statement that deletes every row in ik_prod_first_config, as the
 * query has no WHERE clause.
 */
package com.google.ik_sdk.dao;

import androidx.room.SharedSQLiteStatement;

import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl;

public final class ProdFirstConfigDeleteQuery extends SharedSQLiteStatement {
   public ProdFirstConfigDeleteQuery(IKSdkRoomDB_Impl database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM ik_prod_first_config";
   }
}
