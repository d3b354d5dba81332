package com.yandex.strannik.internal.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.strannik.api.PassportAnimationTheme;
import com.yandex.strannik.internal.AnimationTheme;
import com.yandex.strannik.internal.analytics.DomikTracker;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.di.ComponentHolder;
import com.yandex.strannik.internal.di.component.Component;

// Stand-in for the sign-in SDK's screen base (the maker's class, missing from the checkout): the
// sign-in activities take their event reporter and screen tracker from the SDK's component when they
// are created, and close with the animations of the theme that each screen was given.
public abstract class SignatureCheckActivity extends AppCompatActivity {
    public EventReporter eventReporter;
    public DomikTracker eventReporter3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Component component = ComponentHolder.getComponent();
        eventReporter = component.reporter();
        eventReporter3 = component.domikTracker();
        super.onCreate(savedInstanceState);
    }

    /**
     * The animations the screen was opened with; a screen given none closes with the system's.
     */
    public PassportAnimationTheme getAnimationTheme() {
        return null;
    }

    /**
     * Called once the router has started the next screen; the router itself stays out of sight.
     */
    public void onRoutingStarted() {
        overridePendingTransition(0, 0);
    }

    /** Shows the back arrow on the screen's action bar, if it has one. */
    public void configureActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public void finishWithAnimation() {
        finish();
        PassportAnimationTheme theme = getAnimationTheme();
        if (theme instanceof AnimationTheme) {
            AnimationTheme animationTheme = (AnimationTheme) theme;
            overridePendingTransition(animationTheme.closeForwardEnterAnimation, animationTheme.closeForwardExitAnimation);
        }
    }
}
