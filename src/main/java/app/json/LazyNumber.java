/*
 * Number node that reads its bytes as a long with a pooled JsonDecoder on the first getValue call
 * and caches the result. A separate loaded flag is needed because any long, including zero, can be
 * the cached value.
 */
package app.json;

import app.json.JsonDecoder;
import app.json.MediaRow;
import app.json.RequestState;
import app.json.binding.BindingException;

import java.io.IOException;

/**
 * Number node whose value is decoded from the raw bytes on first access.
 */
public class LazyNumber extends LazyNode {

    public boolean loaded;
    public long value;

    public LazyNumber(byte[] data, int pos, int end) {
        super(data, pos, end);
    }

    @Override
    public RequestState getType() {
        return RequestState.NUMBER;
    }

    @Override
    public Object getValue() {
        // A failed read throws BindingException and leaves loaded false, so the next call reads
        // again.
        if (!loaded) {
            JsonDecoder p = parse();
            try {
                value = p.readLong();
            } catch (IOException e) {
                throw new BindingException(e);
            } finally {
                MediaRow.release(p);
            }
            loaded = true;
        }
        return value;
    }
}
