/*
 * SQL statement that sets schedule_requested_at on the workspec row with the given id; the first
 * placeholder binds the time and the second binds the id.
 */
package unnamed;

public final class UpdateScheduleRequestQuery extends SharedStatement {
   @Override
   public final String createQuery() {
      return "UPDATE workspec SET schedule_requested_at=? WHERE id=?";
   }

   public UpdateScheduleRequestQuery(SqlDatabase db) {
      super(db);
   }
}
