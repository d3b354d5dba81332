/*
 * Stateless singleton Callable that createFragment uses to make a fresh ChooseLoginFragment on
 * each call, so one shared INSTANCE serves every newInstance.
 */
package com.yandex.strannik.internal.ui.domik.chooselogin;

import java.util.concurrent.Callable;

public final class ChooseLoginFragmentFactory implements Callable<ChooseLoginFragment> {
    public static final ChooseLoginFragmentFactory INSTANCE = new ChooseLoginFragmentFactory();
    @Override
    public final ChooseLoginFragment call() {
        return new ChooseLoginFragment();
    }
}
