package unnamed;

/** Injects the voice message recording tab (HiltFragmentBase calls it on attach). */
public interface VoiceMsgRecordInjector {
    void inject(VoiceMsgRecordFragment fragment);
}
