/*
 * Two string lists, tags and experiments, built only from a Parcel and written back in the same
 * order, tags first. The getters return new LinkedList copies, while the public fields expose the
 * stored lists themselves.
 */
package ru.yandex.speechkit;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedList;
import java.util.List;

public final class Tags implements Parcelable {

    public List<String> tags;

    public List<String> experiments;

    public Tags(Parcel parcel) {
        tags = new LinkedList<>();
        experiments = new LinkedList<>();
        // Both lists must exist before readStringList fills them, and tags must be read before
        // experiments to match writeToParcel.
        parcel.readStringList(tags);
        parcel.readStringList(experiments);
    }

    public List<String> getExperiments() {
        return new LinkedList<>(experiments);
    }

    public List<String> getTags() {
        return new LinkedList<>(tags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "Tags{" +
                "tags='" + tags +
                "'experiments=" + experiments +
                "'}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(tags);
        dest.writeStringList(experiments);
    }

    /**
     * Android locates this field by name to rebuild Tags from a Parcel.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public Tags createFromParcel(Parcel parcel) {
            return new Tags(parcel);
        }

        @Override
        public Tags[] newArray(int size) {
            return new Tags[size];
        }
    };
}
