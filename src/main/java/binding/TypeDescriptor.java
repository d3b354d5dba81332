package binding;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A type as the bindings key it: the full generic name, and the name of its raw class. One
 * descriptor per type.
 */
public final class TypeDescriptor {
  private static final Map<Type, TypeDescriptor> cache = new ConcurrentHashMap<>();

  public final Type type;
  public final Class rawClass;

  private TypeDescriptor(Type type) {
    this.type = type;
    this.rawClass = new TypeInfo(type).rawClass;
  }

  public static TypeDescriptor of(Type type) {
    TypeDescriptor descriptor = cache.get(type);
    if (descriptor == null) {
      descriptor = new TypeDescriptor(type);
      TypeDescriptor earlier = cache.putIfAbsent(type, descriptor);
      if (earlier != null) {
        descriptor = earlier;
      }
    }
    return descriptor;
  }

  /** The full type, type arguments included. */
  public String key() {
    return type.getTypeName();
  }

  /** The raw class only. */
  public String rawKey() {
    return rawClass.getName();
  }
}
