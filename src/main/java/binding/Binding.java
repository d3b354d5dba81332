/*
 * Describes one named property of a source type: its owning class, its value type with generic
 * variables resolved, the field, method or index it maps to, its flags, and the converter, wrapper
 * and adapter for its value. The constructor resolves the declared type once against the variable
 * map. key and rawKey join the name with the source type's descriptor keys.
 */
package binding;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Map;

public class Binding {

  public final Class clazz;
  public final TypeDescriptor sourceTypeInfo;

  public Type valueType;
  public TypeDescriptor valueTypeInfo;

  public String name;
  public String aliases[];
  public String labels[];

  public long offset;

  public Field field;
  public Method method;
  public int index;
  public Annotation[] annotations;

  public boolean required;
  public boolean cached;
  public boolean lenient;
  public boolean readable = true;
  public boolean writable = true;
  public boolean nullable;

  public Converter converter;
  public Wrapper wrapper;
  public Presenter adapter;

  public Binding(TypeInfo byType, Map<String, Type> variables, Type variableType) {
    this.clazz = byType.rawClass;
    this.sourceTypeInfo = TypeDescriptor.of(byType.type);
    this.valueType = resolveType(variables, variableType);
    this.valueTypeInfo = TypeDescriptor.of(valueType);
  }

  public static Type resolveType(Map<String, Type> variables, Type type) {
    if (type instanceof TypeVariable) {
      return resolveVariable(variables, (TypeVariable) type);
    } else if (type instanceof ParameterizedType) {
      ParameterizedType pTyped = (ParameterizedType) type;
      Type[] pTypes = pTyped.getActualTypeArguments();
      for (int i = 0; i < pTypes.length; i++) {
        pTypes[i] = resolveType(variables, pTypes[i]);
      }
      return new ParameterizedTypeImpl(pTypes, pTyped.getOwnerType(), pTyped.getRawType());
    } else if (type instanceof GenericArrayType) {
      GenericArrayType aType = (GenericArrayType) type;
      Type genType = aType.getGenericComponentType();
      return new GenericArrayTypeImpl(resolveType(variables, genType));
    }
    return type;
  }

  public static Type resolveVariable(Map<String, Type> variables, TypeVariable type) {
    GenericDeclaration consumerClass = type.getGenericDeclaration();
    // Variables declared by a method or constructor have no map entry and fall back to Object.
    if (!(consumerClass instanceof Class)) return Object.class;
    Class actualClass = (Class) consumerClass;
    // variables are keyed as "<variable name>@<canonical name of declaring class>"
    String key = type.getName() + "@" + actualClass.getCanonicalName();
    Type value = variables.get(key);
    if (value == null) return Object.class;
    // A variable bound to another class's variable, as when a subclass passes its E to a
    // superclass's T, is followed through the map until a concrete type or a missing key is
    // reached.
    if (value instanceof TypeVariable) return resolveVariable(variables, (TypeVariable) value);
    return value;
  }

  public String key() {
    return name + "@" + sourceTypeInfo.key();
  }

  public String rawKey() {
    return name + "@" + sourceTypeInfo.rawKey();
  }

  /**
   * Equality uses only the declaring class, method and name, so bindings that differ in field,
   * value type or flags still match; hashCode hashes the same three members.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || Binding.class != o.getClass()) return false;

    Binding binding = (Binding) o;

    if (clazz != null ? !clazz.equals(binding.clazz) : binding.clazz != null) return false;
    if (method != null ? !method.equals(binding.method) : binding.method != null) return false;
    return name != null ? name.equals(binding.name) : binding.name == null;
  }

  @Override
  public int hashCode() {
    int result = clazz != null ? clazz.hashCode() : 0;
    result = 31 * result + (method != null ? method.hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "Binding{" +
        "clazz=" + clazz +
        ", name='" + name + '\'' +
        ", valueType=" + valueType +
        '}';
  }
}
