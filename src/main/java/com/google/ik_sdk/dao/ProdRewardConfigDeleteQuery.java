/*
 * Supplies Room's reusable shared statement that clears ik_prod_reward_config by deleting all
 * rows, since no WHERE clause is given.
 */
package com.google.ik_sdk.dao;

import androidx.room.SharedSQLiteStatement;

import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl;

public final class ProdRewardConfigDeleteQuery extends SharedSQLiteStatement {
   public ProdRewardConfigDeleteQuery(IKSdkRoomDB_Impl database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM ik_prod_reward_config";
   }
}
