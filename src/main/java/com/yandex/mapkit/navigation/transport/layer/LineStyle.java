/*
 * Describes a route line drawn as a base polyline with an optional inner polyline, each having its
 * own gettable and settable color gradient, plus a validity check.
 */
package com.yandex.mapkit.navigation.transport.layer;

import com.yandex.mapkit.styling.PolylineStyle;

public interface LineStyle {

    boolean isDrawInnerLine();

    void setDrawInnerLine(boolean value);

    PolylineStyle getBase();

    PolylineStyle getInner();

    ColorGradient getBaseColorGradient();

    void setBaseColorGradient(ColorGradient value);

    ColorGradient getInnerColorGradient();

    void setInnerColorGradient(ColorGradient value);

    boolean isValid();
}
