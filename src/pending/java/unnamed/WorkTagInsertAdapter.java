/*
 * Inserts tag and work spec ID pairs into the WorkTag table. OR IGNORE skips any row that would
 * violate a table constraint, instead of failing.
 */
package unnamed;

public final class WorkTagInsertAdapter extends InsertionAdapter {
    public WorkTagInsertAdapter(Database database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
    }

    @Override
    public final void bind(SqlStatement sqlStatement, Object obj) {
        // The pair's key binds to tag as parameter 1, and its value binds to work_spec_id as
        // parameter 2. Parameters are 1-based, and null strings bind as SQL NULL.
        KeyValuePair keyValuePair = (KeyValuePair) obj;
        String str = keyValuePair.key;
        if (str == null) {
            sqlStatement.setNull(1);
        } else {
            sqlStatement.setString(1, str);
        }
        String str2 = keyValuePair.value;
        if (str2 == null) {
            sqlStatement.setNull(2);
        } else {
            sqlStatement.setString(2, str2);
        }
    }
}
