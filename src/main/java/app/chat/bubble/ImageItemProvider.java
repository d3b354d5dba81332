/*
 * Zero-argument function that returns the link of the text-with-image bubble it was built with,
 * read each time it is invoked.
 */
package app.chat.bubble;

import android.net.Uri;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImageItemProvider extends Lambda<Uri> implements Function0<Uri> {
    public final MessageBubble.TextWithImageBubble item;

    @Override
    public final Uri invoke() {
        return item.link;
    }

    public ImageItemProvider(MessageBubble.TextWithImageBubble item) {
        super(0);
        this.item = item;
    }
}
