/*
 * Receiver value for an extension callable. The receiver type is null-checked and then goes to
 * BaseReceiverValue. The declaring descriptor is kept for toString, which prints the type followed
 * by Ext {descriptor}.
 */
package unnamed;

public final class ExtensionReceiverValue extends BaseReceiverValue {
    public final CallableDescriptor declarationDescriptor;

    public ExtensionReceiverValue(CallableDescriptor callableDescriptor, CachedHashType cachedHashType, OriginalReceiver originalReceiver) {
        super(requireReceiverType(cachedHashType), originalReceiver);
        this.declarationDescriptor = callableDescriptor;
    }

    // Validates the receiver type before the superclass sees it
    private static CachedHashType requireReceiverType(CachedHashType cachedHashType) {
        // The check sits in a static helper because Java allows no statement before super(...). A
        // null type throws IllegalArgumentException that names receiverType.
        if (cachedHashType == null) {
            throw new IllegalArgumentException(String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", new Object[]{"receiverType", "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/ExtensionReceiver", "<init>"}));
        }
        return cachedHashType;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getType());
        sb.append(": ");
        sb.append("Ext {");
        sb.append(this.declarationDescriptor);
        sb.append("}");
        return sb.toString();
    }
}
