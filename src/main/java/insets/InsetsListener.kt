package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * For screens drawn behind the system bars: pads the root view by the bars' insets. [sides] is 2
 * for top and bottom (status and navigation bar), 1 for the top only.
 */
class InsetsListener(private val sides: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(bars.left, bars.top, bars.right, if (sides >= 2) bars.bottom else v.paddingBottom)
        return insets
    }
}
