/*
 * Holds one mail server's connection settings: host, port, SSL flag, login and password. Each
 * field is nullable, so a partly filled form can be represented. Instances are immutable;
 * copy$default and fillFromHint build new ones, taking unset fields from another instance or from
 * an ImapConfig hint. toJson and fromJson convert to and from JSON without the password. The
 * Parcelable methods write and read all five fields in one fixed order, so the settings can travel
 * in a Parcel.
 */
package com.yandex.strannik.internal.ui.social.gimap;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.strannik.internal.ui.social.gimap.ImapException.ImapConfig;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class GimapServerSettings implements Parcelable {
    public static final Companion Companion = new Companion((byte) 0);
    public static final Parcelable.Creator CREATOR = new GimapServerSettingsCreator();
    public final String host;
    public final String login;
    public final String password;
    public final String port;
    public final Boolean ssl;

    public GimapServerSettings(String host, String port, Boolean ssl, String login, String password) {
        this.host = host;
        this.port = port;
        this.ssl = ssl;
        this.login = login;
        this.password = password;
    }

    // Each set bit of mask takes the matching value from settings instead of the argument.
    public static GimapServerSettings copy$default(GimapServerSettings settings, String host, String port, Boolean ssl, String login, String password, int mask) {
        // The bits follow the argument order: 1 host, 2 port, 4 ssl, 8 login, 16 password. For
        // example, mask 6 keeps port and ssl from settings and uses the host, login and password
        // arguments.
        if ((mask & 1) != 0) {
            host = settings.host;
        }
        if ((mask & 2) != 0) {
            port = settings.port;
        }
        if ((mask & 4) != 0) {
            ssl = settings.ssl;
        }
        if ((mask & 8) != 0) {
            login = settings.login;
        }
        if ((mask & 16) != 0) {
            password = settings.password;
        }
        return new GimapServerSettings(host, port, ssl, login, password);
    }

    /**
     * Fields already set win over the hint, so only a null host, port or ssl is taken from it. The
     * hint's port is turned into a string, so a hint port 993 becomes "993". Mask 24 keeps login
     * and password from this instance.
     */
    public final GimapServerSettings fillFromHint(ImapConfig hint) {
        if (hint != null) {
            String host = this.host;
            if (host == null) {
                host = hint.host;
            }
            String port = this.port;
            if (port == null) {
                port = String.valueOf(hint.port);
            }
            Boolean ssl = this.ssl;
            if (ssl == null) {
                ssl = Boolean.valueOf(hint.ssl);
            }
            return copy$default(this, host, port, ssl, (String) null, (String) null, 24);
        }
        // A null hint fails the Kotlin parameter check, which throws, so no result is ever
        // returned for it.
        Intrinsics.checkNotNullParameter(null, "hint");
        throw null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GimapServerSettings)) {
            return false;
        }
        GimapServerSettings other = (GimapServerSettings) obj;
        return Intrinsics.areEqual(this.host, other.host) && Intrinsics.areEqual(this.port, other.port) && Intrinsics.areEqual(this.ssl, other.ssl) && Intrinsics.areEqual(this.login, other.login) && Intrinsics.areEqual(this.password, other.password);
    }

    @Override
    public final int hashCode() {
        String host = this.host;
        // Uses the usual 31-based hash over host, port, ssl, login and password, with each null
        // field counting as 0. This matches equals, which compares the same five fields.
        int passwordHash = 0;
        int hostHash = (host != null ? host.hashCode() : 0) * 31;
        String port = this.port;
        int portHash = (hostHash + (port != null ? port.hashCode() : 0)) * 31;
        Boolean ssl = this.ssl;
        int sslHash = (portHash + (ssl != null ? ssl.hashCode() : 0)) * 31;
        String login = this.login;
        int loginHash = (sslHash + (login != null ? login.hashCode() : 0)) * 31;
        String password = this.password;
        if (password != null) {
            passwordHash = password.hashCode();
        }
        return loginHash + passwordHash;
    }

    /**
     * True only when all five fields, including password, are non-null.
     */
    public final boolean isComplete() {
        return this.host != null && this.port != null && this.ssl != null && this.login != null && this.password != null;
    }

    /**
     * Writes host, port, ssl and login, and never the password. Each of the four must be non-null,
     * checked in that order, and the first null one throws through Kotlin's throwNpe.
     */
    public final JSONObject toJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            String host = this.host;
            if (host != null) {
                jsonObject.put("host", host);
                String port = this.port;
                if (port != null) {
                    jsonObject.put("port", port);
                    Boolean ssl = this.ssl;
                    if (ssl != null) {
                        jsonObject.put("ssl", ssl.booleanValue());
                        String login = this.login;
                        if (login != null) {
                            jsonObject.put("login", login);
                            return jsonObject;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        } catch (Throwable thrown) {
            // A checked JSONException from put is rethrown unchanged without being declared.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GimapServerSettings(host=");
        sb.append(this.host);
        sb.append(", port=");
        sb.append(this.port);
        sb.append(", ssl=");
        sb.append(this.ssl);
        sb.append(", login=");
        sb.append(this.login);
        sb.append(", password=");
        return sb.append(this.password).append(")").toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The nullable ssl is written as a flag int, followed by the value only when present. Null
        // writes a single 0, true writes 1 then 1, and false writes 1 then 0.
        if (parcel != null) {
            parcel.writeString(this.host);
            parcel.writeString(this.port);
            Boolean ssl = this.ssl;
            int sslValue = 0;
            if (ssl != null) {
                parcel.writeInt(1);
                sslValue = ssl.booleanValue() ? 1 : 0;
            }
            // When ssl is null, this is the only int written, with value 0.
            parcel.writeInt(sslValue);
            parcel.writeString(this.login);
            parcel.writeString(this.password);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "parcel");
        throw null;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion(byte ignored) {
        }

        /**
         * All fields are null, so isComplete is false.
         */
        public static GimapServerSettings empty() {
            return new GimapServerSettings((String) null, (String) null, (Boolean) null, (String) null, (String) null);
        }

        /**
         * Needs the host, port, ssl and login keys. A missing key or wrong type makes the JSON
         * getters throw, and the exception is rethrown unchanged. The password is never read, so
         * it is always null here, matching toJson.
         */
        public static GimapServerSettings fromJson(JSONObject json) {
            try {
                if (json == null) {
                    Intrinsics.checkNotNullParameter(null, "json");
                    throw null;
                }
                return new GimapServerSettings(json.getString("host"), json.getString("port"), json.getBoolean("ssl"), json.getString("login"), (String) null);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows checked exceptions without declaring them.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public static final class GimapServerSettingsCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            if (parcel != null) {
                // Reads the fields in write order. The inner readInt for ssl runs only after a
                // nonzero flag, and left-to-right argument evaluation keeps all five reads in
                // sequence.
                return new GimapServerSettings(parcel.readString(), parcel.readString(), parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null, parcel.readString(), parcel.readString());
            }
            Intrinsics.checkNotNullParameter(null, "in");
            throw null;
        }

        @Override
        public final Object[] newArray(int size) {
            return new GimapServerSettings[size];
        }
    }
}
