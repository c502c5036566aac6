/*
 * Folds an element into an accumulated ExecutionContext, adding a copy of any CopyableElement and
 * the element itself otherwise, and returns the combined context.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

public final class ContextFolder implements Function2 {
   @Override
   public final Object invoke(Object accumulated, Object item) {
      ExecutionContext context = (ExecutionContext) accumulated;
      ExecutionContext.Element element = (ExecutionContext.Element) item;
      if (element instanceof CopyableElement) {
         return context.plus(((CopyableElement) element).copy());
      }
      return context.plus(element);
   }
}
