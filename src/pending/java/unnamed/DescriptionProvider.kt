package unnamed

interface DescriptionProvider {
   val description: String

   // Returns the description when the value is not satisfied, null otherwise.
   fun failureDescription(value: xd6): String? {
      if (!isSatisfied(value)) {
         return description
      }
      return null
   }

   /**
    * failureDescription returns the description exactly when this returns false.
    */
   fun isSatisfied(value: xd6): Boolean
}
