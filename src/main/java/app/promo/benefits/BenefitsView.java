/*
 * Marker type for the presenter's navigator; BenefitsScreen implements it.
 */
package app.promo.benefits;

public interface BenefitsView {
}
