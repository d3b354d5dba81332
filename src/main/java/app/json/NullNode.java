/*
 * JSON null node shared through INSTANCE. It reports NULL, returns a Java null from getValue,
 * writes through the writer's writeNull, and prints as the text null.
 */
package app.json;

import app.json.RequestState;
import app.json.output.MapScreen;

import java.io.IOException;

public class NullNode extends BenefitsModel {

  public static final NullNode INSTANCE = new NullNode();

  @Override
  public RequestState getType() {
    return RequestState.NULL;
  }

  @Override
  public Object getValue() {
    return null;
  }

  @Override
  public void writeTo(MapScreen container) throws IOException {
    container.writeNull();
  }

  @Override
  public String toString() {
    return "null";
  }
}
