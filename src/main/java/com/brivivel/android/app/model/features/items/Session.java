/*
 * Is one schedule session, parcelled after GuideItem's fields. Its dates go through Java
 * serialization, and its track ids go as a string list. It is searched by title, and
 * ScheduleFeature sorts it by start and end time.
 */
package com.brivivel.android.app.model.features.items;

import android.os.Parcel;

import com.brivivel.android.app.data.GuideItem;

import java.util.Date;
import java.util.List;

/**
 * A session of a schedule, on one of its days, in some of its tracks.
 */
public class Session extends GuideItem {

    public static final Creator<Session> CREATOR = new Creator<Session>() {
        @Override
        public Session createFromParcel(Parcel in) {
            return new Session(in);
        }

        @Override
        public Session[] newArray(int size) {
            return new Session[size];
        }
    };

    public String title;
    public String description;
    public String dayName;
    public Date startTime;
    public Date endTime;
    /**
     * Ids of the session's tracks.
     */
    public List<String> tracks;

    public Session() {
    }

    Session(Parcel in) {
        super(in);
        title = in.readString();
        description = in.readString();
        dayName = in.readString();
        // Reads the dates in the same order writeToParcel writes them, start before end.
        startTime = (Date) in.readSerializable();
        endTime = (Date) in.readSerializable();
        // Rebuilds the track ids as a new ArrayList.
        tracks = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(dayName);
        dest.writeSerializable(startTime);
        dest.writeSerializable(endTime);
        dest.writeStringList(tracks);
    }

    @Override
    public String getSearchableText() {
        return title;
    }
}
