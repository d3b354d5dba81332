package com.yandex.strannik.internal.ui.social.gimap;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.strannik.internal.Environment;
import com.yandex.strannik.internal.ImapSettings;

// Stand-in for the sign-in SDK class GimapTrack (the maker's, missing from the checkout; never taken from a registry).
// What the mail (IMAP) sign-in carries between its screens: the address, the password, the incoming and outgoing
// server settings and the environment.
public class GimapTrack implements Parcelable {
    public static final Parcelable.Creator<GimapTrack> CREATOR = new Parcelable.Creator<GimapTrack>() {
        @Override
        public GimapTrack createFromParcel(Parcel in) {
            ClassLoader loader = GimapTrack.class.getClassLoader();
            return new GimapTrack(in.readString(), in.readString(), (GimapServerSettings) in.readParcelable(loader),
                    (GimapServerSettings) in.readParcelable(loader), (Environment) in.readParcelable(loader));
        }

        @Override
        public GimapTrack[] newArray(int size) {
            return new GimapTrack[size];
        }
    };

    public final String email;
    public final String password;
    public final GimapServerSettings imapSettings;
    public final GimapServerSettings smtpSettings;
    public final Environment environment;

    public GimapTrack(String email, String password, GimapServerSettings imapSettings, GimapServerSettings smtpSettings, Environment environment) {
        this.email = email;
        this.password = password;
        this.imapSettings = imapSettings;
        this.smtpSettings = smtpSettings;
        this.environment = environment;
    }

    /** A copy with the given values; each bit of mask set (email 1, password 2, imap 4, smtp 8, environment 16) keeps the track's own value. */
    public static GimapTrack copyWith(GimapTrack track, String email, String password, GimapServerSettings imapSettings, GimapServerSettings smtpSettings, Environment environment, int mask) {
        return new GimapTrack(
                (mask & 1) != 0 ? track.email : email,
                (mask & 2) != 0 ? track.password : password,
                (mask & 4) != 0 ? track.imapSettings : imapSettings,
                (mask & 8) != 0 ? track.smtpSettings : smtpSettings,
                (mask & 16) != 0 ? track.environment : environment);
    }

    public static final Companion Companion = new Companion();

    /** Whether both server settings are complete, so the sign-in goes by them. */
    public boolean hasServerPrefs() {
        return imapSettings.isComplete() && smtpSettings.isComplete();
    }

    /** The address and both server settings as the sign-in request by server settings sends them. */
    public ImapSettings getServerPrefs() {
        return new ImapSettings(email, imapSettings.login, imapSettings.password, imapSettings.host, imapSettings.port,
                Boolean.TRUE.equals(imapSettings.ssl), smtpSettings.login, smtpSettings.password, smtpSettings.host,
                smtpSettings.port, Boolean.TRUE.equals(smtpSettings.ssl));
    }

    public static final class Companion {
        /** The mail provider that signs this address in by its own (social) sign-in, null for any other address. */
        public MailProvider findProvider(String email) {
            MailProvider provider = MailProvider.fromHint(GimapHint.fromEmail(email));
            return provider == MailProvider.OTHER ? null : provider;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
        dest.writeString(password);
        dest.writeParcelable(imapSettings, flags);
        dest.writeParcelable(smtpSettings, flags);
        dest.writeParcelable(environment, flags);
    }
}
