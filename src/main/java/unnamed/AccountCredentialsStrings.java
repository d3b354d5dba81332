/*
 * Builds lazy string sequences from one account object. Id 0 yields its login and email, dropping
 * those matched by BlankTextPredicate.INSTANCE; id 1 yields just its name.
 */
package unnamed;

import app.accounts.BlankTextPredicate;
import com.yandex.strannik.api.PassportAccount;
import com.yandex.strannik.internal.client.AccountDetails;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AccountCredentialsStrings extends Lambda implements Function0 {

    public final Object target;
    /**
     * Picks the branch in invoke; any value other than 0 or 1 throws NullPointerException.
     */
    public final int id;

    public AccountCredentialsStrings(int i, Object obj) {
        super(0);
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // The target must be an AccountDetails, or the cast throws ClassCastException.
                AccountDetails accountDetails = (AccountDetails) ((PassportAccount) this.target);
                return kotlin.sequences.SequencesKt.filterNot(kotlin.sequences.SequencesKt.sequenceOf(new String[]{accountDetails.login, accountDetails.email}), BlankTextPredicate.INSTANCE);
            case 1:
                return kotlin.sequences.SequencesKt.sequenceOf(new String[]{((AccountDetails) ((PassportAccount) this.target)).name});
            default:
                throw null;
        }
    }
}
