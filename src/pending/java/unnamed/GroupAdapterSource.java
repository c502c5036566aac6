/*
 * Contract for a positioned collection of group items that observers can register with for data
 * changes.
 */
package unnamed;

public interface GroupAdapterSource {
    GroupItem getItem(int position);

    int getItemCount();

    int getPosition(GroupItem item);

    void registerGroupDataObserver(GroupDataObserver observer);

    void unregisterGroupDataObserver(GroupDataObserver observer);
}
