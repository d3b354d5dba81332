/*
 * Holds the immutable settings an alert button is drawn from: texts, icon, colour, badge, tag, and
 * tap and show handlers. The main constructor takes a defaults mask whose set bits replace the
 * matching arguments with fallback values; the no-argument constructor uses it to build an
 * all-default config.
 */
package app.accounts;

import android.graphics.Color;
import app.location.ui.Actionable;
import com.yandex.mobile.drive.view.AlertButtonView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Единая конфигурация кнопки предупреждения.
 */
public final class AlertButtonConfig {

    /**
     * Заголовок кнопки.
     */
    public final CharSequence title;

    /**
     * Иконка кнопки - идентификатор ресурса.
     */
    public final Integer iconRes;

    /**
     * Обработчик нажатия на кнопку.
     */
    public final Function2<app.location.ui.Actionable, AlertButtonView, Unit> onTap;

    /**
     * Цвет иконок для кнопки.
     */
    public final int color;

    /**
     * Подзаголовок кнопки.
     */
    public final CharSequence subtitle;

    /**
     * Идентификатор кнопки.
     */
    public final String tag;

    /**
     * Отображаемый пользователю бэйдж на кнопке.
     */
    public final Integer badge;

    /**
     * Обработчик отображения кнопки.
     */
    public final Function1<AlertButtonView, Unit> onShow;

    /**
     * Bits map in argument order: 1 title, 2 iconRes, 4 onTap, 8 color, 0x10 subtitle, 0x20 tag,
     * 0x40 badge, 0x80 onShow. For example, defaults 0x0C swaps in EmptyTapListener and
     * Color.BLACK and keeps the other six arguments as passed.
     */
    public AlertButtonConfig(CharSequence title, Integer iconRes, Function2<Actionable, AlertButtonView, Unit> onTap, int color, CharSequence subtitle, String tag, Integer badge, Function1<AlertButtonView, Unit> onShow, int defaults) {
        // Each bit of defaults selects the default value for one argument.
        if ((defaults & 1) != 0) {
            title = null;
        }
        if ((defaults & 2) != 0) {
            iconRes = null;
        }
        if ((defaults & 4) != 0) {
            onTap = EmptyTapListener.INSTANCE;
        }
        if ((defaults & 8) != 0) {
            color = Color.BLACK;
        }
        if ((defaults & 0x10) != 0) {
            subtitle = null;
        }
        if ((defaults & 0x20) != 0) {
            tag = null;
        }
        if ((defaults & 0x40) != 0) {
            badge = null;
        }
        if ((defaults & 0x80) != 0) {
            onShow = EmptyShowListener.INSTANCE;
        }
        // The null checks run after the defaults are applied, so they fail only for a handler that
        // is null and whose bit is not set.
        if (onTap == null) {
            Intrinsics.checkNotNullParameter(null, "onTap");
            throw null;
        }
        if (onShow == null) {
            Intrinsics.checkNotNullParameter(null, "onShow");
            throw null;
        }
        this.title = title;
        this.iconRes = iconRes;
        this.onTap = onTap;
        this.color = color;
        this.subtitle = subtitle;
        this.tag = tag;
        this.badge = badge;
        this.onShow = onShow;
    }

    public AlertButtonConfig() {
        // 255 sets all eight bits, so every argument given here is replaced: the texts, icon, tag
        // and badge are null, color is black, and both handlers are the empty singletons.
        this(null, null, null, 0, null, null, null, null, 255);
    }

}
