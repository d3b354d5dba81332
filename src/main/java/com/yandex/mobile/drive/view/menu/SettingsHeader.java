/*
 * Settings header showing a 64dp avatar, a 26dp social icon, and up to two text lines: a name and
 * a description. bind fills everything from the session and the account. The name comes from first
 * and last name, the avatar is either a random bundled picture or an image loaded with Glide, and
 * the description comes from the social table or from the account. onContentMeasured lays out only
 * the visible text lines beside the avatar and sizes the header from the lowest of avatar and
 * text.
 */
package com.yandex.mobile.drive.view.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import c.c.a.c.d.a.k_2;
import com.bumptech.glide.request.RequestOptions;
import c.h.a.b.d.b.a.SequenceUtils;
import app.Dimens;
import app.ui.util.ViewUtilsKt;
import app.ui.util.FontType;
import c.m.b.a.h.f.TextFilters;
import c.m.b.a.h.f.ViewFilters;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Session;
import com.yandex.mobile.drive.view.FontText;
import com.yandex.mobile.drive.view.main.CommonLayout;
import com.yandex.passport.api.PassportAccount;
import com.yandex.passport.internal.g.a_2;

import kotlin.Pair;
import i.a.i_2;
import kotlin.random.Random;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class SettingsHeader extends CommonLayout {
    /**
     * Inset used to place the avatar and the icon, and taken twice off the text width budget.
     */
    public final int horizontalPadding = (int) getResources().getDimension(R.dimen.settings_padding_horizontal);
    public final AppCompatImageView avatarView = new AppCompatImageView(getContext(), null, 0);
    public final AppCompatImageView socialIconView = new AppCompatImageView(getContext(), null, 0);
    public final FontText nameText;
    public final FontText descriptionText;
    /**
     * Bundled fallback pictures. bind picks one at random on each fallback, so the picture can
     * change between binds.
     */
    public final List<Integer> avatars = SequenceUtils.listOf(new Integer[]{Integer.valueOf(R.drawable.avatar_panda), Integer.valueOf(R.drawable.avatar_koala),
            Integer.valueOf(R.drawable.avatar_lion), Integer.valueOf(R.drawable.avatar_tiger)});
    /**
     * Maps the key read from internalAccount.n to a drawable and a string resource for the icon
     * and its caption. Keys not listed get no icon.
     */
    public final Map<String, Pair<Integer, Integer>> socialIcons = i_2.b(new Pair[]{
            new Pair("vk", new Pair(Integer.valueOf(R.drawable.social_vk), Integer.valueOf(R.string.social_vk))),
            new Pair("fb", new Pair(Integer.valueOf(R.drawable.social_fb), Integer.valueOf(R.string.social_fb))),
            new Pair("tw", new Pair(Integer.valueOf(R.drawable.social_tw), Integer.valueOf(R.string.social_tw))),
            new Pair("mr", new Pair(Integer.valueOf(R.drawable.social_mr), Integer.valueOf(R.string.social_mr))),
            new Pair("gg", new Pair(Integer.valueOf(R.drawable.social_gg), Integer.valueOf(R.string.social_gg))),
            new Pair("ok", new Pair(Integer.valueOf(R.drawable.social_ok), Integer.valueOf(R.string.social_ok))),
            new Pair("ms", new Pair(Integer.valueOf(R.drawable.social_ms), Integer.valueOf(R.string.social_ms))),
            new Pair("yh", new Pair(Integer.valueOf(R.drawable.social_yh), Integer.valueOf(R.string.social_yh))),
            new Pair("ra", new Pair(Integer.valueOf(R.drawable.social_ra), Integer.valueOf(R.string.social_ra)))});
    public final boolean canBeEmpty = true;

    public final void bind(Session session, PassportAccount account) {
        // The name is the non-null parts of first and last name, joined by a space. A null session
        // gives an empty name, which hides nameText, and a null last name gives just the first
        // name with no trailing space.
        CharSequence strings = SequenceUtils.joinToString$default(SequenceUtils.mapNotNull(SequenceUtils.asSequence(new String[]{session != null ? session.getFirstName() : null, session != null ? session.getLastName() : null}), TextFilters.NOT_NULL), " ", null, null, 0, null, null, 62);
        this.nameText.setText(strings);
        ViewUtilsKt.setVisible(this.nameText, strings.length() > 0);
        // Any PassportAccount that is not an a_2 throws ClassCastException here, and a null
        // account fails on the next line.
        a_2 internalAccount = (a_2) account;
        if (internalAccount.f) {
            // No avatar: show a random placeholder picture
            this.avatarView.setBackgroundResource(R.drawable.bg_avatar_empty);
            AppCompatImageView appCompatImageView = this.avatarView;
            Random random = Random.Default;
            if (this.avatars.isEmpty()) {
                throw new NoSuchElementException("Collection is empty.");
            }
            // nextInt(4) returns 0 to 3, so each of the four pictures is equally likely.
            Object obj = this.avatars.get(random.nextInt(this.avatars.size()));
            appCompatImageView.setImageResource(((Number) obj).intValue());
            // CENTER keeps the bundled picture at its own size over the empty-avatar background.
            this.avatarView.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            // Removes the placeholder background so the loaded image is shown alone.
            this.avatarView.setBackgroundResource(0);
            Context context = getContext();
            // Glide is bound to the application context, so the request follows the application
            // lifecycle rather than this view's screen.
            RequestBuilder<Drawable> request = Glide.with(context.getApplicationContext()).load(internalAccount.e);
            // Shared options, created once
            if (RequestOptions.a_5 == null) {
                RequestOptions options = new RequestOptions().b(k_2.c_4, new c.c.a.c.d.a.i_2());
                options.a();
                RequestOptions.a_5 = options;
            }
            request.apply(RequestOptions.a_5);
            request.into(this.avatarView);
            AppCompatImageView appCompatImageView2 = this.avatarView;
            // FIT_XY stretches the loaded image to fill the 64dp square.
            appCompatImageView2.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        // An unknown key yields null and falls through to the plain description below.
        Pair<Integer, Integer> iconAndDesc = this.socialIcons.get(internalAccount.n);
        if (iconAndDesc != null) {
            this.socialIconView.setImageResource(((Number) iconAndDesc.first).intValue());
            ViewUtilsKt.setVisible(this.socialIconView, true);
            // Separator passed into R.string.social_description: a space when a name is shown, a
            // line break when the name is empty.
            String prefix = (strings.length() > 0) ? " " : System.lineSeparator();
            String desc = getResources().getString(((Number) iconAndDesc.second).intValue());
            this.descriptionText.setText(getResources().getString(R.string.social_description, prefix, desc));
            ViewUtilsKt.setVisible(this.descriptionText, true);
            // Returns early so the fallback below cannot overwrite the social caption.
            return;
        }
        this.socialIconView.setImageResource(0);
        ViewUtilsKt.setVisible(this.socialIconView, false);
        CharSequence desc2;
        // Fallback text from internalAccount.g. Null is treated as empty, which hides
        // descriptionText.
        CharSequence charSequence = internalAccount.g;
        if (charSequence == null) {
            charSequence = "";
        }
        desc2 = charSequence;
        this.descriptionText.setText(desc2);
        ViewUtilsKt.setVisible(this.descriptionText, desc2.length() > 0);
    }

    @Override
    public void onContentMeasured(int width, int height) {
        this.avatarView.measure(ViewUtilsKt.exactly(Dimens.dp(64)), ViewUtilsKt.exactly(Dimens.dp(64)));
        ViewUtilsKt.place(this.avatarView, this.horizontalPadding + ((int) Dimens.dp(32)), (int) Dimens.dp(64));
        // Text may use the width right of the avatar minus two paddings. It is an at-most spec, so
        // short text measures narrower.
        int textWidth = ViewUtilsKt.atMost((width - this.avatarView.getRight()) - (this.horizontalPadding * 2));
        // Horizontal coordinate halfway between the avatar's right edge and the view's width,
        // shared by both text lines.
        int textStart = (this.avatarView.getRight() + width) / 2;
        int maxBottom = this.avatarView.getBottom();
        this.socialIconView.measure(ViewUtilsKt.exactly(Dimens.dp(26)), ViewUtilsKt.exactly(Dimens.dp(26)));
        ViewUtilsKt.place(this.socialIconView, this.horizontalPadding + ((int) Dimens.dp(56)), (int) Dimens.dp(83));
        // Starting y is 51dp when both lines are visible and 64dp, the avatar's own y coordinate,
        // when only one is.
        int textPosition = (int) Dimens.dp((ViewUtilsKt.isVisible(this.nameText) && ViewUtilsKt.isVisible(this.descriptionText)) ? 51 : 64);
        // Only visible text views are measured and placed here.
        Iterator it = SequenceUtils.filter(SequenceUtils.asSequence(new FontText[]{this.nameText, this.descriptionText}), ViewFilters.VISIBLE).iterator();
        // Pair of (y, index). The first line gets index 0; each later line gets index 1 and a y
        // 8dp below the previous bottom.
        Pair pair = new Pair(Integer.valueOf(textPosition), Integer.valueOf(0));

        while (true) {
            if (!it.hasNext()) {
                break;
            }
            FontText childView = (FontText) it.next();

            textPosition = ((Number) pair.first).intValue();
            int positionIndex = ((Number) pair.second).intValue();

            childView.measure(textWidth, ViewUtilsKt.UNSPECIFIED_SPEC);
            // Index 1 shifts the line down by half its own height, while index 0 uses textPosition
            // as is. For example, a first line ending at 100 with 8dp = 16px and a 20px second
            // line gives 116 + 10 = 126.
            ViewUtilsKt.place(childView, textStart, textPosition + ((positionIndex * childView.getMeasuredHeight()) / 2));
            // Header height follows whichever is lower, the avatar or the last placed line.
            maxBottom = Math.max(maxBottom, childView.getBottom());
            pair = new Pair(Integer.valueOf(childView.getBottom() + ((int) Dimens.dp(8))), Integer.valueOf(1));
        }

        // Adds a 24dp margin under the lowest child.
        setMeasuredDimension(width, maxBottom + ((int) Dimens.dp(24)));
    }

    @Override
    public boolean getCanBeEmpty() {
        return canBeEmpty;
    }

    public SettingsHeader(Context context) {
        this(context, null);
    }

    public SettingsHeader(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        FontText fontText = new FontText(context, null);
        fontText.setFont(FontType.BOLD);
        fontText.setFontSize(20);
        fontText.setTextColor(ViewUtilsKt.color(context, R.color.settings_header_main));
        this.nameText = fontText;
        FontText fontText2 = new FontText(context, null);
        fontText2.setFont(FontType.REGULAR);
        fontText2.setFontSize(14);
        fontText2.setTextColor(ViewUtilsKt.color(context, R.color.text_secondary));
        this.descriptionText = fontText2;
        // Children draw in the order added, so the social icon draws over the avatar where they
        // overlap.
        addView(this.avatarView);
        addView(this.socialIconView);
        addView(this.nameText);
        addView(this.descriptionText);
    }
}
