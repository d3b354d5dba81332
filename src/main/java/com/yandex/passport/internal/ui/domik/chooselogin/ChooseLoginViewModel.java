/*
 * Backs the choose-login screen with one ChooseLoginHelper that talks to the network through the
 * given ClientChooser and is registered on the base model through addInteraction.
 */
package com.yandex.passport.internal.ui.domik.chooselogin;

import com.yandex.passport.internal.analytics.AuthEventReporter;
import com.yandex.passport.internal.experiments.Experiments;
import com.yandex.passport.internal.helper.ChooseLoginHelper;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;

public final class ChooseLoginViewModel extends BaseDomikViewModel implements ChooseLoginFragment.HelperProvider {
    public final ChooseLoginHelper chooseLoginHelper;

    public ChooseLoginViewModel(AuthEventReporter eventReporter, ClientChooser clientChooser, Experiments experimentsSchema) {
        super(eventReporter, experimentsSchema);
        // The value returned by addInteraction is the helper the fragment later gets from
        // getChooseLoginHelper.
        chooseLoginHelper = addInteraction(new ChooseLoginHelper(clientChooser));
    }

    @Override
    public final ChooseLoginHelper getChooseLoginHelper() {
        return chooseLoginHelper;
    }
}
