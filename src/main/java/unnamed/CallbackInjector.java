package unnamed;

/** Injects the community tab (HiltBaseFragment calls it on attach). */
public interface CallbackInjector {
    void injectCommunityFragment(CommunityFragment fragment);
}
