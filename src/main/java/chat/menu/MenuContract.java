/*
 * Defines the menu entries that ChatPresenter builds and ChatView shows as dialog buttons. Support
 * and FAQ items carry a Uri and compare by it, so two items with equal URLs, or both null, are
 * equal and have the same hash. A null URL hashes to 0. LogoutItem has no equality of its own, and
 * the menu code always compares it with INSTANCE, so only that singleton is recognised.
 */
package chat.menu;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public interface MenuContract {

    abstract class MenuItem {
        public MenuItem() { super(); }

        public static final class SupportItem extends MenuItem {
            public final Uri supportUrl;

            public SupportItem(Uri supportUrl) {
                this.supportUrl = supportUrl;
            }

            @Override public boolean equals(Object other) {
                if (this == other) return true;
                return (other instanceof SupportItem) &&
                        Intrinsics.areEqual(supportUrl, ((SupportItem) other).supportUrl);
            }

            @Override public int hashCode() {
                final Uri supportUrl = this.supportUrl;
                return supportUrl != null ? supportUrl.hashCode() : 0;
            }

            /**
             * Gives text such as Support(supportUrl=<uri>), and FaqItem uses the Faq(faqUrl=<uri>)
             * form.
             */
            @Override public String toString() {
                return new StringBuilder("Support(supportUrl=").append(supportUrl).append(")").toString();
            }
        }


        public static final class FaqItem extends MenuItem {
            public final Uri faqUrl;

            public FaqItem(Uri faqUrl) {
                this.faqUrl = faqUrl;
            }

            @Override public boolean equals(Object o) {
                return this == o || (o instanceof FaqItem) &&
                        Intrinsics.areEqual(faqUrl, ((FaqItem) o).faqUrl);
            }

            @Override public int hashCode() {
                Uri uri = this.faqUrl;
                return uri != null ? uri.hashCode() : 0;
            }

            @Override
            public String toString() {
                StringBuilder builder = new StringBuilder("Faq(faqUrl=");
                builder.append(this.faqUrl);
                builder.append(")");
                return builder.toString();
            }
        }

        public static final class LogoutItem extends MenuItem {
            /**
             * The one logout value that ChatPresenter puts in the menu.
             */
            public static final LogoutItem INSTANCE = new LogoutItem();
            public LogoutItem() { super(); }
        }
    }
}
