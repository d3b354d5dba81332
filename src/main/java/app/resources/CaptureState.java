/*
 * Models the possible steps of a multi-step flow as immutable value types under one abstract root.
 * Every concrete state extends Step. The plain states carry at most a nullable message.
 * MessageStep subclasses carry a required message and an isStatusResolving flag, and some also
 * carry a list of choices, pages or sides. The data-carrying states compare and hash by all their
 * fields, and their copy methods build a fresh instance through the same null-checked constructor,
 * so an update never changes an existing state.
 */
package app.resources;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Root type. Its only constructor takes an ignored marker argument, and every subclass reaches it
 * through Step.
 */
public abstract class CaptureState {

  /**
   * The marker argument is never read, and the callers shown pass null.
   */
  public CaptureState(DefaultConstructorMarker marker) {}

  /**
   * Common parent of every concrete state, so code holding a Step can branch over the nested
   * types.
   */
  public static abstract class Step extends CaptureState {

    /**
     * No-argument form, reached by ExpectingNavigation and Closed, whose constructors call super
     * implicitly.
     */
    public Step() {
      super(null);
    }

    /**
     * Marker form, used by Idle, Done and MessageStep; the marker is ignored just as in the
     * no-argument form.
     */
    public Step(DefaultConstructorMarker marker) {
      super(null);
    }

    /**
     * State with no data. equals is not overridden, so two Idle objects match only when they are
     * the same object.
     */
    public static final class Idle extends Step {
      /**
       * Shared instance. The public constructor can still make others, and those never equal this
       * one.
       */
      public static final Idle instance = new Idle();

      public Idle() {
        super(null);
      }
    }

    /**
     * State holding an optional message. Unlike the MessageStep types, this message is not checked
     * for null.
     */
    public static final class ExpectingNavigation extends Step {
      public final String message;

      public ExpectingNavigation(String message) {
        this.message = message;
      }

      public String toString() {
        return "ExpectingNavigationToMap(message=" + this.message + ")";
      }

      /**
       * A null message hashes to 0, which stays consistent with equals, where two null messages
       * count as equal.
       */
      public int hashCode() {
        String message = this.message;

        return message != null ? message.hashCode() : 0;
      }

      public boolean equals(Object obj) {
        // Identity short-cut first. Otherwise the other object must be an ExpectingNavigation with
        // an equal message; Intrinsics.areEqual treats two nulls as equal.
        if(this != obj) {
          if(obj instanceof ExpectingNavigation) {
            ExpectingNavigation other = (ExpectingNavigation)obj;
            if(Intrinsics.areEqual(this.message, other.message)) {
              return true;
            }
          }

          return false;
        } else {
          return true;
        }
      }
    }

    /**
     * Same shape as ExpectingNavigation: one nullable message with value equality on it.
     * Closed(null) equals Closed(null), but a Closed never equals an ExpectingNavigation with the
     * same message.
     */
    public static final class Closed extends Step {
      public final String message;

      public Closed(String message) {
        this.message = message;
      }

      public String toString() {
        return "Closed(message=" + this.message + ")";
      }

      public int hashCode() {
        String message = this.message;

        return message != null ? message.hashCode() : 0;
      }

      public boolean equals(Object obj) {
        if(this != obj) {
          if(obj instanceof Closed) {
            Closed other = (Closed)obj;
            if(Intrinsics.areEqual(this.message, other.message)) {
              return true;
            }
          }

          return false;
        } else {
          return true;
        }
      }
    }

    /**
     * Data-free state like Idle: instance is the shared object, and equality is by identity.
     */
    public static final class Done extends Step {
      public static final Done instance = new Done();

      public Done() {
        super(null);
      }
    }

    /**
     * Base for states that always carry a message and an isStatusResolving flag. Each subclass
     * redeclares both fields and overrides the getters to return its own copy. The constructors
     * store the same values in both places, so reading through MessageStep or through the subclass
     * gives the same answer.
     */
    public static abstract class MessageStep extends Step {
      public final String message;
      public final boolean isStatusResolving;

      /**
       * Stores the arguments without a null check; the concrete subclasses run their checks after
       * this call returns.
       */
      public MessageStep(String message, boolean isStatusResolving, DefaultConstructorMarker marker) {
        super(null);
        this.message = message;
        this.isStatusResolving = isStatusResolving;
      }

      public String getMessage() {
        return this.message;
      }

      public boolean isStatusResolving() {
        return this.isStatusResolving;
      }

      /**
       * Message step with no extra data; equality and hashing cover the message and the flag.
       */
      public static final class ButtonClick extends MessageStep {
        public final String message;
        public final boolean isStatusResolving;

        public ButtonClick(String message, boolean isStatusResolving) {
          super(message, isStatusResolving, null);
          // The null check runs after super has already stored the message. When the check throws,
          // the half-built object is discarded.
          if(message == null) {
            Intrinsics.checkNotNullParameter(null, "message");
            throw null;
          } else {
            this.message = message;
            this.isStatusResolving = isStatusResolving;
          }
        }

        /**
         * Builds a new instance rather than changing this one. Every argument must be given, and a
         * null message fails the same way as in the constructor.
         */
        public final ButtonClick copy(String message, boolean isStatusResolving) {
          if(message == null) {
            Intrinsics.checkNotNullParameter(null, "message");
            throw null;
          } else {
            return new ButtonClick(message, isStatusResolving);
          }
        }

        public String toString() {
          return "ButtonClick(message=" + this.message + ", isStatusResolving=" + this.isStatusResolving + ")";
        }

        @Override
        public String getMessage() {
          return this.message;
        }

        @Override
        public boolean isStatusResolving() {
          return this.isStatusResolving;
        }

        /**
         * Combines the fields as hash(message)*31 + flag. For message "a" (hash 97) with
         * isStatusResolving true, this gives 97*31 + 1 = 3008.
         */
        public int hashCode() {
          String message = this.message;

          return (message != null ? message.hashCode() : 0) * 31 + (this.isStatusResolving?1:0);
        }

        public boolean equals(Object obj) {
          if(this != obj) {
            if(obj instanceof ButtonClick) {
              ButtonClick other = (ButtonClick)obj;
              // Both fields must match. A ButtonClick and a CreditCardBind with equal fields are
              // still unequal because of the class check.
              if(Intrinsics.areEqual(this.message, other.message) && this.isStatusResolving == other.isStatusResolving) {
                return true;
              }
            }

            return false;
          } else {
            return true;
          }
        }
      }

      /**
       * Message step that also offers a list of ChatItem choices.
       */
      public static final class PredefinedMessages extends MessageStep {
        public final String message;
        public final List<ChatItem> options;
        public final boolean isStatusResolving;

        /**
         * The message is checked before options, so when both are null the error names message.
         */
        public PredefinedMessages(String message, List<? extends ChatItem> options, boolean isStatusResolving) {
          super(message, isStatusResolving, null);
          if(message == null) {
            Intrinsics.checkNotNullParameter(null, "message");
            throw null;
          } else if(options == null) {
            Intrinsics.checkNotNullParameter(null, "options");
            throw null;
          } else {
            this.message = message;
            // Keeps the caller's list reference as given. Later changes to that list show up here
            // and change equals and hashCode.
            this.options = (List<ChatItem>)options;
            this.isStatusResolving = isStatusResolving;
          }
        }

        public final PredefinedMessages copy(String message, List<? extends ChatItem> options, boolean isStatusResolving) {
          if(message == null) {
            Intrinsics.checkNotNullParameter(null, "message");
            throw null;
          } else if(options == null) {
            Intrinsics.checkNotNullParameter(null, "options");
            throw null;
          } else {
            return new PredefinedMessages(message, options, isStatusResolving);
          }
        }

        public String toString() {
          return "PredefinedMessages(message=" + this.message + ", options=" + this.options + ", isStatusResolving=" + this.isStatusResolving + ")";
        }

        @Override
        public String getMessage() {
          return this.message;
        }

        @Override
        public boolean isStatusResolving() {
          return this.isStatusResolving;
        }

        public int hashCode() {
          String message = this.message;
          int result = (message != null ? message.hashCode() : 0) * 31;
          List<ChatItem> options = this.options;

          // Fields are folded in constructor order: (hash(message)*31 + hash(options))*31 + flag.
          // With message hash 97, an empty list (hash 1) and flag false, this gives (3007 + 1)*31
          // + 0 = 93248.
          return (result + (options != null ? options.hashCode() : 0)) * 31 + (this.isStatusResolving?1:0);
        }

        public boolean equals(Object obj) {
          if(this != obj) {
            if(obj instanceof PredefinedMessages) {
              PredefinedMessages other = (PredefinedMessages)obj;
              // Lists are compared element by element in order, so the same options in another
              // order make two states unequal.
              if(Intrinsics.areEqual(this.message, other.message) && Intrinsics.areEqual(this.options, other.options) && this.isStatusResolving == other.isStatusResolving) {
                return true;
              }
            }

            return false;
          } else {
            return true;
          }
        }
      }

      /**
       * Message step whose extra list may hold only ChatItem.Text entries.
       */
      public static final class ContextButtons extends MessageStep {
        public final String message;
        public final List<ChatItem.Text> messages;
        public final boolean isStatusResolving;

        /**
         * Null checks run on message first, then on messages. The list is stored as passed, so
         * outside changes to it affect equality.
         */
        public ContextButtons(String message, List<ChatItem.Text> messages, boolean isStatusResolving) {
          super(message, isStatusResolving, null);
          if(message == null) {
            Intrinsics.checkNotNullParameter(null, "message");
            throw null;
          } else if(messages == null) {
            Intrinsics.checkNotNullParameter(null, "messages");
            throw null;
          } else {
            this.message = message;
            this.messages = messages;
            this.isStatusResolving = isStatusResolving;
          }
        }

        public final ContextButtons copy(String message, List<ChatItem.Text> messages, boolean isStatusResolving) {
          if(message == null) {
            Intrinsics.checkNotNullParameter(null, "message");
            throw null;
          } else if(messages == null) {
            Intrinsics.checkNotNullParameter(null, "messages");
            throw null;
          } else {
            return new ContextButtons(message, messages, isStatusResolving);
          }
        }

        public String toString() {
          return "ContextButtons(message=" + this.message + ", messages=" + this.messages + ", isStatusResolving=" + this.isStatusResolving + ")";
        }

        @Override
        public String getMessage() {
          return this.message;
        }

        @Override
        public boolean isStatusResolving() {
          return this.isStatusResolving;
        }

        public int hashCode() {
          String message = this.message;
          int result = (message != null ? message.hashCode() : 0) * 31;
          List<ChatItem.Text> messages = this.messages;

          // Same folding as PredefinedMessages, with messages in place of options.
          return (result + (messages != null ? messages.hashCode() : 0)) * 31 + (this.isStatusResolving?1:0);
        }

        public boolean equals(Object obj) {
          if(this != obj) {
            if(obj instanceof ContextButtons) {
              ContextButtons other = (ContextButtons)obj;
              if(Intrinsics.areEqual(this.message, other.message) && Intrinsics.areEqual(this.messages, other.messages) && this.isStatusResolving == other.isStatusResolving) {
                return true;
              }
            }

            return false;
          } else {
            return true;
          }
        }
      }

      /**
       * Message step with no extra data. It is shaped like ButtonClick but is a separate class, so
       * the two never compare equal.
       */
      public static final class CreditCardBind extends MessageStep {
        public final String message;
        public final boolean isStatusResolving;

        public CreditCardBind(String message, boolean isStatusResolving) {
          super(message, isStatusResolving, null);
          if(message == null) {
            Intrinsics.checkNotNullParameter(null, "message");
            throw null;
          } else {
            this.message = message;
            this.isStatusResolving = isStatusResolving;
          }
        }

        public final CreditCardBind copy(String message, boolean isStatusResolving) {
          if(message == null) {
            Intrinsics.checkNotNullParameter(null, "message");
            throw null;
          } else {
            return new CreditCardBind(message, isStatusResolving);
          }
        }

        public String toString() {
          return "CreditCardBind(message=" + this.message + ", isStatusResolving=" + this.isStatusResolving + ")";
        }

        @Override
        public String getMessage() {
          return this.message;
        }

        @Override
        public boolean isStatusResolving() {
          return this.isStatusResolving;
        }

        public int hashCode() {
          String message = this.message;

          // Same formula as ButtonClick, so equal fields give equal hashes across the two classes
          // even though equals keeps them apart.
          return (message != null ? message.hashCode() : 0) * 31 + (this.isStatusResolving?1:0);
        }

        public boolean equals(Object obj) {
          if(this != obj) {
            if(obj instanceof CreditCardBind) {
              CreditCardBind other = (CreditCardBind)obj;
              if(Intrinsics.areEqual(this.message, other.message) && this.isStatusResolving == other.isStatusResolving) {
                return true;
              }
            }

            return false;
          } else {
            return true;
          }
        }
      }

      /**
       * Intermediate base for the upload steps. It adds no data beyond redeclaring the message and
       * the flag.
       */
      public abstract static class Upload extends MessageStep {
        public final String message;
        public final boolean isStatusResolving;

        /**
         * No null checks here; each concrete upload checks its own arguments after this call.
         */
        public Upload(String message, boolean isStatusResolving, DefaultConstructorMarker marker) {
          super(message, isStatusResolving, null);
          this.message = message;
          this.isStatusResolving = isStatusResolving;
        }

        @Override
        public String getMessage() {
          return this.message;
        }

        @Override
        public boolean isStatusResolving() {
          return this.isStatusResolving;
        }

        /**
         * Upload step carrying an ordered list of OnboardingStep pages.
         */
        public static final class PassportUpload extends Upload {
          public final String message;
          public final boolean isStatusResolving;
          public final List<OnboardingStep> pages;


          /**
           * Argument order is message, flag, pages, unlike PredefinedMessages, where the list
           * comes second; copy follows the same order.
           */
          public PassportUpload(String message, boolean isStatusResolving, List<? extends OnboardingStep> pages) {
            super(message, isStatusResolving, null);
            if(message == null) {
              Intrinsics.checkNotNullParameter(null, "message");
              throw null;
            } else if(pages == null) {
              Intrinsics.checkNotNullParameter(null, "pages");
              throw null;
            } else {
              this.message = message;
              this.isStatusResolving = isStatusResolving;
              // The pages list is stored as passed, so later changes to it affect equality and
              // hashing.
              this.pages = (List<OnboardingStep>)pages;
            }
          }

          public final PassportUpload copy(String message, boolean isStatusResolving, List<? extends OnboardingStep> pages) {
            if(message == null) {
              Intrinsics.checkNotNullParameter(null, "message");
              throw null;
            } else if(pages == null) {
              Intrinsics.checkNotNullParameter(null, "pages");
              throw null;
            } else {
              return new PassportUpload(message, isStatusResolving, pages);
            }
          }

          public String toString() {
            return "PassportUpload(message=" + this.message + ", isStatusResolving=" + this.isStatusResolving + ", pages=" + this.pages + ")";
          }

          @Override
          public String getMessage() {
            return this.message;
          }

          @Override
          public boolean isStatusResolving() {
            return this.isStatusResolving;
          }

          public int hashCode() {
            String message = this.message;
            // Folding follows this argument order: (hash(message)*31 + flag)*31 + hash(pages). For
            // message hash 97, flag true and an empty list, this gives (3007 + 1)*31 + 1 = 93249.
            int result = (message != null ? message.hashCode() : 0) * 31 + (this.isStatusResolving?1:0);
            List<OnboardingStep> pages = this.pages;
            return result * 31 + (pages != null ? pages.hashCode() : 0);
          }

          public boolean equals(Object obj) {
            if(this != obj) {
              if(obj instanceof PassportUpload) {
                PassportUpload other = (PassportUpload)obj;
                // Compares message, flag and pages in that order and stops at the first mismatch.
                if(Intrinsics.areEqual(this.message, other.message) && this.isStatusResolving == other.isStatusResolving && Intrinsics.areEqual(this.pages, other.pages)) {
                  return true;
                }
              }

              return false;
            } else {
              return true;
            }
          }
        }

        /**
         * Upload step carrying a list of Side values.
         */
        public static final class LicenseUpload extends Upload {
          public final String message;
          public final boolean isStatusResolving;
          /**
           * Duplicates are allowed and order matters for equality, so [Front, Back] and [Back,
           * Front] are different states.
           */
          public final List<Side> sides;

          /**
           * Null checks run on message, then on sides. The list is kept as passed.
           */
          public LicenseUpload(String message, boolean isStatusResolving, List<? extends Side> sides) {
            super(message, isStatusResolving, null);
            if(message == null) {
              Intrinsics.checkNotNullParameter(null, "message");
              throw null;
            } else if(sides == null) {
              Intrinsics.checkNotNullParameter(null, "sides");
              throw null;
            } else {
              this.message = message;
              this.isStatusResolving = isStatusResolving;
              this.sides = (List<Side>)sides;
            }
          }

          public final LicenseUpload copy(String message, boolean isStatusResolving, List<? extends Side> sides) {
            if(message == null) {
              Intrinsics.checkNotNullParameter(null, "message");
              throw null;
            } else if(sides == null) {
              Intrinsics.checkNotNullParameter(null, "sides");
              throw null;
            } else {
              return new LicenseUpload(message, isStatusResolving, sides);
            }
          }

          public String toString() {
            return "LicenseUpload(message=" + this.message + ", isStatusResolving=" + this.isStatusResolving + ", sides=" + this.sides + ")";
          }

          @Override
          public String getMessage() {
            return this.message;
          }

          @Override
          public boolean isStatusResolving() {
            return this.isStatusResolving;
          }

          public int hashCode() {
            String message = this.message;
            // Same shape as the PassportUpload hash, with sides in place of pages.
            int result = (message != null ? message.hashCode() : 0) * 31 + (this.isStatusResolving?1:0);
            List<Side> sides = this.sides;

            return result * 31 + (sides != null ? sides.hashCode() : 0);
          }

          public boolean equals(Object obj) {
            if(this != obj) {
              if(obj instanceof LicenseUpload) {
                LicenseUpload other = (LicenseUpload)obj;
                if(Intrinsics.areEqual(this.message, other.message) && this.isStatusResolving == other.isStatusResolving && Intrinsics.areEqual(this.sides, other.sides)) {
                  return true;
                }
              }

              return false;
            } else {
              return true;
            }
          }
        }

        /**
         * Upload step holding only a message and the flag.
         */
        public static final class SelfieUpload extends Upload {
          public final String message;
          public final boolean isStatusResolving;

          public SelfieUpload(String message, boolean isStatusResolving) {
            super(message, isStatusResolving, null);
            if(message == null) {
              Intrinsics.checkNotNullParameter(null, "message");
              throw null;
            } else {
              this.message = message;
              this.isStatusResolving = isStatusResolving;
            }
          }

          public final SelfieUpload copy(String message, boolean isStatusResolving) {
            if(message == null) {
              Intrinsics.checkNotNullParameter(null, "message");
              throw null;
            } else {
              return new SelfieUpload(message, isStatusResolving);
            }
          }

          public String toString() {
            return "SelfieUpload(message=" + this.message + ", isStatusResolving=" + this.isStatusResolving + ")";
          }

          @Override
          public String getMessage() {
            return this.message;
          }

          @Override
          public boolean isStatusResolving() {
            return this.isStatusResolving;
          }

          public int hashCode() {
            String message = this.message;

            // hash(message)*31 + flag, the same formula ButtonClick and CreditCardBind use.
            return (message != null ? message.hashCode() : 0) * 31 + (this.isStatusResolving?1:0);
          }

          public boolean equals(Object obj) {
            if(this != obj) {
              if(obj instanceof SelfieUpload) {
                SelfieUpload other = (SelfieUpload)obj;
                if(Intrinsics.areEqual(this.message, other.message) && this.isStatusResolving == other.isStatusResolving) {
                  return true;
                }
              }

              return false;
            } else {
              return true;
            }
          }
        }
      }
    }
  }

}
