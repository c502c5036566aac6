/*
 * Live-section model that Gson fills from JSON and that can also be sent through an Android
 * Parcel; the Parcel constructor reads the fields back in exactly the order writeToParcel writes
 * them.
 */
package com.DorvaLia.api.models.live;

import android.os.Parcel;

import com.DorvaLia.api.models.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Section extends BaseModel {

    @SerializedName("idx")
    public int idx;

    @SerializedName("cards")
    public List<LiveCard> cards;

    @SerializedName("created_time")
    public Date createdTime;

    public List<LiveCard> getCards() { return cards; }

    public Date getCreatedTime() { return createdTime; }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getIdx() { return idx; }

    /**
     * Reads the superclass state first, then idx, cards and createdTime, matching writeToParcel;
     * reordering either side would misread every later field.
     */
    public Section(Parcel parcel){
        super(parcel);

        idx = parcel.readInt();
        // cards is a fresh list here, so it is non-null after unparcelling even if the sender's
        // list was null or empty.
        cards = new ArrayList<>();
        parcel.readList(cards, LiveCard.class.getClassLoader());
        createdTime = (Date) parcel.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flag){
        super.writeToParcel(dest, flag);

        dest.writeInt(idx);
        dest.writeList(cards);
        dest.writeSerializable(createdTime);
    }


}
