/*
 * Bundles the settings for an automatic login: an account filter, a theme, a mode and a message,
 * passed between components as a Parcelable or inside a Bundle. fromBundle reads the object from a
 * Bundle under a fixed key and throws when it is absent. Enums cross the parcel as their names and
 * come back through valueOf, so the same constants must exist on both ends.
 */
package com.yandex.strannik.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.strannik.api.PassportAutoLoginMode;
import com.yandex.strannik.api.PassportAutoLoginProperties;
import com.yandex.strannik.api.PassportTheme;
import com.yandex.strannik.internal.ClassLoaders;

import kotlin.jvm.internal.Intrinsics;

public final class AutoLoginProperties implements Parcelable, PassportAutoLoginProperties {
    public static final Companion Companion = new Companion((byte) 0);
    public final AccountFilter filter;
    public final PassportTheme theme;
    public final PassportAutoLoginMode mode;
    public final String message;
    public static final Parcelable.Creator<AutoLoginProperties> CREATOR = new Parcelable.Creator<AutoLoginProperties>() {
        @Override
        public AutoLoginProperties createFromParcel(Parcel parcel) {
            return new AutoLoginProperties(parcel);
        }

        @Override
        public AutoLoginProperties[] newArray(int size) {
            return new AutoLoginProperties[size];
        }
    };

    public static final class Companion {
        public Companion(byte marker) {
        }

        public static AutoLoginProperties fromBundle(Bundle bundle) {
            // The class loader is set before getParcelable so the Bundle can rebuild this class
            // from its parceled form.
            bundle.setClassLoader(ClassLoaders.getClassLoader());
            AutoLoginProperties autoLoginProperties = (AutoLoginProperties) bundle.getParcelable("passport-auto-login-properties");
            if (autoLoginProperties != null) {
                return autoLoginProperties;
            }
            // Builds the message "Bundle has no AutoLoginProperties".
            StringBuilder sb = new StringBuilder();
            sb.append("Bundle has no ");
            sb.append(AutoLoginProperties.class.getSimpleName());
            throw new IllegalStateException(sb.toString());
        }
    }

    private AutoLoginProperties(Parcel in) {
        // Reads filter, theme name, mode name, then message, matching writeToParcel. valueOf
        // throws IllegalArgumentException for a name with no matching constant.
        this(AccountFilter.CREATOR.createFromParcel(in), PassportTheme.valueOf(in.readString()), PassportAutoLoginMode.valueOf(in.readString()), in.readString());
    }

    public AutoLoginProperties(AccountFilter accountFilter, PassportTheme passportTheme, PassportAutoLoginMode passportAutoLoginMode, String message) {
        this.filter = accountFilter;
        this.theme = passportTheme;
        this.mode = passportAutoLoginMode;
        this.message = message;
    }

    /**
     * Static shortcut to Companion.fromBundle with the same behavior.
     */
    public static final AutoLoginProperties fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof AutoLoginProperties) {
            AutoLoginProperties autoLoginProperties = (AutoLoginProperties) other;
            // Intrinsics.areEqual is null-safe, so two null fields count as equal.
            return Intrinsics.areEqual(this.filter, autoLoginProperties.filter) && Intrinsics.areEqual(this.theme, autoLoginProperties.theme) && Intrinsics.areEqual(this.mode, autoLoginProperties.mode) && Intrinsics.areEqual(this.message, autoLoginProperties.message);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // A 31-multiplier fold over the four fields, each null adding 0, consistent with equals.
        int result = this.filter != null ? this.filter.hashCode() : 0;
        result = result * 31 + (this.theme != null ? this.theme.hashCode() : 0);
        result = result * 31 + (this.mode != null ? this.mode.hashCode() : 0);
        return result * 31 + (this.message != null ? this.message.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AutoLoginProperties(filter=");
        sb.append(this.filter);
        sb.append(", theme=");
        sb.append(this.theme);
        sb.append(", mode=");
        sb.append(this.mode);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The filter writes its fields inline rather than as a tagged Parcelable, which is why the
        // reader calls AccountFilter.CREATOR directly instead of readParcelable.
        this.filter.writeToParcel(parcel, 0);
        parcel.writeString(this.theme.name());
        parcel.writeString(this.mode.name());
        parcel.writeString(this.message);
    }
}
