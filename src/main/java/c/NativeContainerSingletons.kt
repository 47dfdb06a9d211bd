package c

import android.os.Parcel
import android.os.Parcelable
import com.dortalor.android.datasourceadapter.model.IKDataSourceFirstConfigDto

/**
 * Reads IKDataSourceFirstConfigDto back from a parcel in the order its writeToParcel writes:
 * three strings, then each nullable value as a presence flag followed by the value.
 */
class NativeContainerSingletons : Parcelable.Creator<IKDataSourceFirstConfigDto> {
    override fun createFromParcel(source: Parcel): IKDataSourceFirstConfigDto {
        fun bool() = if (source.readInt() == 0) null else source.readInt() != 0
        fun long() = if (source.readInt() == 0) null else source.readLong()
        return IKDataSourceFirstConfigDto(
            source.readString(), source.readString(), source.readString(), bool(),
            long(), long(), long(), long(), long(), bool(), bool(), bool(), bool()
        )
    }

    override fun newArray(size: Int): Array<IKDataSourceFirstConfigDto?> = arrayOfNulls(size)
}
