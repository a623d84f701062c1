/*
 * Holds one timer history record (work, rest, exercise and round counts, total time, date, id and
 * flags) as a HistoryBase entry that can pass through a Parcel. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order and types, because the parcel carries no
 * field names.
 */
package app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

data class HistoryTimer(
    @JvmField
    val work: Int = 0,
    @JvmField
    val rest: Int = 0,
    @JvmField
    val exercises: Int = 0,
    @JvmField
    var round: Int = 0,
    @JvmField
    var roundReset: Int = 0,
    @JvmField
    var totalTime: Int = 0,
    @JvmField
    var date: Long = 0,
    @JvmField
    var isSelect: Boolean = false,
    @JvmField
    var isHeader: Boolean = false,
    @JvmField
    val id: Int = 0,
) : HistoryBase(), Parcelable {

    /**
     * These four flags are declared in the body, so they are outside equals, hashCode and copy and
     * are not written to the parcel. A record read back from a parcel has all of them false.
     */
    @JvmField
    var isSelected = false
    @JvmField
    var multiSelect = false

    var isPending = false
    var isDeleted = false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(work)
        parcel.writeInt(rest)
        parcel.writeInt(exercises)
        parcel.writeInt(round)
        parcel.writeInt(roundReset)
        parcel.writeInt(totalTime)
        parcel.writeLong(date)
        // Booleans are written as 1 or 0 and read back with != 0.
        parcel.writeInt(if (isSelect) 1 else 0)
        parcel.writeInt(if (isHeader) 1 else 0)
        parcel.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HistoryTimer> {
        override fun createFromParcel(parcel: Parcel): HistoryTimer {
            return HistoryTimer(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HistoryTimer?> {
            return arrayOfNulls(size)
        }
    }
}
