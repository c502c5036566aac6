/*
 * Transaction step on an ItemRegistry editor transaction. It adds the key and then the value, then
 * replaces the key. Each entry gets SqlArgs.NULL_ARG for every argument slot.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReplaceKeyedItemsAction implements Function1 {
   public final String key;
   public final String value;

   public ReplaceKeyedItemsAction(String key, String value) {
      this.key = key;
      this.value = value;
   }

   @Override
   public final Object invoke(Object object) {
      ItemRegistry.Editor.Transaction transaction = (ItemRegistry.Editor.Transaction)object;
      SqlArg[] replaceArgs = new SqlArg[1];
      SqlArg[] valueArgs = new SqlArg[3];
      SqlArg[] keyArgs = new SqlArg[1];
      SqlArg nullArg = SqlArgs.NULL_ARG;

      keyArgs[0] = nullArg;
      valueArgs[0] = nullArg;
      valueArgs[1] = nullArg;
      valueArgs[2] = nullArg;
      // The calls run in this order: add the key with one null argument, add the value with three,
      // then replace the key with one.
      transaction.add(this.key, keyArgs);
      replaceArgs[0] = nullArg;
      transaction.add(this.value, valueArgs);
      transaction.replace(this.key, replaceArgs);
      return Unit.INSTANCE;
   }
}
