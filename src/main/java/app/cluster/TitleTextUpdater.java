package app.cluster;

/**
 * Sets the adapter's text, then forwards the adapter's current cars again. A null text throws.
 */
public final class TitleTextUpdater extends n1.w.c.l implements n1.w.b.b {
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
            return n1.o.a;
        }
        n1.w.c.k.a("text");
        throw null;
    }
}
