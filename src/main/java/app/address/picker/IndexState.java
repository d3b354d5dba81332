package app.address.picker;

/**
 * OfferBase variant that carries a single integer position.
 */
public final class IndexState extends OfferBase {
    public final int position;

    public IndexState(int position) {
        super(null);
        this.position = position;
    }
}
