/*
 * Predicate that is true when the declaration behind the value's constructor exists, its name
 * matches the target type's short name, and its type is the target type.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AccountTypeCheck implements Function1 {
   public static final AccountTypeCheck INSTANCE = new AccountTypeCheck();

   @Override
   public final Object invoke(Object value) {
      Account2 account = ((CopyableModifier)value).getConstructor().getDeclaration();
      // Without a declaration there is nothing to compare, so the answer is false.
      if (account == null) {
         return Boolean.FALSE;
      } else {
         AccountName name = account.getName();
         AccountType targetType = AccountTypes.TARGET_TYPE;
         return Intrinsics.areEqual(name, targetType.getShortName()) && Intrinsics.areEqual(TypeUtilsKt2.typeOf(account), targetType);
      }
   }
}
