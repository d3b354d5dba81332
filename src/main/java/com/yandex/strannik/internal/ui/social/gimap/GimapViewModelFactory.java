/*
 * Builds the GimapViewModel when called. It uses the form track it was given, the environment from
 * the activity's properties filter, and the account repository from the DI component.
 */
package com.yandex.strannik.internal.ui.social.gimap;

import com.yandex.strannik.internal.di.component.Component;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;

import java.util.concurrent.Callable;

public final class GimapViewModelFactory implements Callable {
    public final MailGIMAPActivity activity;
    public final GimapTrack formData;
    public final Component component;

    public GimapViewModelFactory(MailGIMAPActivity mailGIMAPActivity, GimapTrack gimapFormData, Component component) {
        this.activity = mailGIMAPActivity;
        this.formData = gimapFormData;
        this.component = component;
    }

    @Override
    public final Object call() {
        MailGIMAPActivity mailGIMAPActivity = this.activity;
        GimapTrack gimapFormData = this.formData;
        Component component = this.component;
        // The component is cast to DaggerAppComponent to reach getAccountRepository, so a
        // component of any other type throws ClassCastException.
        return new GimapViewModel(gimapFormData, mailGIMAPActivity.properties.filter.environment, ((DaggerAppComponent) component).getAccountRepository());
    }
}
