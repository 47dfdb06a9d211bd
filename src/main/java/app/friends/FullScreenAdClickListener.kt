/*
 * Forwards any tap, whatever its action code, to the intro fragment so the onboarding pager
 * advances.
 */
package app.friends

import android.view.View

internal class FullScreenAdClickListener(
   private val fragment: IntroFullScreenFragment,
   private val action: Int
) : View.OnClickListener {
   override fun onClick(v: View) {
      when (action) {
         0 -> fragment.nextViewpager()
         else -> fragment.nextViewpager()
      }
   }

}
