package ads

import android.view.View
import com.dortalor.android.sdk.activity.IkmASideLock
import kotlin.jvm.internal.Ref

/**
 * A click listener that forwards clicks to one of two static click handlers of [IkmASideLock].
 * The constructor used selects the handler.
 *
 * @param flag A boolean flag passed to the handler.
 * @param flagRef A [Ref.BooleanRef] passed to the handler.
 * @param ikmASideLock The [IkmASideLock] instance passed to the handler.
 * @param dialogRef A [Ref.ObjectRef] passed to the handler.
 * @param permissionRef A [Ref.ObjectRef] passed to the handler.
 * @param type The handler to call: 0 for the one taking the lock before the flag reference,
 *             1 for the one taking the flag reference first.
 */
class LockClickListener private constructor(
    private val flag: Boolean,
    private val flagRef: Ref.BooleanRef,
    private val ikmASideLock: IkmASideLock,
    private val dialogRef: Ref.ObjectRef<*>,
    private val permissionRef: Ref.ObjectRef<*>,
    private val type: Int
) : View.OnClickListener {

    /**
     * Both public constructors take the same types in a different order. The argument order at the
     * call site alone selects the handler; this order gives type 0.
     */
    constructor(
        flag: Boolean,
        ikmASideLock: IkmASideLock,
        flagRef: Ref.BooleanRef,
        dialogRef: Ref.ObjectRef<*>,
        permissionRef: Ref.ObjectRef<*>
    ) : this(flag, flagRef, ikmASideLock, dialogRef, permissionRef, 0)

    /**
     * Putting flagRef before ikmASideLock selects type 1, so swapping these two arguments at a
     * call site changes which handler runs.
     */
    constructor(
        flag: Boolean,
        flagRef: Ref.BooleanRef,
        ikmASideLock: IkmASideLock,
        dialogRef: Ref.ObjectRef<*>,
        permissionRef: Ref.ObjectRef<*>
    ) : this(flag, flagRef, ikmASideLock, dialogRef, permissionRef, 1)

    override fun onClick(v: View?) {
        when (type) {
            // Both branches call an overload of IkmASideLock.a that differs only in whether the
            // lock or the flag reference comes second.
            0 -> IkmASideLock.a(flag, ikmASideLock, flagRef, dialogRef, permissionRef, v)
            else -> IkmASideLock.a(flag, flagRef, ikmASideLock, dialogRef, permissionRef, v)
        }
    }
}
