/*
 * Starts the fragment's smart-lock request on the first change notification. Once requestSent is
 * set, every later notification posts an empty smart-lock result to the shared view model instead
 * of starting again.
 */
package com.yandex.strannik.internal.ui.domik.identifier;

import com.yandex.strannik.internal.ui.widget.TypedObserver;

public final class IdentifierChangedObserver implements TypedObserver<Boolean> {
  public final SmartLockFragment fragment;

  public IdentifierChangedObserver(SmartLockFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Boolean paramObject) {
    SmartLockFragment fragment = this.fragment;
    if (!fragment.requestSent) {
      fragment.smartLockHelper.start(fragment.requireActivity(), fragment);
      fragment.requestSent = true;
    } else {
      fragment.commonViewModel.smartLockResultLiveData.postValue(new SmartLockFragment.SmartLockResult());
    }
  }
}
