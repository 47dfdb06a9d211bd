/*
 * Lets the user grant or revoke device-admin rights for MyDeviceAdminReceiver with one switch, and
 * keeps that switch matched to what DevicePolicyManager reports. onCreate must run first, because
 * it sets up the policy manager, the admin component and the result launcher that every other
 * method uses. Checking the switch goes through checkAdminPermission, which either confirms an
 * admin that is already active or shows a dialog that leads to the system add-admin screen. The
 * launcher callback then sets the switch from the real admin state, and unchecking removes the
 * admin.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.app.AlertDialog
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.alteno.gpstracker.phonetracker.phonelocation.BaseActivity
import com.alteno.gpstracker.phonetracker.phonelocation.receiver.MyDeviceAdminReceiver
import app.ui.binding.AdminPermissionBinding

class AdminPermissionActivity : BaseActivity() {

    lateinit var devicePolicyManager: DevicePolicyManager
    lateinit var adminComponent: ComponentName
    lateinit var binding: AdminPermissionBinding
    private lateinit var permissionLauncher: ActivityResultLauncher<Intent>
    /**
     * Read-only public access to the private launcher, so outside code can start the same flow
     * without replacing it.
     */
    val deviceAdminLauncher get() = permissionLauncher
    var selectedOption = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AdminPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // If the extra is missing, toString on the null result gives the text "null", not an empty
        // string.
        selectedOption = intent.getStringExtra("SelectAnyOption").toString()
        devicePolicyManager =
            getSystemService(DEVICE_POLICY_SERVICE) as DevicePolicyManager
        adminComponent = ComponentName(this, MyDeviceAdminReceiver::class.java)

        // Registered in onCreate, before the activity starts, because that is when
        // registerForActivityResult must be called.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // The result code is ignored, and the live admin state decides the switch, so backing
            // out of the system screen leaves the switch off.
            if (devicePolicyManager.isAdminActive(adminComponent)) {
                enableSwitch()
            } else {
                disableSwitch()
            }
        }

        // Switch listener
        binding.swAdminPermission.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                checkAdminPermission()
            } else {
                removeAdmin()
            }
        }

        binding.btnNext.setOnClickListener(com.applovin.mediation.nativeAds.a_2(this, 17))
    }

    private fun checkAdminPermission() {
        val isActive = devicePolicyManager.isAdminActive(adminComponent)
        // An admin that is already active skips the dialog, and the switch is only set to checked
        // again.
        if (!isActive) {
            showAdminDialog()
        } else {
            enableSwitch()
        }
    }

    private fun showAdminDialog() {
        AlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle("Need this permission")
            .setMessage("To enable this feature, you must allow Admin Permission.")
            .setPositiveButton("Grant Access") { dialog, _ ->
                dialog.dismiss()
                goToAdminPermissionScreen()
            }
            .setNegativeButton("Later") { dialog, _ ->
                dialog.dismiss()
                // Unchecking here fires the switch listener again, so declining also passes
                // through removeAdmin.
                disableSwitch()
            }
            .create()
            .apply {
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            .show()
    }


    private fun goToAdminPermissionScreen() {
        val intent = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
        intent.putExtra(
            DevicePolicyManager.EXTRA_DEVICE_ADMIN,
            adminComponent
        )
        intent.putExtra(
            DevicePolicyManager.EXTRA_ADD_EXPLANATION,
            "This permission is required for security features."
        )
        // This relies on onCreate having registered permissionLauncher; a call before that would
        // hit an uninitialized lateinit.
        permissionLauncher.launch(intent)
    }

    private fun enableSwitch() {
        // Setting isChecked to its current value does not fire the listener, so this cannot loop.
        binding.swAdminPermission.isChecked = true
    }

    private fun disableSwitch() {
        binding.swAdminPermission.isChecked = false
    }

    private fun removeAdmin() {
        devicePolicyManager.removeActiveAdmin(adminComponent)
        disableSwitch()
    }
}
