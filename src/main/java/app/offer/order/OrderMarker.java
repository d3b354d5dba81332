package app.offer.order;

/**
 * Marks a screen that shows the loading HUD (BaseScreen's showLoading, hideLoading and
 * showSuccess) for a presenter that holds it only by this type.
 */
public interface OrderMarker {
}
