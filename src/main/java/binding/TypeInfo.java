/*
 * Splits a reflective type into its raw class and its type arguments; Binding takes its owning
 * class from rawClass.
 */
package binding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public class TypeInfo {

  public final Type type;
  public final Class rawClass;
  public final Type[] typeArgs;

  public TypeInfo(Type type) {
    this.type = type;
    if (type instanceof ParameterizedType) {
      final ParameterizedType pType = (ParameterizedType) type;
      this.rawClass = (Class) pType.getRawType();
      this.typeArgs = pType.getActualTypeArguments();
    } else if (type instanceof WildcardType) {
      this.rawClass = Object.class;
      this.typeArgs = new Type[0];
    } else {
      this.rawClass = (Class) type;
      this.typeArgs = new Type[0];
    }
  }
}
