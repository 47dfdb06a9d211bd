/*
 * Stores a UserBillingDetail's order id and end date in ik_sdk_user_billing_config. Each value is
 * bound as a string, or as NULL when absent.
 */
package com.google.ik_sdk.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl;
import com.dortalor.android.sdk.data.dto.sdk.data.UserBillingDetail;

public final class UserBillingInsertAdapter extends EntityInsertionAdapter {
    public UserBillingInsertAdapter(IKSdkRoomDB_Impl iKSdkRoomDB_Impl) {
        super(iKSdkRoomDB_Impl);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        UserBillingDetail userBillingDetail = (UserBillingDetail) obj;
        // Bind positions follow createQuery's column list: orderId is 1 and endDate is 2.
        if (userBillingDetail.getOrderId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, userBillingDetail.getOrderId());
        }
        if (userBillingDetail.getEndDate() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, userBillingDetail.getEndDate());
        }
    }

    @Override
    public final String createQuery() {
        // Unlike the config adapters there is no idAuto column here. An existing row is replaced
        // only when the new values clash with a unique constraint on the table.
        return "INSERT OR REPLACE INTO `ik_sdk_user_billing_config` (`orderId`,`endDate`) VALUES (?,?)";
    }
}
