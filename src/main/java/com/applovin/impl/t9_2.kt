package com.applovin.impl

import android.app.Dialog
import android.view.View
import app.util.PermissionDialog

/** "Remind me later" in the permission dialog: hands the dialog back to the screen's callback. */
class t9_2(
    private val permission: String,
    private val action: Int,
    private val callback: PermissionDialog.PermissionDialogCallback,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback.onRemindMeLater(dialog)
    }
}
