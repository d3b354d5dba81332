/*
 * Two-argument Kotlin function that passes its first argument, as a float, to
 * AlertController2.updateProgress for the held controller. The second argument only needs to be a
 * Number.
 */
package app.location.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GroupProgressUpdater
        extends Lambda
        implements Function2 {

    @Override
    public Object invoke(Object progress, Object value) {
        ((Number)value).floatValue();
        // A null first argument fails the not-null check instead of reaching updateProgress.
        if(progress == null) {
            Intrinsics.checkNotNullParameter(null, "p");
            throw null;
        } else {
            Float current = (Float)progress;
            AlertController2.updateProgress(this.group, current.floatValue());
            return Unit.INSTANCE;
        }
    }

    public GroupProgressUpdater(AlertController2 group) {
        super(2);
        this.group = group;
    }
    public final AlertController2 group;

}
