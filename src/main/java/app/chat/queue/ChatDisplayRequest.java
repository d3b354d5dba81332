/*
 * A value object that pairs a ChatId with a closeable flag. Equality, hashing and the text form
 * all depend on both fields.
 */
package app.chat.queue;

import app.resources.ChatId;

import kotlin.jvm.internal.Intrinsics;

public final class ChatDisplayRequest {
   public final ChatId requestId;
   public final boolean closeable;

   public ChatDisplayRequest(ChatId id, boolean closeable) {
      if (id != null) {
         this.requestId = id;
         this.closeable = closeable;
      } else {
         Intrinsics.checkNotNullParameter(null, "id");
         throw null;
      }
   }

   @Override
   public int hashCode() {
      ChatId id = this.requestId;
      // Example: an id hash of 7 with closeable true gives 7 * 31 + 1 = 218.
      int result = (id != null?id.hashCode():0) * 31;
      return result + (this.closeable?1:0);
   }

   @Override
   public boolean equals(Object o) {
      if (this != o) {
         if (o instanceof ChatDisplayRequest) {
            ChatDisplayRequest other = (ChatDisplayRequest)o;
            // Ids are compared with equals, so two distinct but equal ChatId objects still match.
            if (Intrinsics.areEqual(this.requestId, other.requestId) && this.closeable == other.closeable) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public String toString() {
      return "ChatDisplayRequest(id=" + this.requestId + ", closeable=" + this.closeable + ")";
   }
}
