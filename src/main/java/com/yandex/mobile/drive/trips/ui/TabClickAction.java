/*
 * Click handler that Tabs attaches to each of its three text fields. id picks the tab to select on
 * owner, which must be a Tabs.
 */
package com.yandex.mobile.drive.trips.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TabClickAction extends Lambda<Unit> implements Function0<Unit> {
    public final int id;
    public final Object owner;

    public TabClickAction(int id, Object owner) {
        super(0);
        this.id = id;
        this.owner = owner;
    }

    // Action 0 belongs to the violations field, 1 to the report field, 2 to the fines field.
    @Override
    public final Unit invoke() {
        // Ids 0 and 1 select tabs 1 and 0 because selectTab treats tab 0 as report and tab 1 as
        // violations. Any id outside 0 to 2 throws NullPointerException.
        int i = this.id;
        if (i == 0) {
            ((Tabs) this.owner).selectTab(1, true);
            return Unit.INSTANCE;
        } else if (i == 1) {
            ((Tabs) this.owner).selectTab(0, true);
            return Unit.INSTANCE;
        } else if (i == 2) {
            ((Tabs) this.owner).selectTab(2, true);
            return Unit.INSTANCE;
        } else {
            throw null;
        }
    }
}
