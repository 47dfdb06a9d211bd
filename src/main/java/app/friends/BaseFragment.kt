package app.friends

import android.app.Dialog
import android.content.Context
import androidx.fragment.app.Fragment

/** Base of the map tab's fragment: the context it is attached to, and the permission dialog it may show. */
open class BaseFragment : Fragment() {
    lateinit var mContext: Context
    var permissionDialog: Dialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }
}
