/*
 * Supplies Room's reusable shared statement that deletes all rows of ik_sdk_reward_config, with
 * nothing narrowing the delete.
 */
package com.google.ik_sdk.dao;

import androidx.room.SharedSQLiteStatement;

import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl;

public final class RewardConfigDeleteQuery extends SharedSQLiteStatement {
   public RewardConfigDeleteQuery(IKSdkRoomDB_Impl database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM ik_sdk_reward_config";
   }
}
