/*
 * Is a guide item that can be grouped, sorted and searched. It is parcelable by writing
 * GuideItem's fields first and then its own, and CREATOR rebuilds it through the package
 * constructor in the same order.
 */
package com.brivivel.android.app.model.features.items;

import android.os.Parcel;

import com.brivivel.android.app.data.GuideItem;
import com.brivivel.android.app.model.features.HasPriority;

/**
 * An exhibitor of the exhibitors feature, in one of its groups or in none.
 */
public class Exhibitor extends GuideItem implements HasPriority, GroupedItem {

    /**
     * Android needs this static CREATOR to rebuild an Exhibitor from a Parcel.
     */
    public static final Creator<Exhibitor> CREATOR = new Creator<Exhibitor>() {
        @Override
        public Exhibitor createFromParcel(Parcel in) {
            return new Exhibitor(in);
        }

        @Override
        public Exhibitor[] newArray(int size) {
            return new Exhibitor[size];
        }
    };

    public String name;
    public String description;
    /**
     * Id of the exhibitor's group, or null.
     */
    public String group;
    public int priority;

    public Exhibitor() {
    }

    Exhibitor(Parcel in) {
        // Reads must mirror writeToParcel exactly: GuideItem's part first, then name, description,
        // group and priority. Adding a field means adding it at the same place in both.
        super(in);
        name = in.readString();
        description = in.readString();
        group = in.readString();
        priority = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(group);
        dest.writeInt(priority);
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public String getGroupId() {
        return group;
    }

    @Override
    public String getSearchableText() {
        return name;
    }
}
