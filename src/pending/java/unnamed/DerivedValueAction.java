/*
 * Defers one load. On invoke it reaches the loader through owner.provider.repository, passes it
 * the stored request, options, callback, flags and scope, and converts the loaded result with
 * AddressUtils.toList.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class DerivedValueAction implements Function0 {
   public final Source owner;
   public final Node2 request;
   public final MessageType options;
   public final DeclarationKind callback;
   public final int flags;
   public final ExtraData scope;

   public DerivedValueAction(Source owner, Node2 request, MessageType options, DeclarationKind callback, int flags, ExtraData scope) {
      this.owner = owner;
      this.request = request;
      this.options = options;
      this.callback = callback;
      this.flags = flags;
      this.scope = scope;
   }

   @Override
   public final Object invoke() {
      Source owner = this.owner;
      MessageType options = this.options;
      DeclarationKind callback = this.callback;
      // Nothing is cached here, so every invoke calls load again.
      return AddressUtils.toList(owner.provider.repository.loader.load(request, options, callback, flags, scope));
   }
}
