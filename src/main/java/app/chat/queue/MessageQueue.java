/*
 * A serial send queue. It hands each item's data to processor together with a result callback, one
 * item at a time. The item in flight is held in currentItem, and the Job that processor returns is
 * held in sendJob. When the callback fires, it records the item's final status, clears both fields
 * and usually starts the next Pending item. The exception is a Failure when retryOnFailure is set:
 * then every Pending item is marked Failed and the queue waits for retryItem. After each change,
 * queueListener receives the whole item list.
 */
package app.chat.queue;

import kotlinx.coroutines.Job;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class MessageQueue<T> {
   /**
    * Null when nothing is in flight. It is set by sendItem and cleared by the result callback or
    * by removeMatching.
    */
   public DataWithStatus<T> currentItem;
   /**
    * Kept so removeMatching can cancel it. Its presence also tells retryItem whether to wait or
    * send at once.
    */
   public Job sendJob;
   /**
    * The outcome of the latest failed send, reset to null on a Success.
    */
   public SendResult lastError;
   /**
    * Kept in insertion order, and that order decides which Pending or Failed item goes next.
    */
   public final ArrayList<DataWithStatus<T>> items;
   public final boolean retryOnFailure;
   public final Function2<T, Function1<? super SendResult, Unit>, Job> processor;
   public final Function1<List<DataWithStatus<T>>, Unit> queueListener;

   public MessageQueue(boolean retryOnFailure,
         Function2<? super T, ? super Function1<? super SendResult, Unit>, ? extends Job> processor,
         Function1<? super List<DataWithStatus<T>>, Unit> queueListener) {
      if (processor == null) {
         Intrinsics.checkNotNullParameter(null, "processor");
         throw null;
      }
      if (queueListener == null) {
         Intrinsics.checkNotNullParameter(null, "queueListener");
         throw null;
      }
      this.retryOnFailure = retryOnFailure;
      this.processor = (Function2<T, Function1<? super SendResult, Unit>, Job>) (Function2) processor;
      this.queueListener = (Function1<List<DataWithStatus<T>>, Unit>) (Function1) queueListener;
      this.items = new ArrayList<>(16);
   }

   // first item that is pending or failed
   public final DataWithStatus<T> findNextPending(Collection<DataWithStatus<T>> $this$findFirst) {
      // Returns null when the collection is empty or holds only Sending, Sent or
      // FailedUnrecoverable items.
      Iterator<DataWithStatus<T>> iterator = $this$findFirst.iterator();

      while (iterator.hasNext()) {
         DataWithStatus<T> element = iterator.next();
         MessageStatus status = element.status;
         if (status == MessageStatus.Pending || status == MessageStatus.Failed) {
            return element;
         }
      }

      return null;
   }

   /**
    * Starts the earliest Pending item and passes over Failed ones. It is called only after the
    * previous send has ended or its item was removed.
    */
   public final void sendNextPending() {
      Iterator<DataWithStatus<T>> iterator = this.items.iterator();

      DataWithStatus<T> next = null;
      while (iterator.hasNext()) {
         DataWithStatus<T> element = iterator.next();
         if (element.status == MessageStatus.Pending) {
            next = element;
            break;
         }
      }

      if (next != null) {
         this.sendItem(next);
      }

   }

   /**
    * Marks the item Sending and makes it current. It then gives processor the item's data and the
    * callback below.
    */
   public final void sendItem(final DataWithStatus<T> item) {
      item.setStatus(MessageStatus.Sending);
      this.currentItem = item;
      Function1 handleResult = new Function1() {
         public Object invoke(Object o) {
            this.invoke((SendResult) o);
            return Unit.INSTANCE;
         }

         public final void invoke(SendResult result) {
            if (result == null) {
               Intrinsics.checkNotNullParameter(null, "result");
               throw null;
            }

            // With retry on, every still-Pending item becomes Failed, so sendNextPending finds
            // nothing to start.
            if (result == SendResult.Failure) {
               if (MessageQueue.this.retryOnFailure) {
                  for (DataWithStatus<T> other : MessageQueue.this.items) {
                     if (other.status == MessageStatus.Pending) {
                        other.setStatus(MessageStatus.Failed);
                     }
                  }
               }
            } else {
               // On any other outcome, the first Pending or Failed item is set back to Pending, so
               // an earlier failure is resent ahead of later items. The finished item is still
               // Sending at this point, so it is never the one chosen.
               DataWithStatus<T> next = MessageQueue.this.findNextPending(MessageQueue.this.items);
               if (next != null) {
                  next.setStatus(MessageStatus.Pending);
               }
            }

            MessageStatus status;
            switch(result) {
            case Success:
               MessageQueue.this.lastError = null;
               status = MessageStatus.Sent;
               break;
            case Failure:
               MessageQueue.this.lastError = result;
               status = MessageStatus.Failed;
               break;
            case UnrecoverableFailure:
               MessageQueue.this.lastError = result;
               status = MessageStatus.FailedUnrecoverable;
               break;
            default:
               throw new NoWhenBranchMatchedException();
            }
            item.setStatus(status);

            MessageQueue.this.currentItem = null;
            MessageQueue.this.sendJob = null;
            // Example: with A Sending and B Pending, a Failure under retryOnFailure leaves both
            // Failed and idle. Without retry, A becomes Failed and B is sent next.
            if (result != SendResult.Failure || !MessageQueue.this.retryOnFailure) {
               MessageQueue.this.sendNextPending();
            }

            MessageQueue.this.queueListener.invoke(MessageQueue.this.items);
         }
      };
      this.sendJob = this.processor.invoke(item.data, handleResult);
   }

   /**
    * Appends the data as a Pending item. If nothing is Sending, it starts the first Pending or
    * Failed item, which can be an older failure rather than the new one.
    */
   public final void enqueue(T data) {
      DataWithStatus<T> item = new DataWithStatus<>(data, MessageStatus.Pending);
      this.items.add(item);
      boolean noneSending;
      if (this.items instanceof Collection && this.items.isEmpty()) {
         noneSending = true;
      } else {
         Iterator<DataWithStatus<T>> iterator = this.items.iterator();

         while(true) {
            if (!iterator.hasNext()) {
               noneSending = true;
               break;
            }

            if (iterator.next().status == MessageStatus.Sending) {
               noneSending = false;
               break;
            }
         }
      }

      if (noneSending) {
         DataWithStatus<T> next = this.findNextPending(this.items);
         this.sendItem(next == null ? item : next);
      }

      // The listener is called even when the new item only waits behind one in flight.
      this.queueListener.invoke(this.items);
   }

   /**
    * Removes every item whose data is contained in the given list, as judged by equals, including
    * the item being sent.
    */
   public final void removeData(final List<? extends T> data) {
      if (data == null) {
         Intrinsics.checkNotNullParameter(null, "data");
         throw null;
      } else {
         this.removeMatching((Function1)(new Function1() {
            public Object invoke(Object o) {
               return this.invoke((DataWithStatus)o);
            }

            public final boolean invoke(DataWithStatus it) {
               if (it == null) {
                  Intrinsics.checkNotNullParameter(null, "it");
                  throw null;
               } else {
                  return data.contains(it.data);
               }
            }
         }));
      }
   }

   /**
    * Deletes matching items in place and cancels the send in flight if its item matches. If
    * anything changed and nothing is in flight, it revives the first Pending or Failed item and
    * sends it, then notifies queueListener. No match means no callback.
    */
   public final void removeMatching(Function1<? super DataWithStatus<T>, Boolean> predicate) {
      if (predicate == null) {
         Intrinsics.checkNotNullParameter(null, "predicate");
         throw null;
      } else {
         ArrayList<DataWithStatus<T>> $this$removeAll = this.items;
         boolean removed = false;

         // compact the kept items to the front, then drop the tail
         int lastIndex = kotlin.collections.CollectionsKt.getLastIndex($this$removeAll);
         int writeIndex = 0;
         if (lastIndex >= 0) {
            int readIndex = 0;
            while (true) {
               DataWithStatus<T> element = $this$removeAll.get(readIndex);
               if (!predicate.invoke(element)) {
                  if (writeIndex != readIndex) {
                     $this$removeAll.set(writeIndex, element);
                  }
                  writeIndex++;
               }
               if (readIndex == lastIndex) {
                  break;
               }
               readIndex++;
            }
         }
         // Example: [A, B, C] with B matching is compacted to [A, C, C] with writeIndex 2.
         // Removing from the end down to index 2 leaves [A, C] without shifting any elements.
         if (writeIndex < $this$removeAll.size()) {
            int removeIndex = kotlin.collections.CollectionsKt.getLastIndex($this$removeAll);
            if (removeIndex >= writeIndex) {
               while (true) {
                  $this$removeAll.remove(removeIndex);
                  if (removeIndex == writeIndex) {
                     break;
                  }
                  removeIndex--;
               }
            }
            removed = true;
         }

         DataWithStatus<T> current = this.currentItem;
         // The item in flight is tested on its own, so its Job is cancelled and the busy fields
         // are cleared, letting another item start.
         if(current != null && predicate.invoke(current).booleanValue()) {
            Job job = this.sendJob;
            if(job != null) {
               job.cancel((CancellationException) null);
            }

            this.sendJob = null;
            this.currentItem = null;
            removed = true;
         }
         if(removed) {
            // While a send is still in flight, its callback starts the next item instead.
            if(this.currentItem == null && !this.items.isEmpty()) {
               DataWithStatus<T> next = this.findNextPending(this.items);
               if(next != null) {
                  next.setStatus(MessageStatus.Pending);
               }

               // The item just set to Pending is the earliest Pending one, so it is the item sent
               // here.
               this.sendNextPending();
            }

            this.queueListener.invoke(this.items);
         }

      }
   }

   /**
    * Picks the item holding data if that item is Failed. Otherwise, or when data is null or not
    * found, it picks the first Pending or Failed item.
    */
   public final void retryItem(T data) {
      DataWithStatus<T> item = null;
      if(data != null) {
         Iterator<DataWithStatus<T>> iterator = this.items.iterator();

         DataWithStatus<T> candidate;
         while(iterator.hasNext()) {
            candidate = iterator.next();
            if(Intrinsics.areEqual(candidate.data, data)) {
               item = candidate;
               break;
            }
         }

         if(item != null) {
            candidate = item.status == MessageStatus.Failed ? item : null;
            if(candidate == null) {
               candidate = this.findNextPending(this.items);
            }
         } else {
            candidate = this.findNextPending(this.items);
         }

         item = candidate;
      } else {
         item = this.findNextPending(this.items);
      }

      if(item != null) {
         // While a send is running, the choice is only marked Pending. The completion callback
         // then picks it up.
         if(this.sendJob != null) {
            item.setStatus(MessageStatus.Pending);
         } else {
            this.sendItem(item);
         }

         this.queueListener.invoke(this.items);
      }

   }
}
