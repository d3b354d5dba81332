/*
 * Immutable data from a push about an account event. It is built from the push payload Bundle and
 * passed between components as a Parcelable. fromBundle parses the raw strings, turning the
 * timestamp into milliseconds and the uid into a long. The Parcel constructor and writeToParcel
 * must keep the same field order.
 */
package com.yandex.strannik.internal.push;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class PushMessage implements Parcelable {
    public static final Creator<PushMessage> CREATOR = new Creator<PushMessage>() {
        @Override
        public final PushMessage createFromParcel(Parcel parcel) {
            return new PushMessage(parcel);
        }

        @Override
        public final PushMessage[] newArray(int i) {
            return new PushMessage[i];
        }
    };
    public final String browserName;
    public final String event;
    public final String ip;
    public final String location;
    public final String mapUrl;
    public final String pushId;
    public final String service;
    public final long timestamp;
    public final long uid;

    /**
     * Reads fields in exactly the order writeToParcel writes them: six strings, then the two
     * longs, then pushId. Changing one side without the other shifts every later field.
     */
    public PushMessage(Parcel parcel) {
        this.event = parcel.readString();
        this.service = parcel.readString();
        this.browserName = parcel.readString();
        this.ip = parcel.readString();
        this.location = parcel.readString();
        this.mapUrl = parcel.readString();
        this.timestamp = parcel.readLong();
        this.uid = parcel.readLong();
        this.pushId = parcel.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public PushMessage(String event, String service, String browserName, String ip, String location, String mapUrl, long timestamp, long uid, String pushId) {
        this.event = event;
        this.service = service;
        this.browserName = browserName;
        this.ip = ip;
        this.location = location;
        this.mapUrl = mapUrl;
        this.timestamp = timestamp;
        this.uid = uid;
        this.pushId = pushId;
    }

    public static PushMessage fromBundle(Bundle bundle) {
        // The payload timestamp is in seconds, so "1500" becomes 1500000 ms. A missing or
        // non-numeric timestamp throws NumberFormatException from parseLong, and so does a bad
        // uid.
        long timestamp = Long.parseLong(bundle.getString("timestamp")) * 1000L;
        String event = bundle.getString("am_event");
        // event is the only string that must be present; a missing am_event fails here, while the
        // other strings may stay null.
        kotlin.jvm.internal.Intrinsics.checkNotNull(event);
        return new PushMessage(event, bundle.getString("am_service"), bundle.getString("browser_name"), bundle.getString("ip"), bundle.getString("location"), bundle.getString("map_url"), timestamp, Long.parseLong(bundle.getString("uid")), bundle.getString("push_id"));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.event);
        parcel.writeString(this.service);
        parcel.writeString(this.browserName);
        parcel.writeString(this.ip);
        parcel.writeString(this.location);
        parcel.writeString(this.mapUrl);
        parcel.writeLong(this.timestamp);
        parcel.writeLong(this.uid);
        parcel.writeString(this.pushId);
    }
}
