/*
 * Function0 chosen by kind over two stored objects. Kind 0 dismisses a host state and flips the
 * character at index 3 of the string held in another state between P and X. Other kinds scan a
 * permission list, calling the granted callback on the first Granted status, and clear the state
 * instead when no status is granted.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAndStatusAction implements Function0 {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public ToggleAndStatusAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    @Override
    public final Object invoke() {

        int i = this.kind;
        Object obj = this.secondary;
        Object obj2 = this.primary;
        switch (i) {
            case 0:
                HostState hostState = (HostState) obj2;
                HostState hostState2 = (HostState) obj;

                InputMbtiScreenKt.markDismissed(hostState);
                // For example, ABCP becomes ABCX and ABCX becomes ABCP. Any other character at
                // index 3 also becomes P, and a string shorter than four characters throws.
                hostState2.setValue(((String) hostState2.getValue()).substring(3, 4).equals("P") ? StringUtils3.replaceRange((String) hostState2.getValue(), 3, 4, "X").toString() : StringUtils3.replaceRange((String) hostState2.getValue(), 3, 4, "P").toString());
                return Unit.INSTANCE;
            default:
                PermissionsState itemSource2 = (PermissionsState) obj2;
                Function0 onGranted = (Function0) obj;
                List<StatusProvider> list = itemSource2.getItems();

                // An empty list skips the scan and goes straight to clear.
                if (list == null || !list.isEmpty()) {
                    Iterator<StatusProvider> it = list.iterator();
                    PermissionResult permissionResultStatus;
                    do {
                        if (!it.hasNext()) {
                            itemSource2.clear();
                            return Unit.INSTANCE;
                        }
                        permissionResultStatus = it.next().getStatus();
                        permissionResultStatus.getClass();
                    } while (!permissionResultStatus.equals(PermissionResult.Granted.INSTANCE));
                    onGranted.invoke();
                    return Unit.INSTANCE;
                }
                itemSource2.clear();
                return Unit.INSTANCE;
        }
    }
}
