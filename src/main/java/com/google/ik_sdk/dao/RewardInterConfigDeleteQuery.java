/*
 * Supplies Room's reusable shared statement that empties ik_sdk_reward_inter_config, because the
 * DELETE carries no WHERE clause.
 */
package com.google.ik_sdk.dao;

import androidx.room.SharedSQLiteStatement;

import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl;

public final class RewardInterConfigDeleteQuery extends SharedSQLiteStatement {
   public RewardInterConfigDeleteQuery(IKSdkRoomDB_Impl database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM ik_sdk_reward_inter_config";
   }
}
