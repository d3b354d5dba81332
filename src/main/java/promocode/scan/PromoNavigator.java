/*
 * Marker type for the screen that receives scanned promo codes; it declares no methods.
 */
package promocode.scan;

public interface PromoNavigator {
}
