package p5

import android.os.Parcel

/** Parcel writing of the config DTOs: a presence flag, then a boolean as an int (1 or 0). */
object MessageBuilder {
    fun writeIntAndBoolean(dest: Parcel, flag: Int, value: Boolean) {
        dest.writeInt(flag)
        dest.writeInt(if (value) 1 else 0)
    }
}
