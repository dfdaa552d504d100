/*
 * Is one sponsor, parcelled after GuideItem's fields in the order name, description, priority. It
 * is searched by name and sorts by priority.
 */
package com.brivivel.android.app.model.features.items;

import android.os.Parcel;

import com.brivivel.android.app.data.GuideItem;
import com.brivivel.android.app.model.features.HasPriority;

/**
 * A sponsor of the sponsors feature.
 */
public class Sponsor extends GuideItem implements HasPriority {

    public static final Creator<Sponsor> CREATOR = new Creator<Sponsor>() {
        @Override
        public Sponsor createFromParcel(Parcel in) {
            return new Sponsor(in);
        }

        @Override
        public Sponsor[] newArray(int size) {
            return new Sponsor[size];
        }
    };

    public String name;
    public String description;
    public int priority;

    public Sponsor() {
    }

    Sponsor(Parcel in) {
        // Must mirror writeToParcel. Reading in another order would put values into the wrong
        // fields.
        super(in);
        name = in.readString();
        description = in.readString();
        priority = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeInt(priority);
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public String getSearchableText() {
        return name;
    }
}
