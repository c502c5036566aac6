package unnamed;

public final class ProviderCallAction implements Supplier2 {
    public final VoiceChatCallHandler provider;
    public final CallEvent item;

    public ProviderCallAction(final VoiceChatCallHandler provider, final CallEvent item) {
        this.provider = provider;
        this.item = item;
    }

    @Override
    public Object invoke() {
        ((VoiceChatViewModel2) this.provider.getViewModelListener()).onCallEvent(this.item);
        return Unit.INSTANCE;
    }
}
