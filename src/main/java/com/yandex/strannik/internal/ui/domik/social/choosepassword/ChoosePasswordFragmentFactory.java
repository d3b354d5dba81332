/*
 * Callable that produces a fresh ChoosePasswordFragment on each call; newInstance hands it to
 * BaseDomikFragment.createFragment.
 */
package com.yandex.strannik.internal.ui.domik.social.choosepassword;

import java.util.concurrent.Callable;

public final class ChoosePasswordFragmentFactory implements Callable<ChoosePasswordFragment> {
    public static final ChoosePasswordFragmentFactory INSTANCE = new ChoosePasswordFragmentFactory();

    @Override
    public final ChoosePasswordFragment call() {
        return new ChoosePasswordFragment();
    }
}
