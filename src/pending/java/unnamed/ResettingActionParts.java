package unnamed;

import kotlin.Unit;

/** ResettingAction's kinds 0 and 1; nothing creates them and they use what the tree lacks (HostState, ProfileHeader.profileButton). */
final class ResettingActionParts {
    static Object invoke(Object target, int kind) {
        switch (kind) {
            case 0:
                ((HostState) target).setValue(false);
                // Every branch returns the same shared result object.
                return Unit.INSTANCE;
            default:
                ((ProfileHeader) target).profileButton.setIsOpened(false);
                return Unit.INSTANCE;
        }
    }
}
