/*
 * Whichever dialog button is pressed, the button index is ignored and the stored activity is
 * finished through Presenter.finishActivity.
 */
package com.yandex.strannik.internal.ui.social;

import android.app.Activity;
import android.content.DialogInterface;

public final class DialogClickListener2
        implements DialogInterface.OnClickListener
{
    public final Activity activity;

    public DialogClickListener2( Activity activity )
    {
        this.activity = activity;
    }

    @Override
    public final void onClick( DialogInterface dialogInterface, int i )
    {
        Presenter.finishActivity( activity );
    }
}
