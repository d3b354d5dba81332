package com.yandex.strannik.internal.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the sign-in SDK's ClientInfo (the maker's class, missing from the checkout): an OAuth
// client as the backend describes it (for the consent screen: title, icon, requested scopes), or
// just the id of the app's own client.
public final class ClientInfo implements Parcelable {
    public static final Parcelable.Creator<ClientInfo> CREATOR = new Parcelable.Creator<ClientInfo>() {
        @Override
        public ClientInfo createFromParcel(Parcel in) {
            String clientId = in.readString();
            String requestId = in.readString();
            String title = in.readString();
            String iconUrl = in.readString();
            int count = in.readInt();
            List<ClientScope> scopes = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                String key = in.readString();
                List<String> features = new ArrayList<>();
                in.readStringList(features);
                scopes.add(new ClientScope(key, features));
            }
            ClientInfo info = new ClientInfo(requestId, title, iconUrl, scopes);
            return clientId == null ? info : info.withClientId(clientId);
        }

        @Override
        public ClientInfo[] newArray(int size) {
            return new ClientInfo[size];
        }
    };

    public final String clientId;
    public final String requestId;
    public final String title;
    public final String iconUrl;
    public final List<ClientScope> scopes;

    private ClientInfo(String clientId, String requestId, String title, String iconUrl, List<ClientScope> scopes) {
        this.clientId = clientId;
        this.requestId = requestId;
        this.title = title;
        this.iconUrl = iconUrl;
        this.scopes = scopes;
    }

    public ClientInfo(String requestId, String title, String iconUrl, List<ClientScope> scopes) {
        this(null, requestId, title, iconUrl, scopes);
    }

    public ClientInfo(String clientId) {
        this(clientId, null, null, null, new ArrayList<ClientScope>());
    }

    ClientInfo withClientId(String id) {
        return new ClientInfo(id, requestId, title, iconUrl, scopes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(clientId);
        parcel.writeString(requestId);
        parcel.writeString(title);
        parcel.writeString(iconUrl);
        parcel.writeInt(scopes.size());
        for (ClientScope scope : scopes) {
            parcel.writeString(scope.key);
            parcel.writeStringList(scope.features);
        }
    }

    /** A group of permissions the client asks for. */
    public static final class ClientScope {
        public final String key;
        public final List<String> features;

        public ClientScope(String key, List<String> features) {
            this.key = key;
            this.features = features;
        }
    }
}
