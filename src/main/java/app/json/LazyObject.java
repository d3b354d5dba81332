/*
 * Object node over an existing Map whose values are wrapped into nodes by ViewUtilsKt.wrap only
 * when reached. children caches the wrapped nodes: get wraps source entries until the requested
 * key appears, and materialize wraps every remaining one. writeTo and toString serialize source
 * directly while children is still null.
 */
package app.json;

import app.json.RequestState;
import app.json.output.MapScreen;
import app.ui.util.ViewUtilsKt;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Object node over a plain map; the map's values are wrapped as nodes when first needed.
 */
@SuppressWarnings("unchecked")
public class LazyObject extends BenefitsModel {
  /**
   * Map with String keys whose values are wrapped on demand.
   */
  public final Map source;
  /**
   * Wrapped nodes by key. It is null until the first lookup or materialize call, and it may hold
   * only some of source's keys until materialize runs.
   */
  public Map<String, BenefitsModel> children;

  public LazyObject(Map source) {
    this.source = source;
  }

  @Override
  public RequestState getType() {
    return RequestState.OBJECT;
  }

  @Override
  public Object getValue() {
    materialize();
    return children;
  }

  @Override
  public BenefitsModel get(Object[] keys, int index) {
    if (index == keys.length) return this;
    Object key = keys[index];
    BenefitsModel model;
    // A wildcard path needs every entry: all entries are wrapped, the remaining path is applied to
    // each one, and INVALID results are left out of the returned ObjectNode.
    if (isWildcard(key)) {
      materialize();
      Map<String, BenefitsModel> nodeMap = new HashMap<>();
      for (Map.Entry<String, BenefitsModel> e : children.entrySet()) {
        model = e.getValue().get(keys, index + 1);
        if (model.getType() != RequestState.INVALID) nodeMap.put(e.getKey(), model);
      }
      return new ObjectNode(nodeMap);
    } else {
      if (children == null) children = new HashMap<>();
      BenefitsModel child = children.get(key);
      if (child == null) {
        // Wrap the source entries one by one, caching each, until the requested key turns up.
        String k;
        boolean found = false;
        Set<Map.Entry<String, Object>> entries = (Set<Map.Entry<String, Object>>) source.entrySet();
        int codeLookFor = key.hashCode();
        // Walks source in its own iteration order, skips keys already cached, and stops at the
        // first match by hash code, then equals. Entries passed over stay cached. Example: with
        // source {a, b, c} and nothing cached, a lookup of b wraps a and b and leaves c for later.
        for (Map.Entry<String, Object> e : entries) {
          k = e.getKey();
          if (!children.containsKey(k)) {
            child = ViewUtilsKt.wrap(e.getValue());
            children.put(k, child);
            if (codeLookFor == k.hashCode() && key.equals(k)) {
              found = true;
              break;
            }
          }
        }
        // A key absent from source yields a LazyPath over the key and source instead of null, and
        // that path then receives the next key.
        if (!found) child = new LazyPath(key, source);
      }
      if (child != null) return child.get(keys, index + 1);
    }
    materialize();
    return new LazyPath(keys, index, children);
  }

  @Override
  public void writeTo(MapScreen w) throws IOException {
    // With nothing cached, the source map is written as is. Once any child exists, the remaining
    // entries are wrapped and the node map is written instead.
    if (children == null) {
      w.writeObject(source);
    } else {
      materialize();
      w.writeObject(children);
    }
  }

  @Override
  public String toString() {
    if (children == null) {
      return MapScreen.serialize(source);
    }
    materialize();
    return MapScreen.serialize(children);
  }

  public final void materialize() {
    // Keys already in children keep their existing node, so repeated calls wrap only entries not
    // yet seen.
    if (children == null) children = new HashMap<>();
    Set<Map.Entry<String, Object>> entries = (Set<Map.Entry<String, Object>>) source.entrySet();
    for (Map.Entry<String, Object> e : entries) {
      String k = e.getKey();
      if (!children.containsKey(k)) {
        BenefitsModel child = ViewUtilsKt.wrap(e.getValue());
        children.put(k, child);
      }
    }
  }
}
