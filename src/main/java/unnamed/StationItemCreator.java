/*
 * Parcelable creator for StationItem: rebuilds an item through its Parcel constructor and makes
 * arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.mitetix.nstation.model.StationItem;

public final class StationItemCreator implements Parcelable.Creator<StationItem> {
    @Override
    public StationItem createFromParcel(Parcel parcel) {
        return new StationItem(parcel);
    }

    @Override
    public StationItem[] newArray(int size) {
        return new StationItem[size];
    }
}
