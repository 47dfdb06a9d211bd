/*
 * Supplies Room's reusable shared statement that empties ik_sdk_mrec_config by deleting all of its
 * rows.
 */
package com.google.ik_sdk.dao;

import androidx.room.SharedSQLiteStatement;

import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl;

public final class MrecConfigDeleteQuery extends SharedSQLiteStatement {
   public MrecConfigDeleteQuery(IKSdkRoomDB_Impl database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM ik_sdk_mrec_config";
   }
}
