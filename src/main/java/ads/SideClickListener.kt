package ads

import android.view.View
import com.dortalor.android.sdk.activity.IkmASideC
import kotlin.jvm.internal.Ref

/**
 * Click listener that forwards clicks to one of two static click handlers of [IkmASideC].
 *
 * @param ikmASideC The [IkmASideC] instance passed to the handler.
 * @param activateRef The [Ref.ObjectRef] passed to the handler.
 * @param type Selects the handler: 0 for [IkmASideC.a], any other value for [IkmASideC.b].
 */
class SideClickListener(
    private val ikmASideC: IkmASideC,
    private val activateRef: Ref.ObjectRef<*>,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Any type other than 0, including negative values, goes to IkmASideC.b. The type is fixed
        // at construction, so an instance always calls the same handler.
        when (type) {
            0 -> IkmASideC.a(ikmASideC, activateRef, v)
            else -> IkmASideC.b(ikmASideC, activateRef, v)
        }
    }
}
