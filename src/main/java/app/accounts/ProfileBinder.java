/*
 * Fills a profile header's avatar, social icon, name and description views from a UserData. When a
 * URI exists, the avatar is loaded with Glide as a circle crop; otherwise it is a randomly chosen
 * animal drawable. The social provider code is looked up in a fixed table of icon and label
 * resources, and without a match the description falls back to the e-mail or the secondary name.
 * The single shared instance is exposed under two field names.
 */
package app.accounts;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import app.drive.common.DrawableIds;
import app.drive.common.StringResources;
import app.ui.util.ViewUtilsKt;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

public final class ProfileBinder {
    /**
     * Maps a two-letter provider code to a pair of icon drawable and name string resource ids; a
     * code that is not in the map, or null, means no social icon is shown.
     */
    public static final Map<String, kotlin.Pair<Integer, Integer>> socialProviders = kotlin.collections.MapsKt.mapOf(
            new kotlin.Pair("vk", new kotlin.Pair(DrawableIds.social_vk, StringResources.social_vk)),
            new kotlin.Pair("fb", new kotlin.Pair(DrawableIds.social_fb, StringResources.social_fb)),
            new kotlin.Pair("tw", new kotlin.Pair(DrawableIds.social_tw, StringResources.social_tw)),
            new kotlin.Pair("mr", new kotlin.Pair(DrawableIds.social_mr, StringResources.social_mr)),
            new kotlin.Pair("gg", new kotlin.Pair(DrawableIds.social_gg, StringResources.social_gg)),
            new kotlin.Pair("ok", new kotlin.Pair(DrawableIds.social_ok, StringResources.social_ok)),
            new kotlin.Pair("ms", new kotlin.Pair(DrawableIds.social_ms, StringResources.social_ms)),
            new kotlin.Pair("yh", new kotlin.Pair(DrawableIds.social_yh, StringResources.social_yh)),
            new kotlin.Pair("ra", new kotlin.Pair(DrawableIds.social_ra, StringResources.social_ra))
    );

    /**
     * Placeholder avatars; bind picks one at random on every call, so the same user can get a
     * different animal each time.
     */
    public static final List<Integer> avatarIds = kotlin.collections.CollectionsKt.listOf(
            DrawableIds.avatar_panda,
            DrawableIds.avatar_koala,
            DrawableIds.avatar_lion,
            DrawableIds.avatar_tiger
    );

    public static final ProfileBinder INSTANCE = new ProfileBinder();
    /** The same binder under the name the chat views use. */
    public static final ProfileBinder instance = INSTANCE;

    public final void bind(
            Context context,
            ImageView avatar,
            ImageView social,
            TextView name,
            TextView description,
            UserData userData) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (avatar == null) {
            Intrinsics.checkNotNullParameter(null, "avatar");
            throw null;
        }
        if (social == null) {
            Intrinsics.checkNotNullParameter(null, "social");
            throw null;
        }
        if (name == null) {
            Intrinsics.checkNotNullParameter(null, "name");
            throw null;
        }
        if (description == null) {
            Intrinsics.checkNotNullParameter(null, "description");
            throw null;
        }
        if (userData == null) {
            Intrinsics.checkNotNullParameter(null, "userData");
            throw null;
        }

        name.setText(userData.displayName);
        // The name view is hidden when the display name is empty, although its text is still set.
        ViewUtilsKt.setVisible(name, userData.displayName.length() > 0);

        // Each branch sets its own background, image and scale type, so rebinding a reused view
        // from one case to the other leaves nothing from the earlier state.
        if (userData.avatar == null) {
            avatar.setBackgroundResource(DrawableIds.bg_avatar_empty);
            // No avatar: show a random placeholder animal.
            List<Integer> ids = avatarIds;
            Random random = Random.Default;
            if (ids.isEmpty()) {
                throw new NoSuchElementException("Collection is empty.");
            }
            // ids holds four entries, so nextInt(4) yields an index from 0 to 3.
            avatar.setImageResource(ids.get(random.nextInt(ids.size())));
            avatar.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            // Resource 0 removes the empty-avatar background that the placeholder branch may have
            // set on a reused view.
            avatar.setBackgroundResource(0);
            // Glide is given the application context, so the request follows the application
            // lifecycle rather than that of the calling screen.
            com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(context.getApplicationContext()).load(userData.avatar);
            // The shared circle-crop request options are built once and kept by Glide, so later
            // binds reuse them.
            com.bumptech.glide.request.RequestOptions requestOptions = com.bumptech.glide.request.RequestOptions.circleCropTransform();
            requestBuilder.apply(requestOptions).into(avatar);
            avatar.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        kotlin.Pair<Integer, Integer> socialProvider = socialProviders.get(userData.socialProviderCode);
        if (socialProvider != null) {
            social.setImageResource(socialProvider.getFirst().intValue());
            ViewUtilsKt.setVisible(social, true);
            // The separator is a space when a name is shown and a line break otherwise; it is
            // passed to the social_description format along with the provider name.
            String separator = userData.displayName.length() > 0 ? " " : System.lineSeparator();
            String socialName = context.getString(socialProvider.getSecond().intValue());
            description.setText(context.getString(StringResources.social_description, separator, socialName));
            ViewUtilsKt.setVisible(description, true);
        } else {
            // Resource 0 clears any icon left from an earlier bind before the view is hidden.
            social.setImageResource(0);
            ViewUtilsKt.setVisible(social, false);
            // Fall back to the e-mail, then to the secondary name.
            CharSequence result = userData.email;
            if (result == null) {
                result = "";
            }
            CharSequence secondaryName = userData.secondaryDisplayName;
            if (secondaryName == null) {
                secondaryName = "";
            }
            // A non-empty e-mail wins. For example, a null e-mail with secondary name "nick" shows
            // "nick", and when both are empty the description is hidden.
            if (!(result.length() > 0)) {
                result = secondaryName;
            }
            description.setText(result);
            ViewUtilsKt.setVisible(description, result.length() > 0);
        }
    }
}
