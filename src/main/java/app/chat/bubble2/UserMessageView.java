/*
 * A user card laid out by hand: a 56 dp avatar, a 22 dp status icon at the avatar's lower right,
 * and a title and subtitle stacked to its right. The constructor builds and styles the four views.
 * bindSession asks Accounts for account data, using the uuid from AppPrefs and the session user's
 * details, and ProfileBinder fills all four views when the data arrives. measureContent places
 * each child with setCenter, skips hidden text views, and sizes the card to its lowest child plus
 * 12 dp.
 */
package app.chat.bubble2;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.Dimens;
import app.accounts.ProfileBinder;
import app.accounts.UserData;
import app.accounts.Accounts;
import app.drive.common.AppPrefs;
import app.map.panel.NestedScrollLayout;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Session;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import java.util.Iterator;

public final class UserMessageView extends NestedScrollLayout {
   public final AppCompatImageView avatar;
   public final AppCompatImageView statusIcon;
   public final AppCompatTextView titleView;
   public final AppCompatTextView subtitleView;

   @Override
   public boolean getCanBeEmpty() {
      return this.canBeEmpty;
   }

   @Override
   public void measureContent(int width, int height) {
      // The avatar is 56 dp square and centered at (40, 40) dp, so it spans 12 to 68 dp on both
      // axes.
      this.avatar.measure(ViewUtilsKt.exactSpecFloat(Dimens.dpToPx(56)), ViewUtilsKt.exactSpecFloat(Dimens.dpToPx(56)));
      ViewUtilsKt.setCenter(this.avatar, (int) Dimens.dpToPx(40), (int) Dimens.dpToPx(40));
      // Text gets the width from the avatar's right edge to 28 dp short of the card edge, and is
      // centered between the two. For example, at 360 dp wide it is 264 dp wide and centered at
      // 214 dp, leaving 14 dp on each side.
      int textWidthSpec = ViewUtilsKt.exactSpec(width - this.avatar.getRight() - (int) Dimens.dpToPx(28));
      int centerX = (this.avatar.getRight() + width) / 2;
      int bottom = this.avatar.getBottom();
      this.statusIcon.measure(ViewUtilsKt.exactSpecFloat(Dimens.dpToPx(22)), ViewUtilsKt.exactSpecFloat(Dimens.dpToPx(22)));
      // Centered at (62, 57) dp, the icon overlaps the avatar's lower right. Its bottom, 68 dp,
      // matches the avatar's bottom.
      ViewUtilsKt.setCenter(this.statusIcon, (int) Dimens.dpToPx(62), (int) Dimens.dpToPx(57));
      // With both texts visible, the first centers on 29 dp so the pair sits around the avatar's
      // center. A single visible line centers on 40 dp, level with the avatar's center.
      int firstOffset = (int) Dimens.dpToPx(
              ViewUtilsKt.isViewVisible(this.titleView) && ViewUtilsKt.isViewVisible(this.subtitleView) ? 29 : 40);

      Sequence visibleViews = kotlin.sequences.SequencesKt.filter(SequencesKt.sequenceOf(new AppCompatTextView[]{this.titleView, this.subtitleView}), VisibleTextFilter.INSTANCE);
      // first: top offset of the next line, second: 0 centers it on that offset, 1 puts it below
      Pair<Integer, Integer> offset = new Pair<>(firstOffset, 0);
      Iterator iterator = visibleViews.iterator();

      while (iterator.hasNext()) {
         TextView view = (AppCompatTextView) iterator.next();
         int offsetH = offset.getFirst();
         int offsetRatio = offset.getSecond();
         view.measure(textWidthSpec, ViewUtilsKt.unspecifiedSpec);
         // The first line uses ratio 0 and centers on offsetH. Later lines use ratio 1, which
         // moves the center down by half the view's height so its top lands on offsetH. For
         // example, a 20 px line with offsetH 50 gets center 60 and top 50.
         ViewUtilsKt.setCenter(view, centerX, view.getMeasuredHeight() * offsetRatio / 2 + offsetH);
         // bottom starts at the avatar's bottom, so the card is never shorter than the avatar.
         bottom = Math.max(bottom, view.getBottom());
         // The next visible line starts 4 dp below this one.
         offset = new Pair<>(view.getBottom() + (int) Dimens.dpToPx(4), 1);
      }

      // Adds 12 dp of padding below the lowest child.
      this.setMeasuredDimension(width, bottom + (int) Dimens.dpToPx(12));
   }

   public final void bindSession(Session session) {
      if (session == null) {
         Intrinsics.checkNotNullParameter(null, "session");
         throw null;
      }

      Session.User user = session.user;

      // A session without a user passes null details to requestAccount.
      Session.UserDetails details;
      if (user != null) {
         details = user.getDetails();
      } else {
         details = null;
      }

      final class AccountCallback extends Lambda implements Function2 {
         AccountCallback() {
            super(2);
         }

         @Override
         public Object invoke(Object data, Object error) {
            UserData userData = (UserData) data;
            // Null data leaves the views unchanged, and the error argument is not read.
            if (userData != null) {
               ProfileBinder binder = ProfileBinder.INSTANCE;
               Context context = UserMessageView.this.getContext();
               Intrinsics.checkExpressionValueIsNotNull(context, "context");
               UserMessageView view = UserMessageView.this;
               binder.bind(context, view.avatar, view.statusIcon, view.titleView, view.subtitleView, userData);
            }
            return Unit.INSTANCE;
         }
      }
      Accounts.INSTANCE.requestAccount(AppPrefs.INSTANCE.getPassportUuid(), details, new AccountCallback());
   }

   public UserMessageView(Context context, AttributeSet attrs, int mask) {
      // Bit 2 of mask drops attrs.
      super(context, (mask & 2) != 0 ? null : attrs);
      if (context == null) {
         Intrinsics.checkNotNullParameter(null, "context");
         throw null;
      }
      this.canBeEmpty = true;
      this.avatar = new AppCompatImageView(context);
      this.statusIcon = new AppCompatImageView(context);
      AppCompatTextView title = new AppCompatTextView(context);
      d.i.a.b.e.r.f.a(title, R.font.yandex_sans_bold);
      d.i.a.b.e.r.f.a(title, 18.0F);
      title.setTextColor(Color.WHITE);
      this.titleView = title;
      AppCompatTextView t = new AppCompatTextView(context);
      d.i.a.b.e.r.f.a(t, R.font.yandex_sans_regular);
      d.i.a.b.e.r.f.a(t, 14.0F);
      t.setTextColor(d.i.a.b.e.r.f.b(context, R.color.text_secondary));
      this.subtitleView = t;

      this.setBackgroundResource(R.drawable.bg_chat_user);
      this.addView(this.avatar);
      // Added after the avatar, the status icon draws above it where the two overlap.
      this.addView(this.statusIcon);
      this.addView(this.titleView);
      this.addView(this.subtitleView);
   }

   public final boolean canBeEmpty;
}
