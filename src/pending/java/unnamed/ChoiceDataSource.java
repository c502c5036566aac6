/*
 * Joins the ChoiceReader and NamedTreeNode contracts into one type and adds no members of its own.
 */
package unnamed;

public interface ChoiceDataSource extends ChoiceReader, NamedTreeNode {
}
