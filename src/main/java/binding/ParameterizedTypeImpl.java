/*
 * Holds a generic type with its type arguments, such as Map<K, V> once K and V are resolved, in
 * the shape reflection's ParameterizedType uses. The argument array is copied on the way in and on
 * the way out, so nobody holding either array can change a built instance. Equality compares the
 * raw type, owner and arguments against any ParameterizedType implementation. The hash is the XOR
 * of the three parts' hashes.
 */
package binding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

/** A parameterized type rebuilt with resolved type arguments (Binding.resolveType). */
public final class ParameterizedTypeImpl implements ParameterizedType {
  private final Type[] actualTypeArguments;
  private final Type ownerType;
  private final Type rawType;

  public ParameterizedTypeImpl(Type[] actualTypeArguments, Type ownerType, Type rawType) {
    this.actualTypeArguments = actualTypeArguments.clone();
    this.ownerType = ownerType;
    this.rawType = rawType;
  }

  @Override
  public Type[] getActualTypeArguments() {
    return actualTypeArguments.clone();
  }

  @Override
  public Type getOwnerType() {
    return ownerType;
  }

  @Override
  public Type getRawType() {
    return rawType;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof ParameterizedType)) return false;
    ParameterizedType other = (ParameterizedType) o;
    return Objects.equals(rawType, other.getRawType())
        && Objects.equals(ownerType, other.getOwnerType())
        && Arrays.equals(actualTypeArguments, other.getActualTypeArguments());
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(actualTypeArguments) ^ Objects.hashCode(ownerType) ^ Objects.hashCode(rawType);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(rawType.getTypeName());
    // The owner type is never printed. With no arguments only the raw name prints; Map with String
    // and Integer arguments gives java.util.Map<java.lang.String, java.lang.Integer>.
    if (actualTypeArguments.length > 0) {
      sb.append('<');
      for (int i = 0; i < actualTypeArguments.length; i++) {
        if (i > 0) sb.append(", ");
        sb.append(actualTypeArguments[i].getTypeName());
      }
      sb.append('>');
    }
    return sb.toString();
  }
}
