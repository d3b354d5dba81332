/*
 * Value object for one broadcast about account actions. toIntent turns it into an Intent whose
 * action is the announcement action, carrying reason, sender and created as extras. equals,
 * hashCode and toString cover all six fields, including received and speed, which never go into
 * the intent.
 */
package com.yandex.strannik.internal.core.announcing;

import android.content.Intent;

/**
 * Class for help of sending data about actions with accounts to other applications.
 */
public final class Announcement {

    /**
     * Extra keys under which toIntent stores reason, sender and created; receivers read the extras
     * by these keys.
     */
    public final static String KEY_REASON = "com.yandex.strannik.reason";
    public final static String KEY_SENDER = "com.yandex.strannik.sender";
    public final static String KEY_CREATED = "com.yandex.strannik.created";

    /**
     * Action of announcement, used as the intent action.
     */
    public final String action;
    public final String reason;
    public final String sender;
    public final long created;
    public final long received;
    public final long speed;

    public Announcement(String action, String reason, String sender, long created, long received, long speed) {
        this.action = action;
        this.reason = reason;
        this.sender = sender;
        this.created = created;
        this.received = received;
        this.speed = speed;
    }

    /**
     * Only three extras are written; received and speed stay out, so they can't be read back from
     * the intent.
     */
    public final Intent toIntent() {
        Intent intent = new Intent(action);
        intent.putExtra(KEY_REASON, reason);
        intent.putExtra(KEY_SENDER, sender);
        intent.putExtra(KEY_CREATED, created);
        return intent;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Announcement that = (Announcement) o;

        if (created != that.created) {
            return false;
        }
        if (received != that.received) {
            return false;
        }
        if (speed != that.speed) {
            return false;
        }
        // Action is treated as non-null here and in hashCode, while reason and sender may be null
        // and compare equal when both are null.
        if (!action.equals(that.action)) {
            return false;
        }
        if (reason != null ? !reason.equals(that.reason) : that.reason != null) {
            return false;
        }
        return !(sender != null ? !sender.equals(that.sender) : that.sender != null);

    }

    @Override
    public final int hashCode() {
        int result = action.hashCode();
        result = 31 * result + (reason != null ? reason.hashCode() : 0);
        result = 31 * result + (sender != null ? sender.hashCode() : 0);
        // Folds each long into an int by XOR of its high and low 32 bits; for example created =
        // 1L<<32 gives 1 ^ 0 = 1.
        result = 31 * result + (int) (created ^ (created >>> 32));
        result = 31 * result + (int) (received ^ (received >>> 32));
        result = 31 * result + (int) (speed ^ (speed >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(Announcement.class.getSimpleName()).append('{');
        sb.append("action='").append(action).append('\'');
        sb.append(", reason='").append(reason).append('\'');
        sb.append(", sender='").append(sender).append('\'');
        sb.append(", created=").append(created);
        sb.append(", received=").append(received);
        sb.append(", speed=").append(speed);
        sb.append('}');
        return sb.toString();
    }
}
