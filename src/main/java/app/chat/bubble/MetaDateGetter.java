/*
 * Zero-argument function returning the bound meta's message position, which ProgressBinder
 * attaches to retry clicks.
 */
package app.chat.bubble;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MetaDateGetter extends Lambda<Integer> implements Function0<Integer> {
    public final MessageMeta meta;

    @Override
    public Integer invoke() {
        return Integer.valueOf(meta.position);
    }

    public MetaDateGetter(MessageMeta meta) {
        super(0);
        this.meta = meta;
    }
}
