/*
 * Broadcast receiver that asks the MenuPresenter it holds to refresh on every broadcast it
 * receives. The context and intent are not read.
 */
package com.yandex.mobile.drive.view.menu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;


public final class SideMenu$update$1 extends BroadcastReceiver {
    public final MenuPresenter menuPresenter;

    @Override
    public void onReceive(Context context, Intent intent) {
        menuPresenter.refresh();
    }

    public SideMenu$update$1(MenuPresenter menuPresenter) {
        super();
        this.menuPresenter = menuPresenter;
    }
}
