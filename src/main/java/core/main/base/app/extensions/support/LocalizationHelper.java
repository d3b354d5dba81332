package core.main.base.app.extensions.support;

import android.content.Context;

import app.address.picker.EmptyStringConsumer;
import app.ui.markup.TagFormatter;

/**
 * Turns a server's localized text (with its markup tags) into the styled text a label shows, as the
 * built offer views do with TagFormatter; links in these button and subtitle labels are not followed.
 */
public final class LocalizationHelper {
    private LocalizationHelper() {
    }

    public static CharSequence localize(Context context, String text) {
        return TagFormatter.instance.format(context, text, EmptyStringConsumer.INSTANCE);
    }
}
