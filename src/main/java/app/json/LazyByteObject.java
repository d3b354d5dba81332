/*
 * JSON object node over a byte range of a larger buffer that decodes its entries incrementally.
 * The position field records progress: start means nothing has been decoded, end means parsedMap
 * is complete, and anything in between means parsedMap holds a prefix. get decodes only up to the
 * requested key, and materialize decodes the rest. writeTo and toString use the raw bytes while
 * nothing is decoded. Each decode borrows a JsonDecoder from MediaRow.obtain and returns it in a
 * finally block.
 */
package app.json;

import app.json.JsonDecoder;
import app.json.JsonScanner;
import app.json.MediaRow;
import app.json.RequestState;
import app.json.binding.BindingException;
import app.json.binding.TypeReference;
import app.json.output.MapScreen;
import app.ui.util.ViewUtilsKt;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Object node over raw JSON bytes. Entries are decoded only as far as a lookup needs them;
 * the remainder is decoded when the whole map is required.
 */
public class LazyByteObject extends LazyNode {

  /**
   * Entries decoded so far; null until the first lookup or materialize call.
   */
  public Map<String, BenefitsModel> parsedMap;
  /**
   * Byte offset where decoding resumes. It moves from start toward end and reaches end once every
   * entry is in parsedMap or readObjectStart returns false.
   */
  public int position;
  /**
   * Type token that writeTo uses to serialize parsedMap once decoding has begun.
   */
  public static final TypeReference<Map<String, BenefitsModel>> MAP_TYPE = new TypeReference<Map<String, BenefitsModel>>() { };

  public LazyByteObject(byte[] data, int pos, int end) {
    super(data, pos, end);
    position = pos;
  }

  @Override
  public RequestState getType() {
    return RequestState.OBJECT;
  }

  @Override
  public Object getValue() {
    materialize();
    return parsedMap;
  }

  @Override
  @SuppressWarnings("unchecked")
  public BenefitsModel get(Object[] keys, int index) {
    // When every key has been consumed, the path ends at this node, so the node itself is
    // returned.
    if (index == keys.length) return this;
    Object key = keys[index];
    BenefitsModel model;
    // A wildcard key needs every entry, so the whole object is decoded and the remaining path is
    // applied to each child. Children whose result is INVALID are dropped, and the matches come
    // back in a new ObjectNode keyed by entry name.
    if (isWildcard(key)) {
      materialize();
      Map<String, BenefitsModel> nodeMap = new HashMap<>();
      for (Map.Entry<String, BenefitsModel> e : parsedMap.entrySet()) {
        model = e.getValue().get(keys, index + 1);
        if (model.getType() != RequestState.INVALID) nodeMap.put(e.getKey(), model);
      }
      return new ObjectNode(nodeMap);
    }
    BenefitsModel child;
    // Fully decoded, so the answer is a plain map lookup and no bytes are read.
    if (position == end) {
      child = parsedMap.get(key);
    } else {
      if (parsedMap == null) parsedMap = new HashMap<>(4);
      child = parsedMap.get(key);
      if (child == null) {
        // Decode further entries until the requested key is found or the object ends.
        boolean found = false;
        JsonDecoder p = MediaRow.obtain();
        try {
          p.reset(data, position, end);

          // Handle first entry if any...
          String k;
          // At start, the decoder stands before the opening of the object, so readObjectStart must
          // run and the first entry has no preceding comma. If it returns false, position jumps to
          // end and no entry is read.
          if (position == start) {
            if (ViewUtilsKt.readObjectStart(p)) {
              k = ViewUtilsKt.readFieldName(p);
              child = p.readNode();
              parsedMap.put(k, child);
              // Comparing hash codes first rejects most keys before equals runs. On a match,
              // position is set to the decoder's head so the next lookup resumes after this entry.
              // Non-matching entries decoded on the way stay in parsedMap.
              if (k.hashCode() == key.hashCode() && k.equals(key)) {
                position = p.head;
                found = true;
              }
            } else {
              position = end;
            }
          }

          // Process the rest...
          if (!found && position != end) {
            // Each later entry must follow a comma; any other token ends the scan and sets
            // position to end. Example: for {"a":1,"b":2,"c":3}, after a has been decoded, a
            // lookup of b reads the comma, decodes b, and stops just after 2, leaving c undecoded.
            do {
              if (JsonScanner.nextToken(p) != ',') {
                position = end;
                break;
              }
              k = ViewUtilsKt.readFieldName(p);
              child = p.readNode();
              parsedMap.put(k, child);
              if (k.hashCode() == key.hashCode() && k.equals(key)) {
                position = p.head;
                found = true;
              }
            } while (!found);
          }
        } catch (IOException e) {
          throw new BindingException(e);
        } finally {
          MediaRow.release(p);
        }
        // When the key was not found, child may still hold the last decoded entry, so it is
        // cleared to null here.
        if (!found) child = null;
      }
    }
    // A found child continues the path with the next key. A missing key forces full decoding and
    // returns a LazyPath built from the keys, the index and the complete map.
    if (child != null) return child.get(keys, index + 1);
    materialize();
    return new LazyPath(keys, index, parsedMap);
  }

  @Override
  public void writeTo(MapScreen w) throws IOException {
    int pos = position;
    // While nothing is decoded, the original bytes are copied unchanged. Once any entry is
    // decoded, the rest are decoded too, and the map is written through MAP_TYPE.
    if (pos == start) {
      w.write(data, start, end - start);
    } else {
      materialize();
      w.writeWithType(MAP_TYPE, parsedMap);
    }
  }

  @Override
  public String toString() {
    // Same split as writeTo: undecoded text comes from the base class, and otherwise the completed
    // map is serialized.
    if (position == start) {
      return super.toString();
    }
    materialize();
    return MapScreen.serialize(parsedMap);
  }

  public final void materialize() {
    // Returns at once when already complete, so repeated calls do no decoding.
    if (position == end) return;
    if (parsedMap == null) parsedMap = new HashMap<>(4);

    JsonDecoder p = MediaRow.obtain();
    try {
      p.reset(data, position, end);

      // Handle first entry if any...
      if (position == start) {
        if (ViewUtilsKt.readObjectStart(p)) {
          String k = ViewUtilsKt.readFieldName(p);
          parsedMap.put(k, p.readNode());
        } else {
          position = end;
          return;
        }
      }

      // Process the rest...
      while (JsonScanner.nextToken(p) == ',') {
        String k = ViewUtilsKt.readFieldName(p);
        parsedMap.put(k, p.readNode());
      }
      position = end;
    } catch (IOException e) {
      throw new BindingException(e);
    } finally {
      MediaRow.release(p);
    }
  }
}
