package app.cluster;

public final class ProgressUpdater extends n1.w.c.l implements n1.w.b.c {
    public final ClusterSheet sheet;

    public ProgressUpdater(ClusterSheet clusterSheet) {
        super(2);
        this.sheet = clusterSheet;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Number) obj2).floatValue();
        if (obj != null) {
            ClusterSheet.updateProgress(this.sheet, ((Float) obj).floatValue());
            return n1.o.a;
        }
        n1.w.c.k.a("p");
        throw null;
    }
}
