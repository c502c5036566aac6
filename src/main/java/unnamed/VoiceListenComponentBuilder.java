package unnamed;

/** Injects the voice message screen's listen tab (InjectableVoiceListenFragment casts its fragment component to it). */
public interface VoiceListenComponentBuilder {
    void injectVoiceListenFragment(VoiceListenFragment fragment);
}
