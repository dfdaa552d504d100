/*
 * Is a map place. Unlike the GuideItem classes, it extends Identifiable directly, so it writes id
 * to the parcel itself, ahead of its own fields. Reads follow the same order as writes: id,
 * featureId, type, name, description.
 */
package com.brivivel.android.app.model.features.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.model.briefcase.notes.Taggable;

/**
 * A place of a map feature.
 */
public class Place extends Identifiable implements Taggable, Parcelable {

    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel in) {
            return new Place(in);
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };

    public String featureId;
    public String type;
    public String name;
    public String description;

    public Place() {
    }

    Place(Parcel in) {
        // Sets id itself because no parent parcel constructor runs here. It must stay first to
        // match writeToParcel.
        id = in.readString();
        featureId = in.readString();
        type = in.readString();
        name = in.readString();
        description = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of its fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(featureId);
        dest.writeString(type);
        dest.writeString(name);
        dest.writeString(description);
    }

    @Override
    public String getSearchableText() {
        return name;
    }
}
