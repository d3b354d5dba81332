/*
 * Camera listener that records in the presenter whether the camera is following, then either
 * refreshes the car cluster shortcut or hides it. CarMapPresenter adds it in startOver and removes
 * it in detachMap and onStop2.
 */
package app.ui.carmap;

import app.cards.MapScreen;

import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.CameraUpdateSource;

import kotlin.jvm.internal.Intrinsics;

public final class CameraListener2 implements MapScreen.CameraMoveCallback {
  public final CarMapPresenter presenter;

  public CameraListener2(CarMapPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onCameraMove(CameraPosition position, CameraUpdateSource source, boolean following) {
    Intrinsics.checkParameterIsNotNull(position, "position");
    Intrinsics.checkParameterIsNotNull(source, "source");
    CarMapPresenter carMap = presenter;
    carMap.followingCamera = following;
    if (following) {
      carMap.updateClusters();
    } else {
      carMap.clusterLayer.hide();
    }
  }
}
