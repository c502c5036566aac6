/*
 * Reusable SQLite statement that deletes the WorkProgress row whose work spec id is bound to its
 * single placeholder.
 */
package unnamed;

public final class DeleteWorkProgressQuery extends SharedSqliteStatement {
    @Override
    public final String createQuery() {
        return "DELETE from WorkProgress where work_spec_id=?";
    }

    public DeleteWorkProgressQuery(WorkDatabase workDatabase) {
        super(workDatabase);
    }
}
