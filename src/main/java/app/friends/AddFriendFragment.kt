package app.friends

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.alteno.gpstracker.phonetracker.phonelocation.activity.RegisterAccountActivity
import com.google.android.gms.common.api.GoogleApiClient

/**
 * The map's add-friend button: shown as a dialog fragment, it opens the add-friend screen
 * (RegisterAccountActivity, which asks for location itself) and closes, so the button works again.
 */
class AddFriendFragment : DialogFragment() {
    private var client: GoogleApiClient? = null

    fun setClient(client: GoogleApiClient) {
        this.client = client
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showsDialog = false
        startActivity(Intent(requireContext(), RegisterAccountActivity::class.java).putExtra("isEdit", false))
        dismiss()
    }
}
