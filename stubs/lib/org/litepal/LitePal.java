// Stand-in for LitePal (org.litepal.LitePal): object storage on SQLite (database "litepal.db" of
// the app). The table work is in org.litepal.crud.DataHandler.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.DataHandler;

import java.util.List;

public class LitePal {

    private static final String DB_NAME = "litepal.db";

    private static Context sContext;
    private static SQLiteOpenHelper sHelper;

    public static synchronized void initialize(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (appContext != sContext && sHelper != null) {
            // A new application: its database is its own.
            sHelper.close();
            sHelper = null;
        }
        sContext = appContext;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (sContext == null) {
            throw new IllegalStateException("Call LitePal.initialize(context) first");
        }
        if (sHelper == null) {
            sHelper = new SQLiteOpenHelper(sContext, DB_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return sHelper.getWritableDatabase();
    }

    /**
     * Every stored object of the class, in the order they were saved.
     */
    public static <T> List<T> findAll(Class<T> modelClass) {
        return DataHandler.findAll(getDatabase(), modelClass);
    }

    /**
     * Deletes the rows of the class's table matching conditions[0] (a where clause with ?
     * placeholders, the rest of conditions being their values), or every row without conditions.
     *
     * @return the number of rows deleted
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return DataHandler.deleteAll(getDatabase(), modelClass, conditions);
    }
}
