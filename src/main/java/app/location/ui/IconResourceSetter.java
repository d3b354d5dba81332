/*
 * Takes a resource id as a Number, narrows it to int, and shows it in the icon ImageView of its
 * PhoneKey. It finds that ImageView through the key's cached view lookup.
 */
package app.location.ui;

import android.widget.ImageView;

import app.drive.common.ViewIds;

import com.yandex.mobile.drive.view.PhoneKey;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IconResourceSetter extends Lambda implements Function1 {
    public final PhoneKey owner;

    public IconResourceSetter(PhoneKey owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object iconRes) {
        int resId = ((Number) iconRes).intValue();
        ((ImageView) this.owner.findCachedView(ViewIds.icon)).setImageResource(resId);
        return Unit.INSTANCE;
    }
}
