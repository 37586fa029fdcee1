/*
 * Gson response bean carrying a list of MoreUserInfo accounts, also made Parcelable.
 */
package ysgq.yuehyf.com.communication.bean

import android.os.Parcel
import android.os.Parcelable
import ysgq.yuehyf.com.communication.entry.MoreUserInfo

class GsonMoreAccountListBean : GsonBaseBean(), Parcelable {
    var resultData: List<MoreUserInfo>? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only a fixed marker int goes into the parcel; resultData and inherited fields are not
        // written.
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GsonMoreAccountListBean> = object : Parcelable.Creator<GsonMoreAccountListBean> {
            override fun createFromParcel(parcel: Parcel): GsonMoreAccountListBean {
                // Reads the marker to keep the parcel position aligned, then returns a fresh bean
                // whose resultData is null.
                parcel.readInt()
                return GsonMoreAccountListBean()
            }

            override fun newArray(size: Int): Array<GsonMoreAccountListBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
