package unnamed;

/** Injects the choice tab (InjectableChoiceFragment calls it on attach). */
public interface ChoiceFragmentComponent {
    void inject(ChoiceFragment fragment);
}
