/*
 * Callable that returns a new ChooseLoginFragment on every call; newInstance passes it to
 * BaseDomikFragment.createFragment to build the screen.
 */
package com.yandex.strannik.internal.ui.domik.social.chooselogin;

import java.util.concurrent.Callable;

public final class ChooseLoginFragmentFactory implements Callable<ChooseLoginFragment> {
    public static final ChooseLoginFragmentFactory INSTANCE = new ChooseLoginFragmentFactory();

    @Override
    public final ChooseLoginFragment call() {
        return new ChooseLoginFragment();
    }
}
