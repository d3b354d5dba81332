/*
 * Callback that shows a matched payment card on the cards row. The card is set only when the first
 * argument is exactly true; false or null clears it. The row is held weakly, so nothing happens
 * once it is gone.
 */
package app.settings.account;

import com.yandex.auth.wallet.api.Card;
import com.yandex.mobile.drive.screens.settings.SettingsRow;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardUpdater extends Lambda implements Function2 {
    public final WeakReference $rowRef;

    public CardUpdater(WeakReference rowRef) {
        super(2);
        this.$rowRef = rowRef;
    }

    @Override
    public Object invoke(Object matched, Object card) {
        SettingsRow settingsRow = (SettingsRow) this.$rowRef.get();
        if (settingsRow != null) {
            settingsRow.setCard(!Intrinsics.areEqual((Boolean) matched, Boolean.valueOf(true)) ? null : (Card) card);
        }
        return Unit.INSTANCE;
    }
}
