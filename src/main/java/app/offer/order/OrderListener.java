/*
 * Declares no members, so implementing it adds no obligations.
 */
package app.offer.order;

public interface OrderListener {
}
