/*
 * Forwards each route emitted on a view model's navigation channel to the shared CommonViewModel's
 * showFragmentEvent, so the request reaches the shared model instead of being handled by the
 * fragment.
 */
package com.yandex.strannik.internal.ui.domik.base;

import com.yandex.strannik.internal.ui.base.FragmentInfo;
import com.yandex.strannik.internal.ui.widget.TypedObserver;

public final class NavigationObserver implements TypedObserver {

    public final BaseDomikFragment fragment;

    public NavigationObserver(BaseDomikFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // The value is cast to FragmentInfo, which is the type navigationLiveData carries.
        fragment.commonViewModel.showFragmentEvent.postValue((FragmentInfo) value);
    }

}
