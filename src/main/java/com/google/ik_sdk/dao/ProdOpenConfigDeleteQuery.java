/*
 * Supplies Room's reusable shared statement that deletes every row of ik_prod_open_config, with no
 * condition to narrow it.
 */
package com.google.ik_sdk.dao;

import androidx.room.SharedSQLiteStatement;

import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl;

public final class ProdOpenConfigDeleteQuery extends SharedSQLiteStatement {
   public ProdOpenConfigDeleteQuery(IKSdkRoomDB_Impl database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM ik_prod_open_config";
   }
}
