/*
 * Click handler for FullScreenAdFragment. clickType 0 and every other value both call
 * nextViewpager, so the type does not change the behavior.
 */
package app.onboarding

import android.view.View

internal class NextClickListener(
    private val owner: FullScreenAdFragment,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                owner.nextViewpager()
            }

            else -> {
                owner.nextViewpager()
            }
        }
    }
}
