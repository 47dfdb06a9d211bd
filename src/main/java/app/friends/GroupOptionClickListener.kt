/*
 * Routes a click in the group list to one of two actions fixed at construction: checking the
 * network and reloading groups, or starting group creation.
 */
package app.friends

// kind 0 reloads the groups, any other kind opens the group creation screen
class GroupOptionClickListener : android.view.View.OnClickListener {
    val kind: Int
    val owner: app.friends.GroupListFragment
    constructor(owner: app.friends.GroupListFragment, kind: Int) {
        this.kind = kind
        this.owner = owner
    }

    override fun onClick(v: android.view.View?) {
        // Any kind other than 0, not only 1, opens group creation, which is started with no
        // extras.
        when (kind) {
            0 -> owner.checkNetworkAndLoad()
            else -> owner.requireContext().startActivity(
                android.content.Intent(
                    owner.requireContext(),
                    com.alteno.gpstracker.phonetracker.phonelocation.activity.GroupCreationActivity::class.java,
                ),
            )
        }
    }
}
