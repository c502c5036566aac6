package unnamed

interface DescriptionProvider {
   val description: String

   // Returns the description when the value is not satisfied, null otherwise.
   fun failureDescription(value: kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor): String? {
      if (!isSatisfied(value)) {
         return description
      }
      return null
   }

   /**
    * failureDescription returns the description exactly when this returns false.
    */
   fun isSatisfied(value: kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor): Boolean
}
