// Stand-in for LitePal's LitePal (org.litepal): the static entry the app calls. initialize(Context) must run first
// (from the Application); where(...) starts a query, update / updateAll / delete change rows by id or where clause,
// useDefault() selects the default database, use(LitePalDB) another one. Where clauses take ? placeholders; values
// are always bound.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;

import org.litepal.crud.Store;

public class LitePal {

    public static void initialize(Context context) {
        // Only the Context is kept here. LitePal also reads litepal.xml for the database name,
        // version and table list, while here each table is created when it is first used.
        Store.initialize(context);
    }

    public static void useDefault() {
        Store.use(Store.DEFAULT_NAME);
    }

    /** Switches to the given database file; useDefault switches back. */
    public static void use(LitePalDB litePalDB) {
        Store.use(litePalDB.dbName);
    }

    /** conditions[0] is the where clause, the rest are its arguments. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /** Sets the given columns of the row with this id; returns the number of rows changed. */
    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return Store.update(modelClass, values, "id = ?", String.valueOf(id));
    }

    /** Sets the given columns of every row matching the where clause; returns the number of rows changed. */
    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return Store.update(modelClass, values, conditions);
    }

    /** Deletes the row with this id; returns the number of rows deleted. */
    public static int delete(Class<?> modelClass, long id) {
        return Store.delete(modelClass, id);
    }
}
