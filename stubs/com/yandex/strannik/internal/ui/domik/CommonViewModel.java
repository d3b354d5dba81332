package com.yandex.strannik.internal.ui.domik;

// Stand-in for the sign-in SDK class CommonViewModel (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class CommonViewModel extends com.yandex.strannik.internal.ui.base.BaseViewModel {
    public Object errorMessageEvent;
    public Object loadingLiveData;
    public com.yandex.strannik.internal.ui.EventError pendingError;
    public androidx.lifecycle.MutableLiveData showFragmentEvent;
    public Object smartLockResultLiveData;
    public Object handleError(com.yandex.strannik.internal.ui.EventError p0) { throw new UnsupportedOperationException("handleError"); }
    public Object navigate(com.yandex.strannik.internal.ui.domik.RegTrack p0, boolean p1) { throw new UnsupportedOperationException("navigate"); }
}
