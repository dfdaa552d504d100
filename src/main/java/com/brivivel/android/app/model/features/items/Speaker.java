/*
 * Is one speaker, parcelled after GuideItem's fields in the order name, position, company,
 * description, priority. It is searched by name only, and it sorts by priority.
 */
package com.brivivel.android.app.model.features.items;

import android.os.Parcel;

import com.brivivel.android.app.data.GuideItem;
import com.brivivel.android.app.model.features.HasPriority;

/**
 * A speaker of the speakers feature.
 */
public class Speaker extends GuideItem implements HasPriority {

    public static final Creator<Speaker> CREATOR = new Creator<Speaker>() {
        @Override
        public Speaker createFromParcel(Parcel in) {
            return new Speaker(in);
        }

        @Override
        public Speaker[] newArray(int size) {
            return new Speaker[size];
        }
    };

    public String name;
    public String position;
    public String company;
    public String description;
    public int priority;

    public Speaker() {
    }

    Speaker(Parcel in) {
        // Must mirror writeToParcel field for field. Adding a field means adding it at the same
        // place in both methods.
        super(in);
        name = in.readString();
        position = in.readString();
        company = in.readString();
        description = in.readString();
        priority = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(name);
        dest.writeString(position);
        dest.writeString(company);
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
