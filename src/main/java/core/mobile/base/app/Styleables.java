package core.mobile.base.app;

import com.yandex.mobile.drive.R;

/** The attribute sets (R.styleable) that the older drive views read from their XML attributes. */
public final class Styleables {
    /** view.map.CarAction: icon (0), name (1), style (2: 0 white, else blue). */
    public static final int[] CarAction = R.styleable.CarAction;

    /** view.map.TariffItem: name (0). */
    public static final int[] TariffItem = R.styleable.TariffItem;

    private Styleables() {
    }
}
