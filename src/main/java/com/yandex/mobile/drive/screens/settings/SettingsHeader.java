/*
 * A settings-screen header showing a profile avatar with a small badge on its lower-right and one
 * or two lines of text to its right. bind asks the accounts layer for the user's data. It then
 * hands the four child views to the profile binder, which fills them in. measureAndLayout places
 * everything on a fixed dp grid around the avatar. It sizes the header to reach whichever of the
 * avatar and the visible text ends lowest.
 */
package com.yandex.mobile.drive.screens.settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Session;

import app.Dimens;
import app.accounts.Accounts;
import app.accounts.ProfileBinder;
import app.accounts.UserData;
import app.drive.common.AppPrefs;
import app.map.panel.NestedScrollLayout;
import app.ui.util.ViewUtilsKt;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsHeader extends NestedScrollLayout {

    public final int horizontalPadding = (int) getResources().getDimension(R.dimen.settings_padding_horizontal);
    public final boolean canBeEmpty = true;
    public final AppCompatImageView avatar;
    public final AppCompatImageView badge;
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;

    public SettingsHeader(Context context) {
        this(context, null, 2, null);
    }

    public SettingsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        avatar = new AppCompatImageView(context);
        badge = new AppCompatImageView(context);
        title = new AppCompatTextView(context);
        subtitle = new AppCompatTextView(context);
        ViewUtilsKt.font(title, R.font.yandex_sans_bold);
        ViewUtilsKt.textSize(title, 20f);
        title.setTextColor(ViewUtilsKt.color(context, R.color.settings_header_main));
        ViewUtilsKt.font(subtitle, R.font.yandex_sans_regular);
        ViewUtilsKt.textSize(subtitle, 14f);
        subtitle.setTextColor(ViewUtilsKt.color(context, R.color.text_secondary));
        addView(avatar);
        addView(badge);
        addView(title);
        addView(subtitle);
    }

    public SettingsHeader(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    @Override // app.map.panel.NestedScrollLayout
    public void measureAndLayout(int width, int height) {
        // The avatar is a 64dp square centered at (padding + 32dp, 64dp). It spans from the left
        // padding to padding + 64dp horizontally and from 32dp to 96dp vertically.
        avatar.measure(ViewUtilsKt.exactSpecFloat(Dimens.dpToPx(64)), ViewUtilsKt.exactSpecFloat(Dimens.dpToPx(64)));
        ViewUtilsKt.setCenter(avatar, this.horizontalPadding + (int) Dimens.dpToPx(32), (int) Dimens.dpToPx(64));
        // Text gets the space right of the avatar minus one padding on each side. centerX is the
        // midpoint between the avatar's right edge and the header's right edge.
        int textWidthSpec = ViewUtilsKt.exactSpec(width - avatar.getRight() - this.horizontalPadding * 2);
        int centerX = (avatar.getRight() + width) / 2;
        int bottom = avatar.getBottom();
        badge.measure(ViewUtilsKt.exactSpecFloat(Dimens.dpToPx(26)), ViewUtilsKt.exactSpecFloat(Dimens.dpToPx(26)));
        // The 26dp badge is centered at (padding + 56dp, 83dp). Its bottom edge lines up with the
        // avatar's bottom at 96dp, and it overlaps the avatar's lower-right corner.
        ViewUtilsKt.setCenter(badge, this.horizontalPadding + (int) Dimens.dpToPx(56), (int) Dimens.dpToPx(83));
        // With both lines visible the block starts higher, at 51dp, so the pair sits around the
        // avatar. A single line is centered at 64dp, level with the avatar's center.
        int startY = (int) Dimens.dpToPx(ViewUtilsKt.isVisible(title) && ViewUtilsKt.isVisible(subtitle) ? 51 : 64);
        Function1<AppCompatTextView, Boolean> visibleFilter = view -> ViewUtilsKt.isVisible(view);
        kotlin.sequences.Sequence visibleViews = kotlin.sequences.SequencesKt.filter(kotlin.sequences.SequencesKt.sequenceOf(new AppCompatTextView[]{title, subtitle}), visibleFilter);
        // The first visible text is centered on startY, each following one is placed below the previous one
        Pair<Integer, Integer> position = new Pair<>(startY, 0);
        Iterator iterator = visibleViews.iterator();
        while (iterator.hasNext()) {
            AppCompatTextView view = (AppCompatTextView) iterator.next();
            int y = position.getFirst();
            // The second pair value is 0 for the first view, which places its center at y. For
            // each later view it is 1, shifting the center down by half the view's height so its
            // top lands at y, 8dp below the previous view.
            int halfHeightFactor = position.getSecond();
            view.measure(textWidthSpec, ViewUtilsKt.unspecifiedSpec);
            ViewUtilsKt.setCenter(view, centerX, view.getMeasuredHeight() * halfHeightFactor / 2 + y);
            // bottom starts at the avatar's bottom, so a short text block never makes the header
            // shorter than the avatar.
            bottom = Math.max(bottom, view.getBottom());
            position = new Pair<>(view.getBottom() + (int) Dimens.dpToPx(8), 1);
        }
        // The header's height comes from its content, the lowest child bottom plus 24dp, rather
        // than from the height argument.
        setMeasuredDimension(width, bottom + (int) Dimens.dpToPx(24));
    }

    public final void bind(Session session) {
        // A null session, user or details collapses to null details, which are still passed to
        // requestAccount.
        Session.User user = session != null ? session.user : null;
        final Session.UserDetails details = user != null ? user.getDetails() : null;
        final Function2<UserData, Exception, Unit> onComplete = (userData, exception) -> {
            // When userData is null the views keep whatever they showed before; the exception
            // argument is not looked at.
            if (userData != null) {
                ProfileBinder profileBinder = ProfileBinder.INSTANCE;
                Context context = SettingsHeader.this.getContext();
                Intrinsics.checkNotNullParameter(context, "context");
                SettingsHeader settingsHeader = SettingsHeader.this;
                profileBinder.bind(context, settingsHeader.avatar, settingsHeader.badge, settingsHeader.title, settingsHeader.subtitle, userData);
            }
            return Unit.INSTANCE;
        };
        Accounts.INSTANCE.requestAccount(AppPrefs.INSTANCE.getPassportUuid(), details, onComplete);
    }

    @Override // app.map.panel.NestedScrollLayout
    public boolean getCanBeEmpty() {
        return this.canBeEmpty;
    }
}
