/*
 * Bill kinds for editing, limited to expense and income. The enum is Parcelable, so a value can
 * travel in a Bundle or Intent; it is written as its enum name and read back by that name.
 */
package com.renneTo.carlogbook.bussiness.main.enmus

import android.os.Parcel
import android.os.Parcelable

enum class BillEditOperationType(val label: String): Parcelable {
    EXPENSE("支出"),
    INCOME("收入");

    // 以枚举名称读回
    companion object CREATOR : Parcelable.Creator<BillEditOperationType> {
        override fun createFromParcel(source: Parcel): BillEditOperationType {
            // Throws if the parcel holds null, or holds a name that no constant has.
            return valueOf(source.readString()!!)
        }

        override fun newArray(size: Int): Array<BillEditOperationType?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }
}
