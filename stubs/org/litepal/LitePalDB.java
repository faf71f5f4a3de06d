// Stand-in for LitePal's LitePalDB: names a database for LitePal.use. Only the name is used here; the tables are
// the same as the default database's.
package org.litepal;

public class LitePalDB {
    final String dbName;

    private LitePalDB(String dbName) {
        this.dbName = dbName;
    }

    /** A database with the default configuration under another name (".db" is added if missing). */
    public static LitePalDB fromDefault(String dbName) {
        return new LitePalDB(dbName.endsWith(".db") ? dbName : dbName + ".db");
    }
}
