// Stand-in for LitePal (org.litepal.crud.LitePalSupport): base class of the objects stored with
// LitePal. save() writes the object's fields as a row of the table named after its class (inserting
// it the first time, updating that row later).
package org.litepal.crud;

import android.util.Log;

import org.litepal.LitePal;

public class LitePalSupport {

    /** Row id once saved, 0 before. */
    transient long baseObjId;

    /**
     * @return false when the row could not be written
     */
    public boolean save() {
        try {
            return DataHandler.save(LitePal.getDatabase(), this);
        } catch (RuntimeException e) {
            Log.e("LitePal", "save failed", e);
            return false;
        }
    }
}
