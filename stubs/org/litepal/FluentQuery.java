// Stand-in for LitePal's FluentQuery (org.litepal): the query LitePal.where(...) returns; order(...) and limit(...)
// refine it, find / findFirst run it against the bean class's table.
package org.litepal;

import java.util.List;

import org.litepal.crud.Store;

public class FluentQuery {

    private final String[] conditions;
    private String order;
    private String limit;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /** SQL order-by text, e.g. "timeStamp desc". */
    public FluentQuery order(String column) {
        order = column;
        return this;
    }

    public FluentQuery limit(int value) {
        limit = String.valueOf(value);
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return Store.find(modelClass, conditions, order, limit);
    }

    /** The first row in this query's order, or null. */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> rows = Store.find(modelClass, conditions, order, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }
}
