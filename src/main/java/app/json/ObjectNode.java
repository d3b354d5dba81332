/*
 * Object node over a ready map of child nodes. get looks up one key per path step and hands the
 * rest of the path to the child, while wildcard keys apply it to every child. writeTo emits the
 * map as an object by recursing into each child's writeTo.
 */
package app.json;

import app.json.RequestState;
import app.json.output.MapScreen;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Object node backed by a map of already built child nodes.
 */
public class ObjectNode extends BenefitsModel {

  public final Map<String, BenefitsModel> children;

  public ObjectNode(Map<String, BenefitsModel> children) {
    this.children = children;
  }

  @Override
  public RequestState getType() {
    return RequestState.OBJECT;
  }

  @Override
  public Object getValue() {
    return children;
  }

  @Override
  public BenefitsModel get(Object[] keys, int index) {
    if (index == keys.length) return this;
    Object key = keys[index];
    BenefitsModel model;
    if (isWildcard(key)) {
      Map<String, BenefitsModel> nodeMap = new HashMap<>();
      for (Map.Entry<String, BenefitsModel> e : children.entrySet()) {
        model = e.getValue().get(keys, index + 1);
        if (model.getType() != RequestState.INVALID) nodeMap.put(e.getKey(), model);
      }
      return new ObjectNode(nodeMap);
    }
    BenefitsModel child = children.get(key);
    // A missing key returns a LazyPath carrying the keys, the index where lookup stopped, and this
    // map, rather than null.
    if (child == null) return new LazyPath(keys, index, children);
    return child.get(keys, index + 1);
  }

  @Override
  public void writeTo(MapScreen w) throws IOException {
    w.writeObjectStart();
    boolean writeComma = false;
    for (Map.Entry<String, BenefitsModel> e : children.entrySet()) {
      // A separator goes before every entry except the first. An empty map writes only the start
      // and end calls, and a single entry gets no separator.
      if (writeComma) w.writeMore();
      else writeComma = true;
      w.writeObjectField(e.getKey());
      e.getValue().writeTo(w);
    }
    w.writeObjectEnd();
  }

  @Override
  public String toString() {
    // Serializes through MapScreen, passing this node itself as the value.
    return MapScreen.serialize(this);
  }
}
