/*
 * Describes an array type by its component type alone: its name appends [] to the component's
 * string, and equality accepts any GenericArrayType with an equal component.
 */
package unnamed

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

class GenericArrayTypeImpl(
  val componentType: Type
) : GenericArrayType, Type {
  override fun getGenericComponentType(): Type = componentType

  override fun getTypeName(): String = "${typeToString(componentType)}[]"

  override fun equals(other: Any?): Boolean = other is GenericArrayType && componentType == other.genericComponentType

  override fun hashCode(): Int = componentType.hashCode()

  override fun toString(): String = typeName
}
