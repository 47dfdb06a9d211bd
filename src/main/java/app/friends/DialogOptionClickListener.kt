/*
 * Turns a button click in the friends list into one of two actions, chosen by the kind fixed at
 * construction: reloading through the fragment or starting account registration.
 */
package app.friends

// kind 0 reloads the list, any other kind opens the account registration screen
class DialogOptionClickListener : android.view.View.OnClickListener {
    val kind: Int
    val owner: app.friends.BuddyListFragment
    constructor(owner: app.friends.BuddyListFragment, kind: Int) {
        this.kind = kind
        this.owner = owner
    }

    override fun onClick(v: android.view.View?) {
        when (kind) {
            0 -> {
                owner.refreshConnectionAndLoad()
            }

            else -> {
                val intent =
                    android.content.Intent(
                        owner.requireContext(),
                        com.alteno.gpstracker.phonetracker.phonelocation.activity.RegisterAccountActivity::class.java,
                    )
                // A false isEdit with no code, name or position extras starts a fresh
                // registration, unlike the friend sheet's edit branch.
                intent.putExtra("isEdit", false)
                owner.requireContext().startActivity(intent)
            }
        }
    }
}
