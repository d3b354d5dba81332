/*
 * Shows a caption followed by a vertical stack of Tag children, one per car property.
 * setProperties matches the Tag children to a property list by reusing, hiding or appending views.
 * onContentMeasured then stacks whatever getTagViews yields under the caption at the full given
 * width. The onDescription function is handed to each Tag only when that Tag is created, so tags
 * built before a later setOnDescription call keep the earlier function.
 */
package com.yandex.mobile.drive.state.noorder.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import common.helpers.android.base.data.collections.ext.CollectionUtils;
import app.Dimens;
import common.mobile.base.app.state.noorder.view.NoopDescriptionHandler;
import common.mobile.base.app.state.noorder.view.TagViewPredicate;
import app.ui.util.FontType;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.CarProperty;
import com.yandex.mobile.drive.view.FontText;
import com.yandex.mobile.drive.view.main.CommonLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

import java.util.Iterator;
import java.util.List;

public final class TagList extends CommonLayout {
    public Function1<? super String, Unit> onDescription = NoopDescriptionHandler.INSTANCE;
    public final FontText captionView;

    public TagList(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontText text = new FontText(context, null);
        text.setFont(FontType.MEDIUM);
        text.setFontSize(12);
        text.setText(R.string.tags_caption);
        text.setTextColor(Color.BLACK);
        text.setAlpha(0.4F);
        text.setAllCaps(true);
        text.setLetterSpacing(0.5F / 6F);
        captionView = text;
        addView(captionView);
    }

    /**
     * Keeps only the children that pass TagViewPredicate and are Tag instances, in child order, so
     * the same sequence drives both layout and property binding.
     */
    private Sequence<Tag> getTagViews() {
        return CollectionUtils.filterIsInstance(
                CollectionUtils.filter(ViewUtilsKt.children(this), TagViewPredicate.INSTANCE),
                Tag.class);
    }

    @Override
    public void onContentMeasured(int widthSize, int heightSize) {
        // The caption is measured with no constraints and pinned to the top-left corner;
        // everything else is placed relative to its bottom.
        captionView.measure(ViewUtilsKt.unspecifiedSpec, ViewUtilsKt.unspecifiedSpec);
        ViewUtilsKt.setPosition(captionView, 0, 0);
        // Tags start 6dp below the caption. Each tag is placed at the current y, and y then moves
        // to that tag's bottom, so tags touch with no gap. With no tags, the height is the caption
        // bottom plus 6dp.
        int y = captionView.getBottom() + (int) Dimens.dp(6);
        for (Iterator<Tag> iterator = getTagViews().iterator(); iterator.hasNext();) {
            Tag tag = iterator.next();
            tag.onContentMeasured(widthSize, 0);
            ViewUtilsKt.setPosition(tag, 0, y);
            y = tag.getBottom();
        }
        setMeasuredDimension(widthSize, y);
    }

    @Override
    public boolean getCanBeEmpty() {
        return true;
    }

    @SuppressWarnings("unchecked")
    public final Function1<String, Unit> getOnDescription() {
        return (Function1<String, Unit>) onDescription;
    }

    public final void setOnDescription(Function1<? super String, Unit> onDescription) {
        this.onDescription = onDescription;
    }

    /**
     * properties must not be null, since isEmpty is called on it. An empty list hides the whole
     * view and leaves the existing tags untouched. With 5 tag views and 3 properties, the first 3
     * are shown and rebound and the last 2 are hidden. With 2 tag views and 4 properties, both are
     * reused and 2 new tags are appended.
     */
    public final void setProperties(List<CarProperty> properties) {
        ViewUtilsKt.setVisible(this, !properties.isEmpty());
        if (ViewUtilsKt.isVisible(this)) {
            List<Tag> tagViews = CollectionUtils.toList(getTagViews());
            // reuse the existing tag views first
            int reused = Math.min(properties.size(), tagViews.size());
            for (int i = 0; i < reused; i++) {
                Tag tag = tagViews.get(i);
                ViewUtilsKt.setVisible(tag, true);
                tag.setProperty(properties.get(i));
            }
            // hide tag views left over from a longer list
            for (int i = properties.size(); i < tagViews.size(); i++) {
                ViewUtilsKt.setVisible(tagViews.get(i), false);
            }
            // add tag views for properties that have none yet
            for (int i = tagViews.size(); i < properties.size(); i++) {
                // The onDescription held right now is passed in, so replacing the field later does
                // not reach this tag.
                Tag tag = new Tag(getContext(), null, onDescription, 2);
                tag.setProperty(properties.get(i));
                addView(tag);
            }
        }
    }
}
