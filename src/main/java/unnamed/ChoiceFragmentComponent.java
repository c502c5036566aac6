package unnamed;

/** Injects the choice tab (HiltFragmentBase2 calls it on attach). */
public interface ChoiceFragmentComponent {
    void inject(ChoiceFragment fragment);
}
