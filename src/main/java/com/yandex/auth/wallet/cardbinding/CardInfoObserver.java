/*
 * Restyles the card-entry form whenever new BIN info arrives: it stores the info on the fragment,
 * derives a control color from the info's text color, and applies that color to text, hints,
 * underline tints and icons. It replaces the card container background and re-detects the card
 * type from the number already typed. It then decides whether a bank logo must be loaded. Logo
 * loading goes through the fragment's bankLogoLoader with a BitmapLoadCallback, and the returned
 * request is kept in the logo view's tag.
 */
package com.yandex.auth.wallet.cardbinding;

import android.content.res.ColorStateList;
import android.os.Build;
import android.text.TextUtils;
import android.util.StateSet;
import android.view.View;

import com.yandex.auth.wallet.R;
import com.yandex.auth.wallet.network.ImageLoader;
import com.yandex.auth.wallet.network.responses.BinInfo;
import com.yandex.auth.wallet.util.CardType;
import com.yandex.auth.wallet.util.CardTypeColors;

public final class CardInfoObserver implements androidx.lifecycle.Observer {

    public final CardBindingFragment fragment;

    public CardInfoObserver(CardBindingFragment fragment) {
        this.fragment = fragment;
    }

    public static androidx.lifecycle.Observer create(CardBindingFragment fragment) {
        return new CardInfoObserver(fragment);
    }

    @Override
    public final void onChanged(Object value) {
        ColorStateList iconColor;
        ColorStateList strokeColor;
        int cardControlColor;
        BinInfo cardInfo = (BinInfo) value;
        // Stored on the fragment before any restyling, so the fragment keeps the info that these
        // colors are built from.
        fragment.cardInfo = cardInfo;
        cardControlColor = CardTypeColors.getColor(cardInfo.textColor);
        // Single-entry list: StateSet.NOTHING is the empty state set, which matches every view
        // state, so the icons get the control color in all states.
        iconColor = new ColorStateList(
                new int[][]{StateSet.NOTHING},
                new int[]{
                        cardControlColor}
        );
        // Entries are matched in order: a focused field gets the accent color, and every other
        // state falls through to the half-transparent control color. On API 23 and later the
        // accent is resolved against the current theme through the two-argument getColor.
        strokeColor = new ColorStateList(
                new int[][]{{android.R.attr.state_focused}, StateSet.NOTHING},
                new int[]{
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                ? fragment.getResources().getColor(
                                        R.color.wallet_color_accent,
                                        fragment.requireContext().getTheme()
                                )
                                : fragment.getResources().getColor(R.color.wallet_color_accent),
                        androidx.core.graphics.ColorUtils.setAlphaComponent(cardControlColor, 127)
                }
        );
        fragment.numberField.setTextColor(cardControlColor);
        // setAlphaComponent replaces the alpha byte with 127, about half of 255; for a control
        // color 0xFF112233 the hint becomes 0x7F112233.
        fragment.numberField.setHintTextColor(androidx.core.graphics.ColorUtils.setAlphaComponent(cardControlColor, 127));
        androidx.core.view.ViewCompat.setBackgroundTintList(fragment.numberField, strokeColor);
        fragment.expiryYearField.setTextColor(cardControlColor);
        fragment.expiryYearField.setHintTextColor(androidx.core.graphics.ColorUtils.setAlphaComponent(cardControlColor, 127));
        androidx.core.view.ViewCompat.setBackgroundTintList(fragment.expiryYearField, strokeColor);
        fragment.expiryMonthField.setTextColor(cardControlColor);
        fragment.expiryMonthField.setHintTextColor(androidx.core.graphics.ColorUtils.setAlphaComponent(cardControlColor, 127));
        androidx.core.view.ViewCompat.setBackgroundTintList(fragment.expiryMonthField, strokeColor);
        fragment.cvnField.setTextColor(cardControlColor);
        fragment.cvnField.setHintTextColor(androidx.core.graphics.ColorUtils.setAlphaComponent(cardControlColor, 127));
        androidx.core.view.ViewCompat.setBackgroundTintList(fragment.cvnField, strokeColor);
        fragment.cvnInfoText.setTextColor(cardControlColor);
        fragment.cardContainer.setBackgroundDrawable(
                CardBackground.createBackground(
                        fragment.requireContext(), cardInfo
                )
        );
        fragment.newCardText.setTextColor(cardControlColor);
        // The type is recomputed from the number already held by numberFormatter, so the type
        // display is refreshed together with the new colors.
        fragment.updateCardType(
                CardType.detect(fragment.numberFormatter.number)
        );
        androidx.core.widget.ImageViewCompat.setImageTintList(fragment.clearButton, iconColor);
        androidx.core.widget.ImageViewCompat.setImageTintList(fragment.scanCardButton, iconColor);
        // cancelBankLogoLoad runs on every update, before the checks below decide whether to start
        // a new load.
        fragment.cancelBankLogoLoad();
        // Without an image URL the text label takes the logo's place, and the tag is cleared so
        // that no stale value is left for a later URL to match.
        if (cardInfo.getImageUrl() == null) {
            fragment.newCardText.setVisibility(View.VISIBLE);
            fragment.bankLogoView.setVisibility(View.GONE);
            fragment.bankLogoView.setTag(null);
            return;
        }
        // A new load starts unless the tag is a String equal to the URL; TextUtils.equals also
        // counts two nulls as equal. The label is shown and the logo hidden while the new load
        // runs.
        if (fragment.bankLogoView.getTag() == null ||
                !(fragment.bankLogoView.getTag() instanceof String) ||
                !TextUtils.equals((String) fragment.bankLogoView.getTag(), cardInfo.getImageUrl())) {
            fragment.newCardText.setVisibility(View.VISIBLE);
            fragment.bankLogoView.setVisibility(View.GONE);
            ImageLoader.Request request
                    = fragment.bankLogoLoader.load(
                    cardInfo.getImageUrl(),
                    BitmapLoadCallback.create(fragment, cardInfo));
            // From here on the tag holds the ImageLoader.Request, not a URL string.
            fragment.bankLogoView.setTag(request);
        }
    }
}
