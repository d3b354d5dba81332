/*
 * Bundles the steps that create, drop and upgrade a schema with a validator for it, and applies
 * them to an SQLiteDatabase. An upgrade runs each registered step between the old and new version
 * in order. A downgrade, a failing step or a schema that fails validation falls back to recreate,
 * which drops and then creates. Outside this class, instances come only through the nested
 * Factory, since the constructor is private.
 */
package com.yandex.metrica.impl.core;

import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;

public class DatabaseMigration {
    public final String name;
    public final MigrationStep createStep;
    public final MigrationStep dropStep;
    public final SparseArray<MigrationStep> upgradeSteps;
    public final SchemaValidator validator;

    private DatabaseMigration(String name, MigrationStep createStep, MigrationStep dropStep, SparseArray<MigrationStep> upgradeSteps, SchemaValidator validator) {
        this.name = name;
        this.createStep = createStep;
        this.dropStep = dropStep;
        this.upgradeSteps = upgradeSteps;
        this.validator = validator;
    }

    public void applyCreate(SQLiteDatabase db) {
        applyStep(createStep, db);
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        boolean tableCreationRequired = false;
        try {
            if (newVersion > oldVersion) {
                // Steps are keyed by the version they lead to. Upgrading 3 to 5 runs
                // upgradeSteps[4] and then [5], and a version with no step is skipped.
                for (int version = oldVersion + 1; version <= newVersion; version++) {
                    final MigrationStep step = upgradeSteps.get(version);
                    if (step != null) {
                        step.apply(db);
                    }
                }
            } else {
                // An equal or lower newVersion runs no steps and is treated as needing a rebuild.
                tableCreationRequired = true;
            }
        } catch (Throwable e) {
            tableCreationRequired = true;
        }
        // Because | does not short-circuit, validation always runs. A failed validation, a
        // downgrade or a step failure drops and recreates the schema.
        if (!validator.validate(db) | tableCreationRequired) {
            recreate(db);
        }
    }

    private void applyStepQuietly(MigrationStep step, SQLiteDatabase db) {
        try {
            step.apply(db);
        } catch (Throwable e) {
        }
    }

    public void applyStep(MigrationStep step, SQLiteDatabase db) {
        try {
            step.apply(db);
        } catch (Throwable e) {
        }
    }

    /**
     * Unlike onUpgrade, this tolerates a null validator and swallows any failure from validation
     * or recreation.
     */
    public void validateOrRecreate(SQLiteDatabase db) {
        try {
            if (validator != null && !validator.validate(db)) {
                recreate(db);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * The drop runs first so that create starts from an empty schema. Both calls swallow their own
     * errors, so a failed drop still lets create run.
     */
    public void recreate(SQLiteDatabase db) {
        applyStepQuietly(dropStep, db);
        applyStep(createStep, db);
    }

    public static class Factory {

        public DatabaseMigration create(String name,
                                        MigrationStep createStep, MigrationStep dropStep,
                                        SparseArray<MigrationStep> upgradeSteps, SchemaValidator validator) {
            return new DatabaseMigration(name, createStep, dropStep, upgradeSteps, validator);
        }

    }

}
