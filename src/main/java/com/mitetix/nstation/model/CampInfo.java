/*
 * Holds one campaign's fields as public mutable values and carries them between Android components
 * as a Parcelable. writeToParcel writes the fields in a fixed order, and the private Parcel
 * constructor reads them back in that same order. CREATOR is the entry point the framework uses to
 * rebuild a record. The two public constructors build either an empty record or one that carries
 * only a campaign id and a join key.
 */
package com.mitetix.nstation.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One NStation campaign as the offerwall reads it (NStationManager.parseCampaign) and hands it to its detail and web
 * screens as a Parcel. ctvList holds its creatives.
 */
public final class CampInfo implements Parcelable {
    public int campType;
    public int index;
    public int campId;
    public int bm;
    public int bmCheck;
    public String title;
    public int detailPage;
    public String packageName;
    public String joinDesc;
    public String rewardDesc;
    public String cta;
    public double price;
    public String unit;
    public int cpsDcPrice;
    public String nstKey;
    public int convFlag;
    public int orderSeq;
    public int browserType;
    public int retentionSec;
    public int status;
    public ArrayList<StationItem> ctvList;
    /** The join's mckey, as the inquiry form's list of joined campaigns gives it (cs/user_camp_list). */
    public int joinMcKey;

    public CampInfo() {
    }

    /**
     * Only campId and joinMcKey are filled; every other field keeps its Java default (0, 0.0 or
     * null).
     */
    public CampInfo(int campId, int joinMcKey) {
        this.campId = campId;
        this.joinMcKey = joinMcKey;
    }

    /**
     * Each read must match writeToParcel field for field and type for type. A field added on one
     * side but not the other shifts every later read.
     */
    private CampInfo(Parcel in) {
        campType = in.readInt();
        index = in.readInt();
        campId = in.readInt();
        bm = in.readInt();
        bmCheck = in.readInt();
        title = in.readString();
        detailPage = in.readInt();
        packageName = in.readString();
        joinDesc = in.readString();
        rewardDesc = in.readString();
        cta = in.readString();
        price = in.readDouble();
        unit = in.readString();
        cpsDcPrice = in.readInt();
        nstKey = in.readString();
        convFlag = in.readInt();
        orderSeq = in.readInt();
        browserType = in.readInt();
        retentionSec = in.readInt();
        status = in.readInt();
        // StationItem.CREATOR rebuilds the creatives. A null list written by writeTypedList reads
        // back as null, not as an empty list.
        ctvList = in.createTypedArrayList(StationItem.CREATOR);
        joinMcKey = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(campType);
        out.writeInt(index);
        out.writeInt(campId);
        out.writeInt(bm);
        out.writeInt(bmCheck);
        out.writeString(title);
        out.writeInt(detailPage);
        out.writeString(packageName);
        out.writeString(joinDesc);
        out.writeString(rewardDesc);
        out.writeString(cta);
        out.writeDouble(price);
        out.writeString(unit);
        out.writeInt(cpsDcPrice);
        out.writeString(nstKey);
        out.writeInt(convFlag);
        out.writeInt(orderSeq);
        out.writeInt(browserType);
        out.writeInt(retentionSec);
        out.writeInt(status);
        out.writeTypedList(ctvList);
        out.writeInt(joinMcKey);
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    public static final Creator<CampInfo> CREATOR = new Creator<CampInfo>() {
        @Override
        public CampInfo createFromParcel(Parcel in) {
            return new CampInfo(in);
        }

        @Override
        public CampInfo[] newArray(int size) {
            // The array starts filled with nulls, which the framework then replaces with read
            // records.
            return new CampInfo[size];
        }
    };
}
