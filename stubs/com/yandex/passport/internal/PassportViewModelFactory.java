// Stand-in for the sign-in SDK's view model factory, missing from this checkout: the activity's view model of the
// given class, made by the given creator the first time and kept across configuration changes.
package com.yandex.passport.internal;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.concurrent.Callable;

public final class PassportViewModelFactory {
    private PassportViewModelFactory() {
    }

    public static <T extends ViewModel> ViewModel create(FragmentActivity owner, Class<T> viewModelClass, Callable<T> creator) {
        return new ViewModelProvider(owner, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <V extends ViewModel> V create(@NonNull Class<V> cls) {
                try {
                    return (V) creator.call();
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }).get(viewModelClass);
    }
}
