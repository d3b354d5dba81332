/*
 * Immutable value holding what ProfileBinder shows for an account: two display names, an avatar
 * URI, an e-mail and a social provider code. Only displayName must be non-null. equals, hashCode
 * and toString cover all five fields, so two instances with the same values compare equal and hash
 * alike.
 */
package app.accounts;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

/**
 * Данные учетной записи.
 */
public final class UserData {
    /**
     * Основное отображаемое имя.
     */
    public final String displayName;

    /**
     * Дополнительное отображаемое имя.
     */
    public final String secondaryDisplayName;

    /**
     * Адрес аватарки.
     */
    public final Uri avatar;

    /**
     * Электронный адрес.
     */
    public final String email;

    /**
     * Код социальной сети, через которую был выполнен вход в учетную запись.
     */
    public final String socialProviderCode;

    public UserData(String displayName, String secondaryDisplayName, Uri avatar, String email, String socialProviderCode) {
        if (displayName == null) {
            Intrinsics.checkNotNullParameter(null, "displayName");
            throw null;
        }
        this.displayName = displayName;
        this.secondaryDisplayName = secondaryDisplayName;
        this.avatar = avatar;
        this.email = email;
        this.socialProviderCode = socialProviderCode;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Fields are compared with Intrinsics.areEqual, which treats two nulls as equal, so a
            // missing e-mail on both sides matches.
            return other instanceof UserData
                    && Intrinsics.areEqual(displayName, ((UserData) other).displayName)
                    && Intrinsics.areEqual(secondaryDisplayName, ((UserData) other).secondaryDisplayName)
                    && Intrinsics.areEqual(avatar, ((UserData) other).avatar)
                    && Intrinsics.areEqual(email, ((UserData) other).email)
                    && Intrinsics.areEqual(socialProviderCode, ((UserData) other).socialProviderCode);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String value = displayName;
        // Standard 31-multiplier hash over the fields in declaration order, with 0 for null. For
        // example, displayName "a" (hash 97) with all other fields null gives 97 times 31 to the
        // fourth power, which is 89,581,537.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = secondaryDisplayName;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        Uri uri = avatar;
        result = (result + (uri != null ? uri.hashCode() : 0)) * 31;
        value = email;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = socialProviderCode;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Lists each field as name=value in declaration order, with null fields printed as null.
        return "UserData(displayName=" + displayName + ", secondaryDisplayName=" + secondaryDisplayName
                + ", avatar=" + avatar + ", email=" + email + ", socialProviderCode=" + socialProviderCode + ")";
    }
}
