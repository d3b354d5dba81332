package com.yandex.strannik.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.strannik.api.PassportEnvironment;
import com.yandex.strannik.api.PassportFilter;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the sign-in SDK's account filter (the maker's class, missing from the checkout):
// which accounts a sign-in offers, by environment and by kind of account (alias type: 6 social,
// 10 phonish, 12 mailish, 5 lite ...).
public final class AccountFilter implements Parcelable, PassportFilter {
    public static final Parcelable.Creator<AccountFilter> CREATOR = new Parcelable.Creator<AccountFilter>() {
        @Override
        public AccountFilter createFromParcel(Parcel in) {
            Environment primary = Environment.from(in.readInt());
            int secondaryId = in.readInt();
            boolean[] flags = new boolean[8];
            in.readBooleanArray(flags);
            return new AccountFilter(primary, secondaryId == 0 ? null : Environment.from(secondaryId), flags[0], flags[1],
                    flags[2], flags[3], flags[4], flags[5], flags[6], flags[7]);
        }

        @Override
        public AccountFilter[] newArray(int size) {
            return new AccountFilter[size];
        }
    };

    public final Environment primaryEnvironment;
    public final Environment secondaryEnvironment;
    public final Environment environment;
    public final boolean onlyPhonish;
    public final boolean onlySocial;
    public final boolean includePhonish;
    public final boolean includeMailish;
    public final boolean excludeLite;
    public final boolean excludeSocial;
    public final boolean includeMusicPhonish;
    public final boolean includeSberbank;
    // The same choices under the names the sign-in screens read.
    public final boolean includeLite;
    public final boolean allowSocial;
    public final boolean includeSocial;
    public final boolean socialOnly;
    public final boolean phoneOnly;
    public final boolean onlyPdd;
    public final boolean includeChild;
    public final boolean enabled;
    public final RegistrationFlag registrationDisabled;
    public final String primaryAuthSourceName;

    public AccountFilter(Environment primaryEnvironment, Environment secondaryEnvironment, boolean onlyPhonish,
                         boolean onlySocial, boolean includePhonish, boolean includeMailish, boolean excludeLite,
                         boolean excludeSocial, boolean includeMusicPhonish, boolean includeSberbank) {
        this.primaryEnvironment = primaryEnvironment;
        this.secondaryEnvironment = secondaryEnvironment;
        this.environment = primaryEnvironment;
        this.onlyPhonish = onlyPhonish;
        this.onlySocial = onlySocial;
        this.includePhonish = includePhonish;
        this.includeMailish = includeMailish;
        this.excludeLite = excludeLite;
        this.excludeSocial = excludeSocial;
        this.includeMusicPhonish = includeMusicPhonish;
        this.includeSberbank = includeSberbank;
        this.includeLite = !excludeLite;
        this.allowSocial = !excludeSocial;
        this.includeSocial = !excludeSocial;
        this.socialOnly = onlySocial;
        this.phoneOnly = onlyPhonish;
        this.onlyPdd = false;
        this.includeChild = false;
        this.enabled = true;
        this.registrationDisabled = new RegistrationFlag(onlyPhonish || onlySocial);
        this.primaryAuthSourceName = null;
    }

    /** Whether an account of the given alias type in the given environment passes. */
    public boolean accepts(AccountInfo account) {
        Environment accountEnvironment = account.getUid().environment;
        if (!accountEnvironment.equals(primaryEnvironment) && !accountEnvironment.equals(secondaryEnvironment)) {
            return false;
        }
        int aliasType = account.getPrimaryAliasType();
        if (onlyPhonish) {
            return aliasType == 10;
        }
        if (onlySocial) {
            return aliasType == 6;
        }
        switch (aliasType) {
            case 10:
                return includePhonish;
            case 12:
                return includeMailish;
            case 5:
                return !excludeLite;
            case 6:
                return !excludeSocial;
            default:
                return true;
        }
    }

    public List<AccountInfo> apply(List<AccountInfo> accounts) {
        List<AccountInfo> result = new ArrayList<>();
        for (AccountInfo account : accounts) {
            if (accepts(account)) {
                result.add(account);
            }
        }
        return result;
    }

    public List<AccountInfo> filter(List<AccountInfo> accounts) {
        return apply(accounts);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(primaryEnvironment.id);
        parcel.writeInt(secondaryEnvironment == null ? 0 : secondaryEnvironment.id);
        parcel.writeBooleanArray(new boolean[]{onlyPhonish, onlySocial, includePhonish, includeMailish, excludeLite,
                excludeSocial, includeMusicPhonish, includeSberbank});
    }

    /** Whether registration is offered. */
    public static final class RegistrationFlag {
        public final boolean disabled;

        public RegistrationFlag(boolean disabled) {
            this.disabled = disabled;
        }

        public boolean isEnabled() {
            return disabled;
        }
    }

    public static class Builder implements PassportFilter.Builder {
        public Environment primaryEnvironment;
        public Environment secondaryEnvironment;
        public boolean onlyPhonish;
        public boolean onlySocial;
        public boolean includePhonish;
        public boolean includeMailish;
        public boolean excludeLite;
        public boolean excludeSocial;
        public boolean includeMusicPhonish;
        public boolean includeSberbank;
        public boolean enabled;

        @Override
        public Builder setPrimaryEnvironment(PassportEnvironment environment) {
            this.primaryEnvironment = Environment.from(environment);
            return this;
        }

        public Builder setEnvironment(Environment environment) {
            this.primaryEnvironment = environment;
            return this;
        }

        public Builder setSecondaryEnvironment(PassportEnvironment environment) {
            this.secondaryEnvironment = environment == null ? null : Environment.from(environment);
            return this;
        }

        @Override
        public AccountFilter build() {
            if (primaryEnvironment == null) {
                throw new IllegalStateException("You must set primary environment");
            }
            if (secondaryEnvironment != null && (primaryEnvironment.isTeam() || !secondaryEnvironment.isTeam())) {
                throw new IllegalStateException("You must set non-team as primary environment and team as secondary environment");
            }
            return new AccountFilter(primaryEnvironment, secondaryEnvironment, onlyPhonish, onlySocial, includePhonish,
                    includeMailish, excludeLite, excludeSocial, includeMusicPhonish, includeSberbank);
        }
    }

    /** The builder Passport.createPassportFilterBuilder hands out. */
    public static class PassportFilterBuilderImpl extends Builder {
    }
}
