// Stand-in for the sign-in SDK's login availability check interaction, missing from this checkout. The sign-in server is not part of this
// project; the compiled code only creates it and registers it with its view model.
package com.yandex.passport.internal.helper;

import com.yandex.passport.internal.interaction.Interaction;
import com.yandex.passport.internal.network.client.ClientChooser;

public class ChooseLoginHelper extends Interaction {
    public final ClientChooser clientChooser;

    public ChooseLoginHelper(ClientChooser clientChooser) {
        this.clientChooser = clientChooser;
    }
}
