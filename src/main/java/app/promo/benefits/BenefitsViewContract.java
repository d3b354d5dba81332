/*
 * Marker type for the bound view; BenefitsScreen binds a BenefitsView2 through it.
 */
package app.promo.benefits;

public interface BenefitsViewContract {
}
