/*
 * Registered by CarMapPresenter.handleIntent as an open listener on the layout. When run, it asks
 * the current map to find the deep-linked car and passes the result to CarSelectionCallback; it
 * does nothing while there is no map.
 */
package app.ui.carmap;

import app.cards.MapScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CarLookupAction extends Lambda implements Function0 {
  public final CarMapPresenter presenter;
  public final String carId;

  @Override
  public Object invoke() {
    MapScreen map = presenter.getMap();
    if (map != null) {
      map.findCar(carId, new CarSelectionCallback(this));
    }
    return Unit.INSTANCE;
  }

  public CarLookupAction(CarMapPresenter presenter, String carId) {
    super(0);
    this.presenter = presenter;
    this.carId = carId;
  }
}
