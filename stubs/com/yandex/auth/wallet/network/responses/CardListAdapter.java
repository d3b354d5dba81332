// Stand-in for the card wallet SDK's Gson adapter of the card list in list_payment_methods, missing from
// this checkout: the list is a JSON array of card objects (the fields of cards.CardData).
package com.yandex.auth.wallet.network.responses;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.yandex.auth.wallet.api.Card;
import com.yandex.auth.wallet.cards.CardList;

import java.io.IOException;

public class CardListAdapter extends TypeAdapter<CardList> {
    @Override
    public void write(JsonWriter out, CardList value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginArray();
        for (Card card : value.cards) {
            out.beginObject();
            out.name("currency").value(card.currency);
            out.name("id").value(card.id);
            out.name("name").value(card.name);
            out.name("number").value(card.number);
            out.name("system").value(card.system);
            out.name("proto").value(card.type);
            out.endObject();
        }
        out.endArray();
    }

    @Override
    public CardList read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        CardList.CardListBuilder builder = new CardList.CardListBuilder();
        in.beginArray();
        while (in.hasNext()) {
            String currency = null, id = null, name = null, number = null, system = null, proto = null;
            in.beginObject();
            while (in.hasNext()) {
                String key = in.nextName();
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (key) {
                    case "currency": currency = in.nextString(); break;
                    case "id": id = in.nextString(); break;
                    case "name": name = in.nextString(); break;
                    case "number": number = in.nextString(); break;
                    case "system": system = in.nextString(); break;
                    case "proto": proto = in.nextString(); break;
                    default: in.skipValue(); break;
                }
            }
            in.endObject();
            builder.cards.add(new Card(currency, id, name, number, system, proto));
        }
        in.endArray();
        return new CardList(builder);
    }
}
