/*
 * Turns a Session.Account into a Pair of its id and the account itself, so that
 * PaymentAccountView.setAccounts can key accounts by id. One shared INSTANCE serves every call.
 */
package app.car.preview;

import com.yandex.mobile.drive.model.entity.Session;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AccountToPairMapper extends Lambda implements Function1 {
    public static final AccountToPairMapper INSTANCE = new AccountToPairMapper();

    public AccountToPairMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Session.Account account = (Session.Account) o;
        // A null account is rejected by the Kotlin parameter check and never reaches the mapping.
        if (account == null) {
            Intrinsics.checkNotNullParameter(null, "account");
            throw null;
        } else {
            Pair pair = null;
            String id = account.getId();
            // An account without an id yields null instead of a pair.
            if (id != null) {
                pair = new Pair(id, account);
            }

            return pair;
        }
    }

}
