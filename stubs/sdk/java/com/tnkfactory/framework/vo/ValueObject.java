// Stand-in for the TNK framework's ValueObject (com.tnkfactory:rwd, served only from TNK's own repository, not Maven
// Central): a table of rows, each a map of column to value, as TNK's services answer. A read by key alone reads the
// first row.
package com.tnkfactory.framework.vo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ValueObject {
    private final List<Map<String, Object>> rows = new ArrayList<>();

    public void addRow(Map<String, Object> row) {
        rows.add(row);
    }

    public int size() {
        return rows.size();
    }

    public Object get(String key) {
        return get(0, key);
    }

    public Object get(int row, String key) {
        return row < rows.size() ? rows.get(row).get(key) : null;
    }

    public String getString(String key, String defaultValue) {
        Object value = get(key);
        return value == null ? defaultValue : value.toString();
    }

    public String getString(int row, String key) {
        Object value = get(row, key);
        return value == null ? null : value.toString();
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        Object value = get(key);
        return value == null ? defaultValue : ((Number) value).intValue();
    }

    public int getInt(int row, String key) {
        Object value = get(row, key);
        return value == null ? 0 : ((Number) value).intValue();
    }

    public long getLong(int row, String key) {
        Object value = get(row, key);
        return value == null ? 0L : ((Number) value).longValue();
    }
}
