/*
 * Turns the account map from PaymentAccountView into selectable dialog items and shows them as a
 * choice list with the current selection marked. Each account becomes a SelectableItem under the
 * same key as in the input map, and accounts that are not card accounts get a formatted balance as
 * subtitle. The dialog is reached through a chain: the weakly held preview view, its listener cast
 * to BookingPresenter, that presenter's activity, and the activity's alert dialog helper.
 */
package app.car.preview;

import android.content.Context;

import app.ScreenActivity;
import app.accounts.SelectableItem;
import app.keys.AlertDialogHelper;
import app.offer.order.BookingPresenter;
import app.ui.util.PriceFormat;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Session;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AccountsUpdater extends Lambda implements Function2 {
    /**
     * Held strongly and used only as the Context for formatting balances; the listener lookup goes
     * through viewRef instead.
     */
    public final CarPreviewView view;
    public final WeakReference viewRef;

    public AccountsUpdater(CarPreviewView view,
                           WeakReference viewRef) {
        super(2);
        this.view = view;
        this.viewRef = viewRef;
    }

    @Override
    public Object invoke(Object accountsArg, Object selectedIdArg) {
        this.invoke((Map) accountsArg, (String) selectedIdArg);
        return Unit.INSTANCE;
    }

    private void invoke(Map<String, Session.Account> accounts, String selectedId) {
        if (accounts == null) {
            Intrinsics.checkNotNullParameter(null, "accounts");

        }

        // LinkedHashMap keeps the iteration order of the input map, so the items appear in the
        // same order as the accounts; mapCapacity sizes it for accounts.size() entries.
        Map items = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(accounts.size()));
        Iterator<Map.Entry<String, Session.Account>> entryIterator = accounts.entrySet().iterator();

        while (entryIterator.hasNext()) {
            Map.Entry<String, Session.Account> entry = entryIterator.next();
            Object key = entry.getKey();
            String id = entry.getKey();
            Session.Account account = entry.getValue();

            String subtitle;
            if (account.isCardAccount()) {
                subtitle = null;
            } else {
                Context context = this.view.getContext();
                Integer balance = account.getBalance();
                // A null balance is shown as zero. The balance passes through centsToFloat and
                // formatFloatPrice before it is inserted into the price_format string.
                Object[] formatArgs = new Object[] {PriceFormat.formatFloatPrice(PriceFormat.centsToFloat(balance != null ? balance.intValue() : 0))};
                subtitle = context.getString(R.string.price_format, formatArgs);
            }

            // Each item carries the account's payable flag and a SelectIdAction bound to its id
            // and to this updater.
            SelectableItem item = new SelectableItem(account.getName(), subtitle, account.isPayable(), new SelectIdAction(id, this));
            items.put(key, item);

        }

        // If the view has been collected, or any link in the chain is null, nothing is shown and
        // no error is raised.
        CarPreviewView carPreview = (CarPreviewView) this.viewRef.get();
        if (carPreview != null) {
            CarPreviewView.CarPreviewListener listener = carPreview.getListener();
            if (listener != null) {
                ScreenActivity screen = ((BookingPresenter) listener).getActivity();
                if (screen != null) {
                    AlertDialogHelper dialog = screen.getAlertDialog();
                    if (dialog != null) {
                        // Only the items, the chosen one and the close button are given.
                        AlertDialogHelper.show$default(dialog, null, null, null, null, items, selectedId, null, null, null,
                                null, null, null, null, null, true, null, 1487 | 0x200 | 0x800 | 0x1000 | 0x2000 | 0x8000);
                    }
                }
            }
        }
    }

}
