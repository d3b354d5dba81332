/*
 * Holds the views of one user row and fills them from user data. The constructor looks up the
 * avatar, social badge, name and description views once. bind hands those views and the view's
 * context to ProfileBinder, which does the actual filling, so repeated binds reuse the same
 * lookups.
 */
package chat.menu;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import app.accounts.ProfileBinder;
import app.accounts.UserData;
import app.resources.ViewIds;

public final class UserViewHolder {

    public final Context context;

    public final ImageView avatarView;

    public final ImageView socialBadgeView;

    public final TextView descriptionView;

    public final TextView userNameView;

    public final View view;

    public UserViewHolder(View view) {
        if (view == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }

        this.view = view;
        this.context = this.view.getContext();
        // Each lookup is checked: a missing id throws and names the lookup, and a view of the
        // wrong kind fails the cast, so the layout must contain all four views.
        View avatar = this.view.findViewById(ViewIds.avatar);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(avatar, "view.findViewById(R.id.avatar)");
        this.avatarView = (ImageView) avatar;
        View socialBadge = this.view.findViewById(ViewIds.social_badge);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(socialBadge, "view.findViewById(R.id.social_badge)");
        this.socialBadgeView = (ImageView) socialBadge;
        View userName = this.view.findViewById(ViewIds.user_name);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(userName, "view.findViewById(R.id.user_name)");
        this.userNameView = (TextView) userName;
        View description = this.view.findViewById(ViewIds.description);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(description, "view.findViewById(R.id.description)");
        this.descriptionView = (TextView) description;
    }

    public final void bind(UserData userData) {
        if (userData != null) {
            ProfileBinder instance = ProfileBinder.INSTANCE;
            Context context = this.context;
            // Throws if the view has no context.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            instance.bind(context, this.avatarView, this.socialBadgeView, this.userNameView, this.descriptionView, userData);
            return;
        }

        // Reached only for null user data, which throws and names the parameter.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "userData");
        throw null;
    }
}
