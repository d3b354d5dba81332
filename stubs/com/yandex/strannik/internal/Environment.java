package com.yandex.strannik.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.strannik.api.PassportEnvironment;

// Stand-in for the sign-in SDK's Environment (the maker's class, missing from the checkout): the
// sign-in backends an account can live on, numbered; the number is what bundles and serialized
// uids carry.
public final class Environment implements Parcelable, PassportEnvironment {
    public static final Environment PRODUCTION = new Environment(1, "PRODUCTION", null);
    public static final Environment TEAM_PRODUCTION = new Environment(2, "TEAM_PRODUCTION", null);
    public static final Environment TESTING = new Environment(3, "TESTING", null);
    public static final Environment TEAM_TESTING = new Environment(4, "TEAM_TESTING", null);
    public static final Environment RC = new Environment(5, "RC", null);
    public static final Environment PRODUCTION_HTTP_PROXY = new Environment(6, "PRODUCTION_HTTP_PROXY", "127.0.0.1");
    public static final Environment TESTING_HTTP_PROXY = new Environment(7, "TESTING_HTTP_PROXY", "127.0.0.1");
    public static final Environment MAILISH = new Environment(8, "MAILISH", null);
    public static final Environment DEFAULT = PRODUCTION;

    private static final Environment[] ALL = {PRODUCTION, TEAM_PRODUCTION, TESTING, TEAM_TESTING, RC,
            PRODUCTION_HTTP_PROXY, TESTING_HTTP_PROXY, MAILISH};

    public static final Parcelable.Creator<Environment> CREATOR = new Parcelable.Creator<Environment>() {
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
    public final int integer;
    public final int integerValue;
    public final String name;
    public final String backendHost;

    private Environment(int id, String name, String backendHost) {
        this.id = id;
        this.integer = id;
        this.integerValue = id;
        this.name = name;
        this.backendHost = backendHost;
    }

    public static Environment from(int id) {
        for (Environment environment : ALL) {
            if (environment.id == id) {
                return environment;
            }
        }
        throw new IllegalArgumentException("unknown environment " + id);
    }

    public static Environment from(String serialized) {
        return from(Integer.parseInt(serialized));
    }

    public static Environment from(PassportEnvironment environment) {
        return (Environment) environment;
    }

    /**
     * A legacy account names its environment by mode and name: a team account name maps to the
     * team backends, a testing name to the testing ones.
     */
    public static Environment from(int mode, String environmentName, String accountName) {
        boolean testing = environmentName != null && environmentName.toLowerCase().contains("test");
        boolean team = accountName != null && accountName.endsWith("@yandex-team.ru");
        if (team) {
            return testing ? TEAM_TESTING : TEAM_PRODUCTION;
        }
        return testing ? TESTING : PRODUCTION;
    }

    public boolean isTeam() {
        return this == TEAM_PRODUCTION || this == TEAM_TESTING;
    }

    public boolean isTesting() {
        return this == TESTING || this == TEAM_TESTING || this == TESTING_HTTP_PROXY;
    }

    /** Smart Lock keeps credentials of public accounts only. */
    public boolean isEnabled() {
        return !isTeam();
    }

    public String getValue() {
        return isTesting() ? "testing" : "production";
    }

    public String serialize() {
        return String.valueOf(integer);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
    }

    @Override
    public String toString() {
        return name;
    }
}
