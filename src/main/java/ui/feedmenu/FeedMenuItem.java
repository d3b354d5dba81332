/*
 * Contract that every menu entry implements: the state flags and resources the holder reads when
 * binding, and the action run on click.
 */
package ui.feedmenu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface FeedMenuItem {
    boolean isActive();

    boolean isHighlighted();

    boolean isBadgeVisible();

    int getTitleRes();

    Integer getIconRes();

    String getImageUrl();

    void onClick(Function0<Unit> onDone);
}
