package unnamed;

/** The privacy dialog's answer: agreed or not. */
public interface OnPrivacyCheckListener {
    void onCheck(boolean agreed);
}
