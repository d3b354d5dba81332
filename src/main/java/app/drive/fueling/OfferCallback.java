/*
 * A callback interface through which a chosen Offer is passed on.
 */
package app.drive.fueling;

import com.yandex.mobile.drive.model.entity.Offer;

public interface OfferCallback {
    void onOfferSelected(Offer offer);
}
