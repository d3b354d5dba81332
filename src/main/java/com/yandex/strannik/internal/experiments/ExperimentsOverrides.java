/*
 * Opens the app-private "experiments_overrides" preferences store, which ExperimentsFlags reads by
 * flag key before the fetched values.
 */
package com.yandex.strannik.internal.experiments;

import android.content.Context;
import android.content.SharedPreferences;

public final class ExperimentsOverrides {

    public final SharedPreferences preferences;

    /**
     * Local overrides that are checked before fetched values.
     */
    public ExperimentsOverrides(Context context) {
        this.preferences = context.getSharedPreferences("experiments_overrides", Context.MODE_PRIVATE);
    }
}
