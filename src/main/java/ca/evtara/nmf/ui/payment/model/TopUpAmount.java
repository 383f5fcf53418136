/*
 * Parcelable holder for two int values that can also serve as a ScrollerItem; a new instance
 * starts with both at 0.
 */
package ca.evtara.nmf.ui.payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.utils.scroller.model.ScrollerItem;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TopUpAmount implements ScrollerItem, Parcelable {
    /**
     * Android finds this static field by the name CREATOR when it rebuilds instances from a
     * parcel.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator(null);
    public int firstValue;
    public int secondValue;

    public static final class ParcelCreator implements Parcelable.Creator<TopUpAmount> {
        public ParcelCreator(DefaultConstructorMarker marker) {
        }

        @Override
        public TopUpAmount createFromParcel(Parcel parcel) {
            return new TopUpAmount(parcel);
        }

        @Override
        public TopUpAmount[] newArray(int size) {
            return new TopUpAmount[size];
        }
    }

    public TopUpAmount() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes firstValue then secondValue; the Parcel constructor reads them back in the same
        // order, so the two must change together.
        parcel.writeInt(this.firstValue);
        parcel.writeInt(this.secondValue);
    }

    public TopUpAmount(Parcel parcel) {
        this.firstValue = parcel.readInt();
        this.secondValue = parcel.readInt();
    }
}
