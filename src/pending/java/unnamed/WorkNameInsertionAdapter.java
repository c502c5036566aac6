package unnamed;

public final class WorkNameInsertionAdapter extends c24 {
    public WorkNameInsertionAdapter(s7b database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR IGNORE skips rows whose insert would violate a constraint instead of failing.
        return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
    }

    @Override
    public final void bind(e8d statement, Object obj) {
        ijf workName = (ijf) obj;
        workName.getClass();
        statement.P0(1);
        String str = workName.a;
        // A null field is bound as SQL NULL at placeholder 2.
        if (str == null) {
            statement.P0(2);
        } else {
            statement.j0(2, str);
        }
    }
}
