/*
 * Callback that stores new text in the ClusterSheet's adapter and then calls
 * ClusterSheet.forwardCars with the adapter's current cars, so the text is in place before the
 * cars are passed on. A null text fails through checkNotNullParameter.
 */
package app.cluster;

public final class TitleTextUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ClusterSheet sheet;

    public TitleTextUpdater(ClusterSheet clusterSheet) {
        super(1);
        this.sheet = clusterSheet;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        if (str != null) {
            ClusterSheet.getAdapter(this.sheet).text = str;
            ClusterSheet.forwardCars(this.sheet, ClusterSheet.getAdapter(this.sheet).cars);
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "text");
        throw null;
    }
}
