/*
 * Gives screens a base fragment that builds its view model once in onCreate, using the component
 * from ComponentHolder and a ViewModelProvider scoped to the fragment. While the fragment is
 * started it listens to the model's progress and result streams and passes them to the abstract
 * onProgressChanged and onResult. Dialogs registered through trackDialog are dismissed when the
 * view is destroyed. onStart, onStop and onSaveInstanceState all read viewModel, so they depend on
 * onCreate having run first.
 */
package com.yandex.strannik.internal.ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.yandex.strannik.internal.ViewModelCallable;
import com.yandex.strannik.internal.ViewModelFactory;
import com.yandex.strannik.internal.di.ComponentHolder;
import com.yandex.strannik.internal.di.component.Component;
import com.yandex.strannik.internal.ui.EventError;


import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public abstract class BaseFragment<V extends BaseViewModel> extends androidx.fragment.app.Fragment {

    /**
     * Holds weak references, so a dialog that has already been collected shows up here as null
     * rather than staying reachable through the fragment.
     */
    public final List<WeakReference<Dialog>> dialogs = new ArrayList<>();
    /**
     * Null until onCreate assigns it.
     */
    public V viewModel;

    public static void hideKeyboard(View view) {
        com.yandex.strannik.internal.ui.base.UiUtil.hideKeyboard(view);
        // Repeated on the next frame and once more after a short delay.
        view.post(() -> com.yandex.strannik.internal.ui.base.UiUtil.hideKeyboard(view));
        view.postDelayed(() -> com.yandex.strannik.internal.ui.base.UiUtil.hideKeyboard(view), 250L);
    }

    public static void showKeyboard(View view) {
        // Focus is taken at once, while the keyboard calls themselves are only posted.
        view.requestFocus();
        // Posted on the next frame and once more after a short delay.
        view.post(() -> com.yandex.strannik.internal.ui.base.UiUtil.showKeyboard(view));
        view.postDelayed(() -> com.yandex.strannik.internal.ui.base.UiUtil.showKeyboard(view), 250L);
    }

    public abstract V createViewModel(Component component);

    public abstract void onProgressChanged(boolean inProgress);

    public abstract void onResult(EventError eventError);

    public final Bundle getArgumentsNonNull() {
        // Throws through Kotlin's null check when the fragment has no arguments, so callers never
        // receive null.
        Bundle arguments = getArguments();
        kotlin.jvm.internal.Intrinsics.checkNotNull(arguments);
        return arguments;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Component c = ComponentHolder.getComponent();
        // Any checked exception from createViewModel is rethrown as an unchecked RuntimeException.
        Callable<V> callable = () -> createViewModel(c);
        BaseViewModel model;
        try {
            model = callable.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // The provider is keyed by the model's runtime class, so an instance already stored for
        // this fragment is reused and the freshly built model is only offered to the factory.
        Class viewModelClass = model.getClass();
        this.viewModel = (V) new androidx.lifecycle.ViewModelProvider(this, new ViewModelFactory(viewModelClass, new ViewModelCallable(model))).get(viewModelClass);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null entries are skipped, and clearing the list afterwards means the next view starts
        // with no tracked dialogs.
        for (WeakReference<Dialog> weakReference : this.dialogs) {
            Dialog dialog = weakReference.get();
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        this.dialogs.clear();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The bundle goes to the view model so that subclasses can write their own entries into
        // it.
        this.viewModel.saveState(bundle);
    }

    @Override
    public void onStart() {
        super.onStart();
        V v = this.viewModel;
        // Observers are added here and removed in onStop, so results and progress reach the
        // fragment only while it is started.
        v.resultLiveData.observeOnce(this, this::onResult);
        v.progressLiveData.observeNonNull(this, this::onProgressChanged);
    }

    @Override
    public void onStop() {
        super.onStop();
        V v = this.viewModel;
        v.resultLiveData.removeObservers(this);
        v.progressLiveData.removeObservers(this);
    }

    /** Keeps a weak reference to the dialog so it is dismissed when the view is destroyed. */
    public final Dialog trackDialog(Dialog dialog) {
        this.dialogs.add(new WeakReference(dialog));
        return dialog;
    }
}
