// Stand-in for the sign-in SDK's sign-in after an external action (a web page that ends with a signed-in session),
// missing from this checkout. The sign-in server is not part of this project; the compiled code only creates it
// with the account and error callbacks of its view model and registers it there.
package com.yandex.passport.internal.helper;

import com.yandex.passport.internal.interaction.Interaction;
import com.yandex.passport.internal.ui.domik.DomikErrors;

import kotlin.jvm.functions.Function1;

public class ExternalActionHelper extends Interaction {
    public final LoginHelper loginHelper;
    public final DomikErrors errors;
    public final Function1 onMasterAccount;
    public final Function1 onError;

    public ExternalActionHelper(LoginHelper loginHelper, DomikErrors errors, Function1 onMasterAccount, Function1 onError) {
        this.loginHelper = loginHelper;
        this.errors = errors;
        this.onMasterAccount = onMasterAccount;
        this.onError = onError;
    }
}
