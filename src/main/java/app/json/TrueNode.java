/*
 * Boolean true node shared through INSTANCE. getValue gives Boolean.TRUE, toString gives the text
 * true, and writeTo sends four fixed bytes in a single writeRaw call.
 */
package app.json;

import app.json.RequestState;
import app.json.output.MapScreen;

import java.io.IOException;

public class TrueNode extends BenefitsModel {

  public static final TrueNode INSTANCE = new TrueNode();

  @Override
  public RequestState getType() {
    return RequestState.BOOLEAN;
  }

  @Override
  public Object getValue() {
    return Boolean.TRUE;
  }

  @Override
  public void writeTo(MapScreen w) throws IOException {
    w.writeRaw((byte) 116, (byte) 114, (byte) 117, (byte) 101);
  }

  @Override
  public String toString() {
    return "true";
  }
}
