package com.dx.myapplication.Dao.repository;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dx.myapplication.ExampleApplication;

/**
 * The app's local database, one table per repository. All repositories share one open helper, so
 * reads and writes from several threads go through one connection pool.
 */
class DatabaseHelper extends SQLiteOpenHelper {
    private static final String NAME = "dx.db";
    private static final int VERSION = 1;

    static final String TABLE_CUSTOMER = "customer";
    static final String TABLE_SMS_TEMPLATE = "sms_template";

    private static DatabaseHelper instance;
    private final Context context;

    private DatabaseHelper(Context context) {
        super(context, NAME, null, VERSION);
        this.context = context;
    }

    /**
     * The helper of the running Application; a new Application gets a new helper.
     */
    static synchronized DatabaseHelper getInstance() {
        Context context = ExampleApplication.getInstance();
        if (instance == null || instance.context != context) {
            if (instance != null) {
                instance.close();
            }
            instance = new DatabaseHelper(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_CUSTOMER
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, phone TEXT, remark TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_SMS_TEMPLATE
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
