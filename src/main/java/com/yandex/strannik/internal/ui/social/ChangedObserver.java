/*
 * Ignores the emitted value and, on every change, asks the stored presenter to refresh through
 * Presenter.update.
 */
package com.yandex.strannik.internal.ui.social;

import com.yandex.strannik.internal.ui.widget.TypedObserver;

public final class ChangedObserver
        implements TypedObserver
{
    public final Presenter presenter;

    public ChangedObserver( Presenter presenter )
    {
        this.presenter = presenter;
    }

    @Override
    public final void onChanged( Object value )
    {
        Presenter.update( presenter );
    }
}
