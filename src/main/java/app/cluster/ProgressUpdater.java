/*
 * Two-argument callback that passes its second argument, as a float, to
 * ClusterSheet.updateProgress for the sheet. The first argument is only checked to be non-null.
 * The Number cast runs before that check, so a second argument that is not a Number fails first.
 */
package app.cluster;

public final class ProgressUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final ClusterSheet sheet;

    public ProgressUpdater(ClusterSheet clusterSheet) {
        super(2);
        this.sheet = clusterSheet;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        float floatValue = ((Number) obj2).floatValue();
        if (obj != null) {
            ClusterSheet.updateProgress(this.sheet, floatValue);
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "p");
        throw null;
    }
}
