package com.yandex.strannik.internal.ui.domik.identifier;

import com.yandex.strannik.internal.ui.widget.TypedObserver;

public final class IdentifierChangedObserver implements TypedObserver<Boolean> {
  public final SmartLockFragment fragment;

  public IdentifierChangedObserver(SmartLockFragment paramSmartLockFragment) {
    this.fragment = paramSmartLockFragment;
  }

  @Override
  public final void onChanged(Boolean paramObject) {
    SmartLockFragment localSmartLockFragment = this.fragment;
    // The first change starts the Smart Lock request only once; every later change posts an empty
    // SmartLockResult instead of starting it again.
    if (!localSmartLockFragment.requestSent) {
      localSmartLockFragment.smartLockHelper.start(localSmartLockFragment.requireActivity(), localSmartLockFragment);
      localSmartLockFragment.requestSent = true;
    } else {
      localSmartLockFragment.commonViewModel.smartLockResultLiveData.postValue(new SmartLockFragment.SmartLockResult());
    }
  }
}
