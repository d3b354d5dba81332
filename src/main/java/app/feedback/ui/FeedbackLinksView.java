/*
 * Builds a vertical list of link cards from a Session.Feedback. Each FeedbackButton becomes a
 * LinkButtonView whose text, action label, icon and details icon are filled from the button. Blank
 * fields fall back to defaults, and tap actions are picked by which fields are present. The cards
 * are added in array order to the scroll container from the inflated view_trip_details_links
 * layout. One shared LayoutParams sizes every card.
 */
package app.feedback.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Session;

import app.Dimens;
import app.ViewIds;
import app.ui.util.ViewUtilsKt;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FeedbackLinksView extends LinearLayout {
	public HashMap viewCache;

	public FeedbackLinksView(Context context, AttributeSet attrs, Session.Feedback feedback, int mask) {
		// The mask follows default-argument bits: bit 2 drops attrs and bit 4 drops feedback. For
		// example, mask 6 gives an empty list holding only the inflated layout.
		super(context, (mask & 2) != 0 ? null : attrs);
		if ((mask & 4) != 0) {
			feedback = null;
		}

		// A null context throws here, before any layout work is done.
		if (context == null) {
			Intrinsics.checkNotNullParameter(null, "context");
			throw null;
		}

		// Every card gets the same 244 by 192 dp size with 6 dp start and end margins. The one
		// params object is reused for every addView call.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) Dimens.dpToPx(244), (int) Dimens.dpToPx(192));
		params.setMarginStart((int) Dimens.dpToPx(6));
		params.setMarginEnd((int) Dimens.dpToPx(6));

		LayoutInflater.from(context).inflate(R.layout.view_trip_details_links, this);

		setOrientation(VERTICAL);

		// A null feedback or a null buttons array leaves the container empty without error.
		if (feedback != null) {
			Session.FeedbackButton[] buttons = feedback.buttons;
			if (buttons != null) {
				for (Session.FeedbackButton button : buttons) {
					// Mask 2 makes LinkButtonView ignore the null attrs it is given.
					LinkButtonView linkButton = new LinkButtonView(context, null, 2);

					// blank description falls back to the title
					String description = button.description;
					if (description != null) {
						if (StringsKt.isBlank(description)) {
							description = null;
						}
						if (description == null) {
							description = button.title;
						}
					} else {
						description = button.title;
					}

					// A null or blank action label is replaced with the go_to string, following
					// the same rule as the description.
					String buttonText = button.button;
					if (buttonText != null) {
						if (StringsKt.isBlank(buttonText)) {
							buttonText = null;
						}
						if (buttonText == null) {
							buttonText = context.getString(R.string.go_to);
						}
					} else {
						buttonText = context.getString(R.string.go_to);
					}

					String detailedDescription = button.detailedDescription;
					// A null or blank detailed description hides the details icon. Otherwise,
					// tapping the icon opens the description.
					if (detailedDescription == null || StringsKt.isBlank(detailedDescription)) {
						ImageView details = (ImageView) linkButton.findCachedView(ViewIds.details);
						Intrinsics.checkExpressionValueIsNotNull(details, "details");
						details.setVisibility(View.GONE);
					} else {
						ImageView details = (ImageView) linkButton.findCachedView(ViewIds.details);
						Intrinsics.checkExpressionValueIsNotNull(details, "details");
						ViewUtilsKt.tapDelayed(details, new DetailsClickAction(button, this, context, params));
					}

					TextView text = (AppCompatTextView) linkButton.findCachedView(ViewIds.text);
					Intrinsics.checkExpressionValueIsNotNull(text, "text");
					text.setText(description);

					TextView button2 = (AppCompatTextView) linkButton.findCachedView(ViewIds.button);
					Intrinsics.checkExpressionValueIsNotNull(button2, "button");
					button2.setText(buttonText);

					ImageView icon = (ImageView) linkButton.findCachedView(ViewIds.icon);
					Intrinsics.checkExpressionValueIsNotNull(icon, "icon");
					// Shows the button's icon in the card's icon view.
					ViewUtilsKt.loadImage(icon, button.icon);

					// When the link is null or blank, the action label opens the deeplink instead.
					// So a button with neither a link nor a deeplink still gets a tap handler.
					String link = button.link;
					if (link == null || StringsKt.isBlank(link)) {
						AppCompatTextView button3 = (AppCompatTextView) linkButton.findCachedView(ViewIds.button);
						Intrinsics.checkExpressionValueIsNotNull(button3, "button");
						ViewUtilsKt.tapDelayed(button3, new DeeplinkClickAction(button, this, context, params));
					} else {
						AppCompatTextView button4 = (AppCompatTextView) linkButton.findCachedView(ViewIds.button);
						Intrinsics.checkExpressionValueIsNotNull(button4, "button");
						ViewUtilsKt.tapDelayed(button4, new LinkClickAction(button, this, context, params));
					}

					// The scroll container lookup is cached in viewCache on first use, the same
					// way LinkButtonView.findCachedView works. Later buttons reuse the cached
					// view.
					int scroll = ViewIds.scroll;
					if (viewCache == null) {
						viewCache = new HashMap<>();
					}
					View view = (View) viewCache.get(scroll);
					if (view == null) {
						view = findViewById(scroll);
						viewCache.put(scroll, view);
					}
					((LinearLayout) view).addView(linkButton, params);
				}
			}
		}
	}
}
