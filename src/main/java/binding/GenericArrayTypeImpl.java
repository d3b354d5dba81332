/*
 * Represents an array type whose component is generic, such as T[] once T is resolved. Equality
 * and hash depend only on the component type, so it equals any GenericArrayType with an equal
 * component.
 */
package binding;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Objects;

/** A generic array type rebuilt with a resolved component type (Binding.resolveType). */
public final class GenericArrayTypeImpl implements GenericArrayType {
  private final Type genericComponentType;

  public GenericArrayTypeImpl(Type genericComponentType) {
    this.genericComponentType = genericComponentType;
  }

  @Override
  public Type getGenericComponentType() {
    return genericComponentType;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof GenericArrayType
        && Objects.equals(genericComponentType, ((GenericArrayType) o).getGenericComponentType());
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(genericComponentType);
  }

  @Override
  public String toString() {
    // Example: a component of List<String> prints as java.util.List<java.lang.String>[].
    return genericComponentType.getTypeName() + "[]";
  }
}
