// Stand-in for the sign-in SDK's back-end environment (production, testing, team ...), missing from this
// checkout. It travels in Parcels and Intents by its integer id.
package com.yandex.passport.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class Environment implements Parcelable {
    public static final Environment PRODUCTION = new Environment(1, "production", false);
    public static final Environment TEAM_PRODUCTION = new Environment(2, "team_production", true);
    public static final Environment TESTING = new Environment(3, "testing", false);
    public static final Environment TEAM_TESTING = new Environment(4, "team_testing", true);
    public static final Environment RC = new Environment(5, "rc", false);

    private static final Environment[] ALL = {PRODUCTION, TEAM_PRODUCTION, TESTING, TEAM_TESTING, RC};

    public static final Creator<Environment> CREATOR = new Creator<Environment>() {
        @Override
        public Environment createFromParcel(Parcel in) {
            return from(in.readInt());
        }

        @Override
        public Environment[] newArray(int size) {
            return new Environment[size];
        }
    };

    public final int id;
    public final String name;
    public final boolean team;

    private Environment(int id, String name, boolean team) {
        this.id = id;
        this.name = name;
        this.team = team;
    }

    /** The environment with this id; an unknown id is production. */
    public static Environment from(int id) {
        for (Environment environment : ALL) {
            if (environment.id == id) {
                return environment;
            }
        }
        return PRODUCTION;
    }

    public boolean isTeam() {
        return team;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
    }

    @Override
    public String toString() {
        return name;
    }
}
