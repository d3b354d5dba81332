/*
 * Confirms that each table listed in expectedColumns exists and has exactly the listed column
 * names. It does this by querying each table and comparing the cursor's column names.
 */
package com.yandex.metrica.impl.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TableSchemaValidator implements SchemaValidator {

    public final String tableName;
    /**
     * Maps each table name to its column names. The lists must be sorted, because the actual names
     * are sorted before comparison.
     */
    public final HashMap<String, List<String>> expectedColumns;

    public TableSchemaValidator(String tableName, HashMap<String, List<String>> expectedColumns) {
        this.tableName = tableName;
        this.expectedColumns = expectedColumns;
    }

    @Override
    public boolean validate(SQLiteDatabase database) {
        boolean result = true;
        try {
            // Every table is checked even after a mismatch. Any exception, such as SQLite failing
            // the query for a missing table, makes the whole result false.
            for (Map.Entry<String, List<String>> entry : expectedColumns.entrySet()) {
                Cursor c = null;
                try {
                    c = database.query(entry.getKey(), null, null, null, null, null, null);
                    if (c != null) {
                        result &= matchesColumns(c, entry.getKey(), entry.getValue());
                    } else {
                        result = false;
                        return result;
                    }
                } finally {
                    IoUtils.closeQuietly(c);
                }
            }
        } catch (Throwable e) {
            result = false;
        }
        return result;
    }

    public boolean matchesColumns(Cursor cursor, String tableName, List<String> expectedColumns) {
        boolean result = true;
        List<String> names = Arrays.asList(cursor.getColumnNames());
        // A table with columns value and key compares as [key, value], so the expected list must
        // be [key, value]. An extra or missing column fails the match.
        Collections.sort(names);
        if (!expectedColumns.equals(names)) {
            result = false;
        }
        return result;
    }

}
