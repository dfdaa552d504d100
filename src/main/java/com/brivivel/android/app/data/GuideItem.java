/*
 * Base of the guide's items, carrying id, featureId and type through a Parcel. The Parcel
 * constructor reads the three strings in the order writeToParcel writes them (id, featureId,
 * type), so a change to one side must be matched on the other.
 */
package com.brivivel.android.app.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivel.android.app.model.briefcase.notes.Taggable;

/**
 * An item listed by a feature of the guide (a session, a speaker, a sponsor, an exhibitor): it
 * knows its feature and its type, and travels in a Bundle.
 */
public abstract class GuideItem extends Identifiable implements Taggable, Parcelable {

    public String featureId;
    public String type;

    protected GuideItem() {
    }

    protected GuideItem(Parcel in) {
        id = in.readString();
        featureId = in.readString();
        type = in.readString();
    }

    public String getFeatureId() {
        return featureId;
    }

    public String getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(featureId);
        dest.writeString(type);
    }
}
