/*
 * A chat row made of a date label above a FrameLayout of bubbles, positioned by hand in
 * measureLayout. bind clears the container each time, then adds one BubbleLayout per message
 * through addBubble. For multi-photo and failed multi-image messages it first adds offset copies
 * behind that bubble. addBubble picks corner shapes and fill colour from the sender and the
 * neighbour flags, then fills the bubble according to the message type. The adapter sets date
 * visibility and bottom padding, and measureLayout reads both on the next pass.
 */
package app.chat.bubble2;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.Dimens;
import app.location.ui.LoaderButton;
import app.map.panel.NestedScrollLayout;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.chats.dao.ChatMessageDto;

import d.i.a.b.e.r.f;

import androidx.core.graphics.ColorUtils;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MessageView
  extends NestedScrollLayout
{
  /**
   * Extra space under the bubbles, added to the measured height.
   */
  public int bottomPadding;
  /**
   * Zero puts the bubbles at the left margin; any other value aligns them to the right margin.
   */
  public final int alignEnd;
  public final AppCompatTextView dateView;
  /**
   * Share of the content width the bubbles may take: two thirds for plaintext, otherwise all of
   * it.
   */
  public float widthFraction;
  public final FrameLayout contentContainer;
  public final boolean canBeEmpty;

  // Bit 2 of defaultsMask resets alignEnd to 0, bit 4 drops the attributes.
  public MessageView(Context context, int alignEnd, AttributeSet attrs, int defaultsMask)
  {
    super(context, (defaultsMask & 4) != 0 ? null : attrs);
    this.alignEnd = (defaultsMask & 2) != 0 ? 0 : alignEnd;
    AppCompatTextView view = new AppCompatTextView(context);
    f.a(view, R.font.yandex_sans_medium);
    f.a(view, 12.0F);
    view.setTextColor(f.b(context, R.color.text_secondary));
    view.setPadding(0, 0, 0, (int) Dimens.dpToPx(8));
    view.setLetterSpacing(0.083333336F);
    view.setGravity(Gravity.CENTER);
    view.setAllCaps(true);
    dateView = view;
    widthFraction = 1.0F;
    contentContainer = new FrameLayout(context);
    canBeEmpty = true;
    addView(dateView);
    addView(contentContainer);
  }

  @Override
  public void measureLayout(int width, int height)
  {
    int margin = (int) Dimens.dpToPx(16);
    // At density 3, a 1080 px row gives a 48 px margin and a 984 px content width, and a plaintext
    // row then allows bubbles up to 656 px.
    int contentWidth = width - margin * 2;
    int top;
    if (ViewUtilsKt.isViewVisible(dateView))
    {
      dateView.measure(ViewUtilsKt.exactSpec(contentWidth), ViewUtilsKt.exactSpecOf(Dimens.dpToPx(54)));
      ViewUtilsKt.setOrigin(dateView, margin, (int) Dimens.dpToPx(8));
      top = dateView.getBottom();
    }
    else
    {
      // Without a date, the bubbles start 8dp from the top, the same gap the date label would have
      // above it.
      top = (int) Dimens.dpToPx(8);
    }
    int maxWidth = (int) (contentWidth * widthFraction);
    contentContainer.measure(View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST), ViewUtilsKt.unspecifiedSpec);
    // Right alignment subtracts the container's own measured width, so narrow bubbles sit against
    // the right margin.
    int left = alignEnd != 0 ? width - margin - contentContainer.getMeasuredWidth() : margin;
    ViewUtilsKt.setOrigin(contentContainer, left, top);
    setMeasuredDimension(width, contentContainer.getBottom() + bottomPadding);
  }

  /**
   * Builds one BubbleLayout for message and inserts it into the container at index. An index of -1
   * appends it, and 0 places it behind bubbles already added, since a FrameLayout draws later
   * children on top. The margins shift it for stacking and overlayColor tints images.
   * showErrorControls, screen and onRetryClick matter only for the error types.
   */
  public final void addBubble(ChatMessageDto message, boolean differsFromNext, boolean differsFromPrevious, int overlayColor, int index, int marginLeft, int marginTop, boolean showErrorControls,
      WeakReference<ChatScreen> screen, Function0<Unit> onRetryClick)
  {
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    params.setMargins(marginLeft, marginTop, 0, 0);
    BubbleLayout bubble = new BubbleLayout(getContext(), null, 2);
    ViewUtilsKt.onClick(bubble, new LinkTapAction(message));
    String type = message.type;
    // Robot bubbles sharpen the corners on the left, user bubbles on the right.
    if (message.isRobot())
    {
      // Fill ranges end exclusive, so 0..2 sharpens top-left and 6..8 bottom-left. A robot message
      // whose neighbours on both sides are robot messages gets both of these corners at 3dp.
      if (!differsFromNext) {
        kotlin.collections.ArraysKt.fill(bubble.cornerRadii, Dimens.dpToPx(3), 0, 2);
      }
      if (differsFromNext || !differsFromPrevious) {
        kotlin.collections.ArraysKt.fill(bubble.cornerRadii, Dimens.dpToPx(3), 6, 8);
      }
      bubble.fillPaint.setColor(f.b(bubble.getContext(), R.color.gray_light));
    }
    else
    {
      // User messages follow the same rule on the right side: 2..4 is top-right and 4..6 is
      // bottom-right.
      if (!differsFromNext) {
        kotlin.collections.ArraysKt.fill(bubble.cornerRadii, Dimens.dpToPx(3), 2, 4);
      }
      if (differsFromNext || !differsFromPrevious) {
        kotlin.collections.ArraysKt.fill(bubble.cornerRadii, Dimens.dpToPx(3), 4, 6);
      }
      // Only the plain-text error shape starts tailWidth in from the left, which also turns off
      // clipping in BubbleLayout.
      bubble.leftTail = "error_plain_text".equals(type);
      int color;
      if (type != null && (type.equals("error_image") || type.equals("error_plain_text") || type.equals("error_images"))) {
        color = f.b(bubble.getContext(), R.color.message_error);
      } else {
        color = f.b(bubble.getContext(), R.color.blue_light);
      }
      bubble.fillPaint.setColor(color);
    }
    // A null or unrecognised type still adds an empty, clickable bubble.
    if (type != null)
    {
      switch (type)
      {
        case "image_link":
        {
          // A 32dp icon, vertically centred 20dp from the left, with the message text; a null text
          // shows as empty.
          ImageLoadingView icon = new ImageLoadingView(bubble.getContext(), overlayColor, (int) Dimens.dpToPx(32), (int) Dimens.dpToPx(32), null, 16);
          icon.loadImage(message.icon);
          RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
          iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
          iconParams.setMargins((int) Dimens.dpToPx(20), 0, 0, 0);
          bubble.addView(icon, iconParams);
          TextView textView = new AppCompatTextView(new ContextThemeWrapper(bubble.getContext(), R.style.linkBubbleText));
          String text = message.text;
          textView.setText(text == null ? "" : text);
          bubble.addView(textView);
          break;
        }
        case "image":
        {
          ImageLoadingView image = new ImageLoadingView(bubble.getContext(), overlayColor, 0, 0, null, 28);
          // Plain images load from the text field, whereas document photos and error images load
          // from getShortText.
          image.loadImage(message.text);
          bubble.addView(image);
          break;
        }
        case "user_document_photos":
        case "user_document_photo":
        {
          ImageLoadingView image = new ImageLoadingView(bubble.getContext(), overlayColor, 0, 0, null, 28);
          image.loadImage(message.getShortText());
          bubble.addView(image);
          break;
        }
        case "CreditCardBinding":
        case "credit_card_binding":
        {
          TextView textView = new AppCompatTextView(new ContextThemeWrapper(bubble.getContext(), R.style.blackBubbleText));
          String text = message.text;
          // Shows only the last four characters; a text of four or fewer characters shows whole,
          // and a null text is passed on as null.
          textView.setText(text != null ? kotlin.text.StringsKt.takeLast(text, 4) : null);
          textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_card_circles, 0, 0, 0);
          textView.setCompoundDrawablePadding((int) Dimens.dpToPx(12));
          bubble.addView(textView);
          break;
        }
        case "plaintext":
        {
          TextView textView = new AppCompatTextView(new ContextThemeWrapper(bubble.getContext(), R.style.blackBubbleText));
          String text = message.text;
          textView.setText(text == null ? "" : text);
          bubble.addView(textView);
          break;
        }
        case "error_plain_text":
        {
          LoaderButton plainView = new LoaderButton(new ContextThemeWrapper(bubble.getContext(), R.style.blackBubbleText));
          String text = message.text;
          TextView textView = new AppCompatTextView(plainView.getContext());
          textView.setText(text == null ? "" : text);
          textView.setTextColor(f.b(plainView.getContext(), R.color.message_error_text));
          textView.setPadding((int) Dimens.dpToPx(32), 0, 0, 0);
          plainView.addView(textView);
          plainView.setRetryAction(onRetryClick);
          // The screen gets a callback that sets onRetryClick on this button again, but only while
          // the weak reference still resolves.
          if (screen != null)
          {
            ChatScreen chatScreen = screen.get();
            if (chatScreen != null) {
              chatScreen.setPendingCallback(new PlainRetryClickAction(plainView, bubble, message, onRetryClick, screen));
            }
          }
          bubble.addView(plainView);
          break;
        }
        case "error_image":
        case "error_images":
        {
          ImageLoadingView image = new ImageLoadingView(bubble.getContext(), overlayColor, 0, 0, null, 28);
          // The stacked preview for error_images passes false here, so only the front bubble gets
          // error controls.
          image.setupForError(showErrorControls);
          image.loadImage(message.getShortText());
          image.setOnRetryListener(onRetryClick);
          if (screen != null)
          {
            ChatScreen chatScreen = screen.get();
            if (chatScreen != null) {
              chatScreen.setPendingCallback(new RetryClickAction(image, bubble, showErrorControls, message, onRetryClick, screen));
            }
          }
          bubble.addView(image);
          break;
        }
        default:
          break;
      }
    }
    contentContainer.addView(bubble, index, params);
  }

  public final void bind(ChatMessageDto message, boolean differsFromNext, boolean differsFromPrevious, WeakReference<ChatScreen> screen, Function0<Unit> onRetryClick)
  {
    String date = message.formatDate();
    dateView.setText(date == null ? "" : date);
    // Reset on every bind because a recycled row may last have shown a plaintext message.
    widthFraction = "plaintext".equals(message.type) ? 0.6666667F : 1.0F;
    contentContainer.removeAllViews();
    String text = message.text;
    if ("user_document_photos".equals(message.type) && text != null)
    {
      // Every photo after the first is stacked behind it with a growing offset and a darker overlay.
      kotlin.sequences.Sequence photos = kotlin.text.StringsKt.splitToSequence(text, new char[]{','}, false, 0);
      // Splits the text on commas and skips index 0. Each extra photo is added at index 0, so
      // every later one ends up further back.
      for (Iterator iterator = kotlin.sequences.SequencesKt.drop(kotlin.sequences.SequencesKt.withIndex(photos), 1).iterator(); iterator.hasNext();)
      {
        kotlin.collections.IndexedValue indexed = (kotlin.collections.IndexedValue) iterator.next();
        int position = indexed.getIndex();
        String photo = (String) indexed.getValue();
        int offset = (int) (Dimens.dpToPx(16) * position);
        double maxAlpha = 255;
        // Position 1 gives alpha 76 and a 16dp offset, and position 2 gives alpha 130 and 32dp, so
        // deeper photos look darker.
        int alpha = (int) (maxAlpha - Math.pow(0.7, position) * maxAlpha);
        ChatMessageDto photoMessage = new ChatMessageDto();
        photoMessage.text = photo;
        photoMessage.type = message.type;
        // Copies get no screen and a no-op retry, so they register no callbacks.
        addBubble(photoMessage, differsFromNext, differsFromPrevious, ColorUtils.setAlphaComponent(Color.BLACK, alpha), 0, offset, offset, true, null, NoOpAction.INSTANCE);
      }
    }
    else if ("error_images".equals(message.type))
    {
      int offset = (int) Dimens.dpToPx(16);
      ChatMessageDto previewMessage = new ChatMessageDto();
      previewMessage.text = message.getShortText();
      previewMessage.type = message.type;
      // One preview copy sits 16dp behind with a faint red overlay of alpha 25 out of 255.
      addBubble(previewMessage, differsFromNext, differsFromPrevious, ColorUtils.setAlphaComponent(Color.RED, 25), 0, offset, offset, false, screen, onRetryClick);
    }
    // The message itself is appended last at offset zero, so it is drawn in front of any copies.
    addBubble(message, differsFromNext, differsFromPrevious, 0, -1, 0, 0, true, screen, onRetryClick);
  }

  public final int getBottomPadding()
  {
    return bottomPadding;
  }

  @Override
  public boolean getCanBeEmpty()
  {
    return canBeEmpty;
  }

  public final void setBottomPadding(int bottomPadding)
  {
    this.bottomPadding = bottomPadding;
  }

  public final void setDate(boolean visible)
  {
    // measureLayout reads this visibility to decide where the bubbles start.
    ViewUtilsKt.setVisible(dateView, visible);
  }
}
