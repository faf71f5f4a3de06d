// Stand-in for LitePal's LitePalSupport (org.litepal.crud): base class of the app's stored beans (UserBean, MsgBean,
// MediaBean, AccountInfo, FileData). save() inserts a new row or rewrites the bean's row; saveOrUpdate(where...)
// rewrites every matching row with this bean, or inserts it when none matches. Storage is done by Store.
package org.litepal.crud;

import java.util.List;

public class LitePalSupport {

    /** Row id of this bean in its table; 0 while unsaved. */
    long baseObjId;

    /** Inserts the bean (assigning its id) or, once saved, updates its row. False when SQLite refuses it. */
    public boolean save() {
        return Store.save(this);
    }

    /** conditions[0] is a where clause with ? placeholders, the rest its bound arguments. */
    public boolean saveOrUpdate(String... conditions) {
        synchronized (Store.class) {
            if (conditions == null || conditions.length == 0) return save();
            List<?> rows = Store.find(getClass(), conditions, null, null);
            if (rows.isEmpty()) return save();
            boolean ok = true;
            for (Object row : rows) {
                baseObjId = ((LitePalSupport) row).baseObjId;
                ok &= save();
            }
            return ok;
        }
    }
}
