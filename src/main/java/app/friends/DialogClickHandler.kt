package app.friends

import android.view.View

// Handles clicks for CommunityGroupsFragment: action 0 dismisses the delete dialog, any other
// action calls checkConnectionAndLoad.
class DialogClickHandler(private val fragment: CommunityGroupsFragment, private val action: Int) : View.OnClickListener {

    /**
     * The action is fixed when the handler is built, so each instance always takes the same
     * branch.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> fragment.deleteDialog.dismiss()
            else -> fragment.checkConnectionAndLoad()
        }
    }
}
