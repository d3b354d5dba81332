/*
 * Shared single instance of OfferBase that carries no data of its own.
 */
package app.address.picker;

public final class EmptyState extends OfferBase {
    public static final EmptyState instance = new EmptyState();

    public EmptyState() {
        super(null);
    }
}
