// Stand-in for the sign-in SDK's lookup of a typed login (may it sign in, or only register?), missing from this
// checkout. The sign-in server is not part of this project; the compiled code only creates it with its view
// model's callbacks and registers it there.
package com.yandex.passport.internal.helper;

import com.yandex.passport.internal.interaction.Interaction;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.ui.domik.DomikErrors;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class IdentifierHelper extends Interaction {
    public final ClientChooser clientChooser;
    public final LoginHelper loginHelper;
    public final DomikErrors errorMapper;
    public final Function1 onCanAuthorize;
    public final Function1 onCanRegister;
    public final Function2 onError;

    public IdentifierHelper(ClientChooser clientChooser, LoginHelper loginHelper, DomikErrors errorMapper,
                            Function1 onCanAuthorize, Function1 onCanRegister, Function2 onError) {
        this.clientChooser = clientChooser;
        this.loginHelper = loginHelper;
        this.errorMapper = errorMapper;
        this.onCanAuthorize = onCanAuthorize;
        this.onCanRegister = onCanRegister;
        this.onError = onError;
    }
}
