/*
 * Lifecycle view-model factory that serves exactly one class and builds it with a supplied
 * Callable. getViewModel wires it to an activity's ViewModelProvider, which reuses a stored
 * instance and calls create only when none exists yet.
 */
package com.yandex.strannik.internal;

import com.yandex.strannik.internal.ui.base.BaseViewModel;


import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import java.util.concurrent.Callable;

public final class ViewModelFactory<Z extends BaseViewModel> implements androidx.lifecycle.ViewModelProvider.Factory {
    public final Class<Z> viewModelClass;
    public final Callable<Z> creator;

    public ViewModelFactory(Class<Z> viewModelClass, Callable<Z> creator) {
        this.viewModelClass = viewModelClass;
        this.creator = creator;
    }

    public static <T extends BaseViewModel> T getViewModel(FragmentActivity owner, Class<T> cls, Callable<T> callable) {
        return new androidx.lifecycle.ViewModelProvider(owner, new ViewModelFactory(cls, callable)).get(cls);
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        // Any other class is rejected because the creator only produces the configured type.
        // Checked exceptions from the creator are wrapped, and unchecked ones are rethrown
        // unchanged.
        if (cls != this.viewModelClass) {
            throw new IllegalStateException("Unknown ViewModel class");
        }
        try {
            return (T) this.creator.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
