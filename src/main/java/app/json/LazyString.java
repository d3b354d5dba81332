/*
 * String node that decodes its bytes with a pooled JsonDecoder on the first getValue or toString
 * call and caches the result. A null value marks a node that is not yet decoded.
 */
package app.json;

import app.json.JsonDecoder;
import app.json.MediaRow;
import app.json.RequestState;
import app.json.binding.BindingException;

import java.io.IOException;

/**
 * String node whose value is decoded from the raw bytes on first access.
 */
public class LazyString extends LazyNode {

	public String value;

	public LazyString(byte[] data, int pos, int end) {
		super(data, pos, end);
	}

	@Override
	public RequestState getType() {
		return RequestState.STRING;
	}

	@Override
	public Object getValue() {
		materialize();
		return value;
	}

	@Override
	public String toString() {
		materialize();
		return value;
	}

	public final void materialize() {
		// A read failure throws BindingException and leaves value null, so a later call decodes
		// again.
		if (value == null) {
			JsonDecoder p = parse();
			try {
				value = p.readString();
			} catch (IOException io) {
				throw new BindingException();
			} finally {
				MediaRow.release(p);
			}
		}
	}
}
