/*
 * RecyclerView adapter for the chat list that owns the entry list, merges new batches at the top
 * and binds each entry into a MessageView. insertNewItems drops entries already held, prepends the
 * rest and records the inserted range in static fields of MessageViewHolder, which the add
 * animation reads to stagger slide-ins. Binding compares each entry with the entries at position
 * minus one and plus one to choose corner shapes, date visibility and spacing between senders. The
 * weak listener and onRetryClick go unchanged to every bound view.
 */
package app.chat.bubble2;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.Dimens;
import app.welledex.model.ChatMessageEntry;

import com.yandex.mobile.drive.chats.dao.ChatMessageDto;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class MessageAdapter
  extends RecyclerView.Adapter
{
  /**
   * Held weakly and handed to each MessageView, which registers retry callbacks with the screen
   * only while it is still reachable.
   */
  public WeakReference<ChatScreen> listener;
  public Function0<Unit> onRetryClick = NoOpCallback.INSTANCE;
  /**
   * Position 0 holds the last entry of the most recent batch, because each batch is reversed
   * before being prepended.
   */
  public final ArrayList<ChatMessageEntry> items = new ArrayList<>();

  public MessageAdapter()
  {
    setHasStableIds(true);
  }

  /**
   * Keeps the entries of batch that items does not already contain, compared with equals, in batch
   * order. Duplicates inside batch itself are all kept, and each check scans the whole of items.
   */
  public final List<ChatMessageEntry> filterNew(List<ChatMessageEntry> batch)
  {
    ArrayList<ChatMessageEntry> fresh = new ArrayList<>();
    Iterator<ChatMessageEntry> iterator = batch.iterator();
    while (iterator.hasNext())
    {
      ChatMessageEntry entry = iterator.next();
      if (!items.contains(entry)) {
        fresh.add(entry);
      }
    }
    return fresh;
  }

  public final boolean insertNewItems(List<ChatMessageEntry> batch)
  {
    // Reversing first turns batch [a, b, c] into items [c, b, a, ...old].
    List<ChatMessageEntry> fresh = filterNew(CollectionsKt.asReversed(batch));
    if (fresh.isEmpty()) {
      return false;
    }
    items.addAll(0, fresh);
    // Marks positions 0 up to the inserted count for the staggered add animation; when nothing is
    // new, this and the notify are skipped.
    MessageViewHolder.Companion.setAnimationStart(0L);
    MessageViewHolder.Companion.setAnimationEnd(fresh.size());
    notifyItemRangeInserted(0, fresh.size());
    return true;
  }

  @Override
  public int getItemCount()
  {
    return items.size();
  }

  @Override
  public long getItemId(int position)
  {
    // A real id of 42 gives 42, while a missing id gives 2^32 plus the entry's identity hash, so
    // the two kinds cannot collide.
    Integer id = items.get(position).message.id;
    // A message without an id uses a value tied to its entry, kept outside the int range of real ids.
    return id != null ? id.intValue() : (System.identityHashCode(items.get(position)) & 0xFFFFFFFFL) | (1L << 32);
  }

  @Override
  public int getItemViewType(int position)
  {
    // The entry's index becomes the view type, which onCreateViewHolder passes to MessageView as
    // alignEnd.
    return items.get(position).index;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
  {
    MessageViewHolder holder = (MessageViewHolder) viewHolder;
    String nextDate = null;
    ChatMessageEntry previous = kotlin.collections.CollectionsKt.getOrNull(items, position - 1);
    ChatMessageEntry next = kotlin.collections.CollectionsKt.getOrNull(items, position + 1);
    ChatMessageDto message = items.get(position).message;
    int padding = 0;
    boolean showDate = true;
    // getOrNull yields null at either end of the list, so the first and last rows always count as
    // differing from that neighbour.
    boolean differsFromNext = next == null || next.message.isRobot() != message.isRobot();
    boolean differsFromPrevious = previous == null || previous.message.isRobot() != message.isRobot();
    holder.animatePending = message.isRobot();
    MessageView bubble = holder.bubble;
    // The date is shown only where it changes from the next message.
    if (message.formatDate() != null)
    {
      if (next != null)
      {
        ChatMessageDto nextMessage = next.message;
        if (nextMessage != null) {
          nextDate = nextMessage.formatDate();
        }
      }
      if (Objects.equals(nextDate, message.formatDate())) {
        showDate = false;
      }
    }
    else
    {
      showDate = false;
    }
    bubble.setDate(showDate);
    // Adds 16dp below a row only when the entry before it has a different sender; a missing
    // previous entry gives no padding.
    holder.bubble.setBottomPadding(previous != null && previous.message.isRobot() != message.isRobot() ? (int) Dimens.dpToPx(16) : padding);
    holder.bubble.bind(message, differsFromNext, differsFromPrevious, listener, onRetryClick);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    long animationStart = MessageViewHolder.animationStart;
    Context context = parent.getContext();
    // Flag 4 only drops the attributes, so viewType is kept as alignEnd.
    MessageView view = new MessageView(context, viewType, null, 4);
    return new MessageViewHolder(view);
  }

  public static final class MessageViewHolder
    extends RecyclerView.ViewHolder
    implements jp.wasabeef.recyclerview.animators.holder.AnimateViewHolder
  {
    /**
     * Static, so every holder shares the range set by the latest insertNewItems call.
     */
    public static long animationStart;
    public static long animationEnd;
    public static final Companion Companion = new Companion(null);
    public final MessageView bubble;
    public boolean animatePending;

    public MessageViewHolder(MessageView bubble)
    {
      super(bubble);
      this.bubble = bubble;
      animatePending = true;
    }

    // Slides in from the left edge, where the remove animation ends.
    @Override
    public void preAnimateAddImpl(RecyclerView.ViewHolder holder)
    {
      bubble.setTranslationX(-(float) bubble.getWidth());
    }

    @Override
    public void preAnimateRemoveImpl(RecyclerView.ViewHolder holder)
    {
    }

    @Override
    public void animateAddImpl(RecyclerView.ViewHolder holder, android.animation.Animator.AnimatorListener listener)
    {
      long position = holder != null ? holder.getAdapterPosition() : 0L;
      android.view.ViewPropertyAnimator animator = bubble.animate();
      animator.translationX(0.0F);
      animator.setDuration(350L);
      // Inserted items start one after another by their position.
      animator.setStartDelay(Math.abs(Math.max(Math.min(position, animationEnd) - animationStart, 0L) * 350L) + 200L);
      animator.setListener(listener);
      animator.start();
    }

    @Override
    public void animateRemoveImpl(RecyclerView.ViewHolder holder, android.animation.Animator.AnimatorListener listener)
    {
      long position = holder != null ? holder.getAdapterPosition() : 0L;
      android.view.ViewPropertyAnimator animator = bubble.animate();
      animator.translationX(-(float) bubble.getWidth());
      animator.setDuration(350L);
      // With animationStart 0, a holder at any position from 0 upward gets the base 200 ms, and
      // one reporting position -1 gets 550 ms.
      animator.setStartDelay(Math.abs(Math.max(Math.min(animationStart, animationEnd) - position, 0L) * 350L) + 200L);
      animator.setListener(listener);
      animator.start();
    }

    public static final class Companion
    {
      public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {}

      public final void setAnimationEnd(long animationEnd)
      {
        MessageViewHolder.animationEnd = animationEnd;
      }

      public final void setAnimationStart(long animationStart)
      {
        MessageViewHolder.animationStart = animationStart;
      }
    }
  }
}
