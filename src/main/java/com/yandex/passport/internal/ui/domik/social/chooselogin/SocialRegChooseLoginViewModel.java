/*
 * Runs the login choice step of social registration by registering two interactions on the base
 * view model: a SocialRegHelper that performs the registration and a PasswordCreationRequest
 * exposed to the ChooseLoginContract listener. The callback is created first and handed to
 * SocialRegHelper, so registration outcomes reach the view model only through it.
 */
package com.yandex.passport.internal.ui.domik.social.chooselogin;

import com.yandex.passport.internal.analytics.AuthEventReporter;
import com.yandex.passport.internal.experiments.Experiments;
import com.yandex.passport.internal.helper.LoginHelper;
import com.yandex.passport.internal.interaction.PasswordCreationRequest;
import com.yandex.passport.internal.interaction.SocialRegHelper;
import com.yandex.passport.internal.network.client.BrowserTokenProvider;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.passport.internal.ui.domik.chooselogin.ChooseLoginContract;
import com.yandex.passport.internal.ui.domik.social.SocialRequest;

/**
 * Handles the login choice step of social registration. Success goes to handleAuthResult with
 * the request, and exceptions become messages through router.createErrorMessage.
 */
public final class SocialRegChooseLoginViewModel
        extends BaseDomikViewModel
        implements ChooseLoginContract.ChooseLoginListener {

    public final SocialRegHelper loginHelper;

    public final PasswordCreationRequest clientChooserHelper;

    /**
     * Satisfies ChooseLoginContract by returning the same request instance registered in the
     * constructor.
     */
    @Override
    public final PasswordCreationRequest getClientChooserHelper() {
        return this.clientChooserHelper;
    }

    /**
     * Kept as a public field; it is the same listener object passed to SocialRegHelper.
     */
    public final SocialRegHelper.Listener loginCallback;

    public SocialRegChooseLoginViewModel(LoginHelper loginHelper,
                                         AuthEventReporter eventReporter,
                                         BrowserTokenProvider clientChooser,
                                         Experiments experimentsSchema) {
        super(eventReporter, experimentsSchema);
        // Must be assigned before SocialRegHelper is built below, since that constructor receives
        // this field and would otherwise get null.
        this.loginCallback = new SocialRegHelper.Listener() {
            @Override
            public void onSuccess(SocialRequest regTrack, DomikResult domikResult) {
                SocialRegChooseLoginViewModel.this.handleAuthResult(regTrack, domikResult);
            }

            @Override
            public void onError(Exception e) {
                SocialRegChooseLoginViewModel.this.errors.postValue(SocialRegChooseLoginViewModel.this.router.createErrorMessage(e));
            }
        };

        this.loginHelper = this.addInteraction(new SocialRegHelper(loginHelper, clientChooser, this.loginCallback));
        // Also goes through addInteraction, so it is registered with the base view model like the
        // registration helper.
        this.clientChooserHelper = this.addInteraction(new PasswordCreationRequest(clientChooser));
    }
}
