/*
 * Stateless singleton Callable passed to createFragment by ChoosePasswordFragment.newInstance;
 * each call returns a brand-new ChoosePasswordFragment.
 */
package com.yandex.strannik.internal.ui.domik.choosepassword;

import java.util.concurrent.Callable;

public final class ChoosePasswordFragmentFactory implements Callable<ChoosePasswordFragment> {
    public static final ChoosePasswordFragmentFactory INSTANCE = new ChoosePasswordFragmentFactory();
    @Override
    public final ChoosePasswordFragment call() {
        return new ChoosePasswordFragment();
    }
}
