/*
 * Lays out a vertical list of car properties: an optional caption on top, then one PropertyRowView
 * per property, stacked with no space between rows. setProperties reuses existing rows in child
 * order, hides surplus ones and creates missing ones; measureAndPlace then walks only the visible
 * rows, giving each the height tagHeight + tagGap, and sets the group's height to the bottom of
 * the last one. The onDescription handler is copied into each row when it is created.
 */
package app.car.preview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.Dimens;
import app.map.panel.NestedScrollLayout;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.CarProperty;


import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * Список характеристик машины.
 */
public final class PropertyChipGroup extends NestedScrollLayout {

    /**
     * tagHeight is a row's content height, tagGap becomes each row's divider height, and tagMargin
     * becomes each row's start margin and, after the first row, its divider padding.
     */
    public final int tagHeight;
    public final int tagMargin;
    public final int tagGap;
    @NonNull public Function1<? super String, Unit> onDescription = NoopDescriptionHandler.INSTANCE;

    public final AppCompatTextView caption;

    // Биты defaults отмечают аргументы, вместо которых берутся значения по умолчанию.
    public PropertyChipGroup(@NonNull Context context, boolean visible, int tagHeight,
                             int tagMargin, int tagGap, @Nullable AttributeSet attrs, int defaults) {
        // Example: defaults = 0x3E drops attrs and uses a visible caption, 36 dp rows and zero
        // margin and gap; defaults = 0 keeps every argument as given.
        super(context, (defaults & 0x20) != 0 ? null : attrs);

        if ((defaults & 2) != 0) {
            visible = true;
        }
        if ((defaults & 4) != 0) {
            tagHeight = (int) Dimens.dpToPx(36);
        }
        if ((defaults & 8) != 0) {
            tagMargin = 0;
        }
        if ((defaults & 0x10) != 0) {
            tagGap = 0;
        }

        this.tagHeight = tagHeight;
        this.tagMargin = tagMargin;
        this.tagGap = tagGap;

        caption = new AppCompatTextView(context);
        ViewUtilsKt.applyFont(caption, R.font.yandex_sans_medium);
        ViewUtilsKt.applyTextSize(caption, 12f);
        caption.setText(R.string.tags_caption);
        caption.setTextColor(Color.BLACK);
        caption.setAlpha(0.4f);
        caption.setAllCaps(true);
        ViewUtilsKt.setVisible(caption, visible);
        // The float cast makes 1 / 12 about 0.083 em instead of the integer result 0.
        caption.setLetterSpacing((float) 1 / 12);

        addView(caption);
    }

    private Sequence<PropertyRowView> getTagViews() {
        Sequence tags = ViewUtilsKt.childViewSequence(this);
        Sequence visibleTags = SequencesKt.filter(tags, ChipVisibilityFilter.INSTANCE);
        // Hidden children are dropped first, then anything that is not a PropertyRowView, such as
        // the caption.
        return SequencesKt.filterIsInstance(visibleTags, PropertyRowView.class);
    }

    @NonNull
    public Function1<String, Unit> getOnDescription() {
        return (Function1<String, Unit>) this.onDescription;
    }

    public void setOnDescription(@NonNull Function1<? super String, Unit> onDescription) {
        this.onDescription = onDescription;
    }

    @Override
    public boolean getCanBeEmpty() {
        return true;
    }

    @Override
    public void measureAndPlace(int widthSize, int heightSize) {
        int top = 0;

        if (ViewUtilsKt.isViewVisible(caption)) {
            final int spec = ViewUtilsKt.unspecifiedSpec;
            caption.measure(spec, spec);
            ViewUtilsKt.setOrigin(caption, 0, 0);
            // The caption sits at the origin and rows start 6 dp below it; when it is hidden, rows
            // start at 0.
            top = caption.getBottom() + (int) Dimens.dpToPx(6);
        }

        for (Iterator<PropertyRowView> iterator = this.getTagViews().iterator(); iterator.hasNext(); ) {
            PropertyRowView tag = iterator.next();
            // Example: a 2 px gap and a 100 px tagHeight give a 102 px row, whose divider takes
            // the top 2 px above a full-height content area.
            tag.measureAndPlace(widthSize, this.tagGap + this.tagHeight);
            ViewUtilsKt.setOrigin(tag, 0, top);
            top = tag.getBottom();
        }

        // The height is the last visible row's bottom, or 0 when the caption is hidden and no row
        // is visible.
        this.setMeasuredDimension(widthSize, top);
    }

    public void setProperties(@NonNull List<CarProperty> properties) {
        // An empty list only hides the group and leaves existing rows untouched.
        ViewUtilsKt.setVisible(this, !properties.isEmpty());
        if (!ViewUtilsKt.isViewVisible(this)) {
            return;
        }

        // Hidden rows are included here, so rows hidden by an earlier call are reused before new
        // ones are built.
        List<PropertyRowView> tagsList = SequencesKt.toList(
            SequencesKt.filterIsInstance(ViewUtilsKt.childViewSequence(this), PropertyRowView.class));
        int count = Math.min(properties.size(), tagsList.size());

        for (int i = 0; i < count; ++i) {
            PropertyRowView tag = tagsList.get(i);
            ViewUtilsKt.setVisible(tag, true);
            tag.setProperty(properties.get(i));
        }

        // Example: 5 rows and 3 properties fill rows 0 to 2 and hide rows 3 and 4; this loop and
        // the next never both run.
        for (int i = properties.size(); i < tagsList.size(); ++i) {
            ViewUtilsKt.setVisible(tagsList.get(i), false);
        }

        for (int i = tagsList.size(); i < properties.size(); ++i) {
            // У первой строки разделитель без отступов.
            int dividerPadding = SequencesKt.any(this.getTagViews()) ? this.tagMargin : 0;
            Context context = this.getContext();
            // Flags 32 only drops attrs, so the row keeps the current onDescription, tagMargin and
            // tagGap; a later setOnDescription does not reach rows already built.
            PropertyRowView tag = new PropertyRowView(
                context, this.onDescription, this.tagMargin, this.tagGap, dividerPadding, null, 32
            );
            tag.setProperty(properties.get(i));
            this.addView(tag);
        }
    }
}
