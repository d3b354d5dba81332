/*
 * Handles password creation during social registration with two interactions registered on the
 * base view model: a PasswordCreationRequest returned to the PasswordCreationContract listener,
 * and a SocialRegHelper whose listener sends success to handleAuthResult and exceptions to the
 * errors stream.
 */
package com.yandex.passport.internal.ui.domik.social.password_creation;

import com.yandex.passport.internal.analytics.AuthEventReporter;
import com.yandex.passport.internal.experiments.Experiments;
import com.yandex.passport.internal.helper.LoginHelper;
import com.yandex.passport.internal.interaction.PasswordCreationRequest;
import com.yandex.passport.internal.interaction.SocialRegHelper;
import com.yandex.passport.internal.network.client.BrowserTokenProvider;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.common.PasswordCreationContract;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.passport.internal.ui.domik.social.SocialRequest;

/**
 * Создание пароля при регистрации через социалку.
 */
public class SocialRegPasswordCreationViewModel extends BaseDomikViewModel
        implements PasswordCreationContract.PasswordCreationListener {

    public final SocialRegHelper loginHelper;

    public final PasswordCreationRequest clientChooserHelper;

    public SocialRegPasswordCreationViewModel(AuthEventReporter eventReporter,
                                              BrowserTokenProvider clientChooser,
                                              LoginHelper loginHelper,
                                              Experiments experimentsSchema) {
        super(eventReporter, experimentsSchema);

        // Registered before the registration helper; neither constructor refers to the other,
        // since the helper's listener is created inline.
        clientChooserHelper = addInteraction(new PasswordCreationRequest(clientChooser));

        // The parameter loginHelper shadows the field here, so this.loginHelper is the
        // SocialRegHelper while the loginHelper passed in is the LoginHelper.
        this.loginHelper = addInteraction(new SocialRegHelper(loginHelper, clientChooser, new SocialRegHelper.Listener() {
            @Override
            public void onSuccess(SocialRequest track, DomikResult domikResult) {
                // Both the track and the result are forwarded, so handleAuthResult can decide
                // the next step from the social request.
                handleAuthResult(track, domikResult);
            }

            @Override
            public void onError(Exception e) {
                // Each exception becomes a message from router.createErrorMessage posted on
                // errors.
                errors.postValue(router.createErrorMessage(e));
            }
        }));
    }

    /**
     * Returns the instance registered in the constructor rather than a new request.
     */
    @Override
    public final PasswordCreationRequest getClientChooserHelper() {
        return clientChooserHelper;
    }
}
