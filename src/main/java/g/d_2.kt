package g

import androidx.activity.result.contract.ActivityResultContracts

/** The contract the add-friend screen registers for its location permissions. */
typealias d_2 = ActivityResultContracts.RequestMultiplePermissions
