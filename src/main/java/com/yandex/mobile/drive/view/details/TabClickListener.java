package com.yandex.mobile.drive.view.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Click of one of the three tab labels of Tabs: 0 is the violations label, 1 the report label and 2 the fines
 * label. Selects that label's tab and tells onChangedSelection.
 */
public final class TabClickListener extends Lambda<Unit> implements Function0<Unit> {
    public final int label;
    public final Tabs tabs;

    public TabClickListener(int label, Tabs tabs) {
        super(0);
        this.label = label;
        this.tabs = tabs;
    }

    @Override
    public Unit invoke() {
        switch (this.label) {
            case 0:
                this.tabs.selectTab(1, true);
                break;
            case 1:
                this.tabs.selectTab(0, true);
                break;
            case 2:
                this.tabs.selectTab(2, true);
                break;
            default:
                throw new IllegalArgumentException("label " + this.label);
        }
        return Unit.INSTANCE;
    }
}
