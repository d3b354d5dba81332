/*
 * Node holding an already decoded String. getValue and toString return it directly, and writeTo
 * passes it to the writer's writeString rather than writing raw bytes.
 */
package app.json;

import app.json.RequestState;
import app.json.output.MapScreen;

import java.io.IOException;

public class StringNode extends BenefitsModel {

  public String value;

  public StringNode(String value) {
    this.value = value;
  }

  @Override
  public RequestState getType() {
    return RequestState.STRING;
  }

  @Override
  public Object getValue() {
    return value;
  }

  @Override
  public void writeTo(MapScreen w) throws IOException {
    w.writeString(value);
  }

  @Override
  public String toString() {
    return value;
  }
}
