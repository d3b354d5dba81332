// Stand-in for the card wallet SDK's observer type of its one-shot events (errors, results), missing from
// this checkout.
package com.yandex.auth.wallet.util;

import androidx.lifecycle.Observer;

public interface ErrorCallback<T> extends Observer<T> {
}
