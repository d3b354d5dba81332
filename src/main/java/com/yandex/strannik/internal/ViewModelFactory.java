package com.yandex.strannik.internal;

import com.yandex.strannik.internal.ui.base.BaseViewModel;

import f1.a.a.a.a;

import g1.m.a.e;
import g1.p.t;

import java.util.concurrent.Callable;

/**
 * Factory bound to a single view model class. create returns whatever the callable produces.
 */
public final class ViewModelFactory<Z extends BaseViewModel> implements g1.p.u.b {
    public final Class<Z> viewModelClass;
    public final Callable<Z> creator;

    public ViewModelFactory(Class<Z> viewModelClass, Callable<Z> creator) {
        this.viewModelClass = viewModelClass;
        this.creator = creator;
    }

    public static <T extends BaseViewModel> T getViewModel(e owner, Class<T> cls, Callable<T> callable) {
        return (T) a.a(owner, new ViewModelFactory(cls, callable)).a(cls);
    }

    @Override
    public final <T extends t> T create(Class<T> cls) {
        // Reference comparison, so any other class, including a subclass, is rejected.
        if (cls != this.viewModelClass) {
            throw new IllegalStateException("Unknown ViewModel class");
        }
        try {
            return (T) this.creator.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e2) {
            throw new RuntimeException(e2);
        }
    }
}
