/*
 * Supplies Room's reusable shared statement that wipes all rows of ik_prod_inter_config, with no
 * WHERE clause to limit it.
 */
package com.google.ik_sdk.dao;

import androidx.room.SharedSQLiteStatement;

import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl;

public final class ProdInterConfigDeleteQuery extends SharedSQLiteStatement {
   public ProdInterConfigDeleteQuery(IKSdkRoomDB_Impl database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM ik_prod_inter_config";
   }
}
