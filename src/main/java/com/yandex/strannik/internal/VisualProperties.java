/*
 * Collects the options that shape the sign-in screens: button visibility, the identifier hint,
 * social sign-in, several message texts, registration choices, a background asset or color, and
 * whether lite accounts are allowed. Values are set once through a constructor or the Builder and
 * travel as a Parcelable whose field order is fixed jointly by writeToParcel and the parcel
 * constructor. equals and hashCode cover all thirteen fields.
 */
package com.yandex.strannik.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.strannik.api.PassportIdentifierHintVariant;
import com.yandex.strannik.api.PassportVisualProperties;

import kotlin.jvm.internal.Intrinsics;

public final class VisualProperties implements Parcelable, PassportVisualProperties {
    public static final Companion Companion = new Companion((byte) 0);
    public final boolean backButtonHidden;
    public final boolean skipButtonShown;
    /**
     * Must be non-null when parceled, since writeToParcel calls name() on it.
     */
    public final PassportIdentifierHintVariant identifierHintVariant;
    public final boolean socialAuthorizationEnabled;
    public final String authMessage;
    public final String usernameMessage;
    public final boolean autoStartRegistration;
    public final boolean suggestFullRegistration;
    public final String registrationMessage;
    /**
     * The asset path and the solid color are stored independently; nothing here chooses between
     * them.
     */
    public final String backgroundAssetPath;
    /**
     * Nullable: null means no solid color was given, which the parcel encodes with a leading flag.
     */
    public final Integer backgroundSolidColor;
    public final String deleteAccountMessage;
    /** Whether lite accounts (signed in without a password) are offered among the accounts. */
    public final boolean allowLiteAccounts;
    public static final Parcelable.Creator<VisualProperties> CREATOR = new Parcelable.Creator<VisualProperties>() {
        @Override
        public VisualProperties createFromParcel(Parcel parcel) {
            return new VisualProperties(parcel);
        }

        @Override
        public VisualProperties[] newArray(int size) {
            return new VisualProperties[size];
        }
    };

    /**
     * Reads in the order writeToParcel writes. Each boolean is an int, with any nonzero value
     * meaning true.
     */
    private VisualProperties(Parcel in) {
        this.backButtonHidden = in.readInt() != 0;
        this.skipButtonShown = in.readInt() != 0;
        // valueOf throws IllegalArgumentException if the written name has no matching constant.
        this.identifierHintVariant = PassportIdentifierHintVariant.valueOf(in.readString());
        this.socialAuthorizationEnabled = in.readInt() != 0;
        this.authMessage = in.readString();
        this.usernameMessage = in.readString();
        this.autoStartRegistration = in.readInt() != 0;
        this.suggestFullRegistration = in.readInt() != 0;
        this.registrationMessage = in.readString();
        this.backgroundAssetPath = in.readString();
        // A nonzero flag means a color value follows. A zero flag means no further int, so the
        // next read belongs to deleteAccountMessage. For example the ints 1 then 0 give a color of
        // 0, while a single 0 gives null.
        this.backgroundSolidColor = in.readInt() != 0 ? in.readInt() : null;
        this.deleteAccountMessage = in.readString();
        this.allowLiteAccounts = in.readInt() != 0;
    }

    /**
     * The twelve-argument form delegates with allowLiteAccounts set to false.
     */
    public VisualProperties(boolean backButtonHidden, boolean skipButtonShown, PassportIdentifierHintVariant identifierHintVariant, boolean socialAuthorizationEnabled, String authMessage, String usernameMessage, boolean autoStartRegistration, boolean suggestFullRegistration, String registrationMessage, String backgroundAssetPath, Integer backgroundSolidColor, String deleteAccountMessage) {
        this(backButtonHidden, skipButtonShown, identifierHintVariant, socialAuthorizationEnabled, authMessage, usernameMessage, autoStartRegistration, suggestFullRegistration, registrationMessage, backgroundAssetPath, backgroundSolidColor, deleteAccountMessage, false);
    }

    public VisualProperties(boolean backButtonHidden, boolean skipButtonShown, PassportIdentifierHintVariant identifierHintVariant, boolean socialAuthorizationEnabled, String authMessage, String usernameMessage, boolean autoStartRegistration, boolean suggestFullRegistration, String registrationMessage, String backgroundAssetPath, Integer backgroundSolidColor, String deleteAccountMessage, boolean allowLiteAccounts) {
        this.backButtonHidden = backButtonHidden;
        this.skipButtonShown = skipButtonShown;
        this.identifierHintVariant = identifierHintVariant;
        this.socialAuthorizationEnabled = socialAuthorizationEnabled;
        this.authMessage = authMessage;
        this.usernameMessage = usernameMessage;
        this.autoStartRegistration = autoStartRegistration;
        this.suggestFullRegistration = suggestFullRegistration;
        this.registrationMessage = registrationMessage;
        this.backgroundAssetPath = backgroundAssetPath;
        this.backgroundSolidColor = backgroundSolidColor;
        this.deleteAccountMessage = deleteAccountMessage;
        this.allowLiteAccounts = allowLiteAccounts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares all thirteen fields. The reference fields go through a null-safe comparison, so two
     * nulls count as equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof VisualProperties) {
            VisualProperties visualProperties = (VisualProperties) other;
            return this.backButtonHidden == visualProperties.backButtonHidden && this.skipButtonShown == visualProperties.skipButtonShown && Intrinsics.areEqual(this.identifierHintVariant, visualProperties.identifierHintVariant) && this.socialAuthorizationEnabled == visualProperties.socialAuthorizationEnabled && Intrinsics.areEqual(this.authMessage, visualProperties.authMessage) && Intrinsics.areEqual(this.usernameMessage, visualProperties.usernameMessage) && this.autoStartRegistration == visualProperties.autoStartRegistration && this.suggestFullRegistration == visualProperties.suggestFullRegistration && Intrinsics.areEqual(this.registrationMessage, visualProperties.registrationMessage) && Intrinsics.areEqual(this.backgroundAssetPath, visualProperties.backgroundAssetPath) && Intrinsics.areEqual(this.backgroundSolidColor, visualProperties.backgroundSolidColor) && Intrinsics.areEqual(this.deleteAccountMessage, visualProperties.deleteAccountMessage) && this.allowLiteAccounts == visualProperties.allowLiteAccounts;
        }
        return false;
    }

    /**
     * Folds the same thirteen fields as equals, in declaration order, with multiplier 31. Booleans
     * add 1 or 0 and nulls add 0. A field added to equals must be added here too.
     */
    public int hashCode() {
        // With every boolean false and every reference null, the fold stays at 0.
        int result = this.backButtonHidden ? 1 : 0;
        result = result * 31 + (this.skipButtonShown ? 1 : 0);
        result = result * 31 + (this.identifierHintVariant != null ? this.identifierHintVariant.hashCode() : 0);
        result = result * 31 + (this.socialAuthorizationEnabled ? 1 : 0);
        result = result * 31 + (this.authMessage != null ? this.authMessage.hashCode() : 0);
        result = result * 31 + (this.usernameMessage != null ? this.usernameMessage.hashCode() : 0);
        result = result * 31 + (this.autoStartRegistration ? 1 : 0);
        result = result * 31 + (this.suggestFullRegistration ? 1 : 0);
        result = result * 31 + (this.registrationMessage != null ? this.registrationMessage.hashCode() : 0);
        result = result * 31 + (this.backgroundAssetPath != null ? this.backgroundAssetPath.hashCode() : 0);
        result = result * 31 + (this.backgroundSolidColor != null ? this.backgroundSolidColor.hashCode() : 0);
        result = result * 31 + (this.deleteAccountMessage != null ? this.deleteAccountMessage.hashCode() : 0);
        return result * 31 + (this.allowLiteAccounts ? 1 : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("VisualProperties(backButtonHidden=");
        sb.append(this.backButtonHidden);
        sb.append(", skipButtonShown=");
        sb.append(this.skipButtonShown);
        sb.append(", identifierHintVariant=");
        sb.append(this.identifierHintVariant);
        sb.append(", socialAuthorizationEnabled=");
        sb.append(this.socialAuthorizationEnabled);
        sb.append(", authMessage=");
        sb.append(this.authMessage);
        sb.append(", usernameMessage=");
        sb.append(this.usernameMessage);
        sb.append(", autoStartRegistration=");
        sb.append(this.autoStartRegistration);
        sb.append(", suggestFullRegistration=");
        sb.append(this.suggestFullRegistration);
        sb.append(", registrationMessage=");
        sb.append(this.registrationMessage);
        sb.append(", backgroundAssetPath=");
        sb.append(this.backgroundAssetPath);
        sb.append(", backgroundSolidColor=");
        sb.append(this.backgroundSolidColor);
        sb.append(", deleteAccountMessage=");
        sb.append(this.deleteAccountMessage);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.backButtonHidden ? 1 : 0);
        parcel.writeInt(this.skipButtonShown ? 1 : 0);
        // The hint variant goes out by name and comes back through valueOf.
        parcel.writeString(this.identifierHintVariant.name());
        parcel.writeInt(this.socialAuthorizationEnabled ? 1 : 0);
        parcel.writeString(this.authMessage);
        parcel.writeString(this.usernameMessage);
        parcel.writeInt(this.autoStartRegistration ? 1 : 0);
        parcel.writeInt(this.suggestFullRegistration ? 1 : 0);
        parcel.writeString(this.registrationMessage);
        parcel.writeString(this.backgroundAssetPath);
        // A present color is written as a 1 flag followed by its value, a missing one as a single 0
        int colorValue;
        if (this.backgroundSolidColor != null) {
            parcel.writeInt(1);
            colorValue = this.backgroundSolidColor;
        } else {
            colorValue = 0;
        }
        // When the color is present this writes its value after the 1 flag; when it is missing
        // this is the lone 0 flag itself.
        parcel.writeInt(colorValue);
        parcel.writeString(this.deleteAccountMessage);
        // allowLiteAccounts is the last value written, so the parcel constructor reads it last.
        parcel.writeInt(this.allowLiteAccounts ? 1 : 0);
    }

    public final boolean isSuggestFullRegistration() {
        return this.suggestFullRegistration;
    }

    /**
     * Mutable holder whose public fields are set directly and then turned into a VisualProperties
     * by create. Defaults: hint LOGIN_OR_PHONE, social authorization and the full-registration
     * suggestion on; every other boolean false, and every string and the color null.
     */
    public static final class Builder implements PassportVisualProperties.Builder {
        public boolean backButtonHidden;
        public boolean skipButtonShown;
        public String authMessage;
        public String usernameMessage;
        public boolean autoStartRegistration;
        public String registrationMessage;
        public String backgroundAssetPath;
        public Integer backgroundSolidColor;
        public String deleteAccountMessage;
        public PassportIdentifierHintVariant identifierHintVariant = PassportIdentifierHintVariant.LOGIN_OR_PHONE;
        public boolean socialAuthorizationEnabled = true;
        public boolean suggestFullRegistration = true;
        public boolean allowLiteAccounts;

        public final VisualProperties create() {
            // Arguments follow the thirteen-argument constructor's order. A new field needs a slot
            // here as well as in the parcel methods, equals and hashCode.
            return new VisualProperties(backButtonHidden, skipButtonShown, identifierHintVariant, socialAuthorizationEnabled, authMessage, usernameMessage, autoStartRegistration, suggestFullRegistration, registrationMessage, backgroundAssetPath, backgroundSolidColor, deleteAccountMessage, allowLiteAccounts);
        }
    }

    /**
     * Companion is an empty holder; its constructor ignores the byte argument.
     */
    public static final class Companion {
        public Companion(byte marker) {
        }
    }
}
