/*
 * Resolves experiment flag values from two preference stores: a local override store, then the
 * fetched experiments store. The three static flags are the keys callers pass to getValue. Both
 * stores must be supplied at construction and are only read here.
 */
package com.yandex.strannik.internal.experiments;

import kotlin.jvm.internal.Intrinsics;

public final class ExperimentsFlags {

    public final ExperimentsHolder experimentsHolder;

    public final ExperimentsOverrides experimentsOverrides;

    public static final BooleanExperimentFlag SOCIAL_REGISTRATION = new BooleanExperimentFlag("social_registration");

    public static final BooleanExperimentFlag TURN_SSO_ON = new BooleanExperimentFlag("turn_sso_on");

    public static final BooleanExperimentFlag REGISTRATION_LOGIN_CREATION = new BooleanExperimentFlag("registration_login_creation");

    public ExperimentsFlags(ExperimentsHolder experimentsHolder, ExperimentsOverrides experimentsOverrides) {
        if (experimentsHolder == null) {
            Intrinsics.checkNotNullParameter(null, "experimentsHolder");
            throw null;
        } else if (experimentsOverrides != null) {
            this.experimentsHolder = experimentsHolder;
            this.experimentsOverrides = experimentsOverrides;
        } else {
            Intrinsics.checkNotNullParameter(null, "experimentsOverrides");
            throw null;
        }
    }

    /**
     * Overrides win: a key found in the override store stops the lookup even if its value is
     * unusable. For example, an override of "yes" with a fetched "1" returns the default false,
     * not true. Only the exact strings "1" and "0" map to true and false.
     */
    public final <T> T getValue(ExperimentFlag<T> experimentFlag) {
        if (experimentFlag != null) {
            ExperimentsOverrides experimentsOverrides = this.experimentsOverrides;
            String overrideKey = experimentFlag.key;
            String storedValue = experimentsOverrides.preferences.getString(overrideKey, null);
            // A missing override is the only case that consults the fetched values.
            if (storedValue == null) {
                ExperimentsHolder experimentsHolder = this.experimentsHolder;
                String holderKey = experimentFlag.key;
                storedValue = experimentsHolder.preferences.getString(holderKey, null);
            }
            // Only boolean flags are supported here, so any other ExperimentFlag subclass would
            // fail this cast.
            BooleanExperimentFlag booleanFlag = (BooleanExperimentFlag) experimentFlag;
            if (storedValue != null) {
                // 48 and 49 are the hash codes of "0" and "1"
                int hashCode = storedValue.hashCode();
                if (hashCode != 48) {
                    if (hashCode == 49 && storedValue.equals("1")) {
                        return (T) Boolean.TRUE;
                    }
                } else if (storedValue.equals("0")) {
                    return (T) Boolean.FALSE;
                }
            }
            // Reached for a missing value or any string other than "0" and "1", including "true".
            return (T) booleanFlag.defaultValue;
        } else {
            Intrinsics.checkNotNullParameter(null, "flag");
            throw null;
        }
    }
}
