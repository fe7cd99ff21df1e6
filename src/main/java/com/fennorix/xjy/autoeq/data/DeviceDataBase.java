/*
 * Stores known Bluetooth devices in one SQLite table with an auto-increment id, a device name, a
 * second name and a MAC address. Callers share one instance from getInstance, which opens a
 * writable connection when it is built. The insert, update, delete and query methods all run on
 * that held connection, taking ContentValues and selection strings keyed by the public column
 * constants.
 */
package com.fennorix.xjy.autoeq.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fennorix.xjy.autoeq.utils.ULog;

public class DeviceDataBase extends SQLiteOpenHelper {

    private final static String DATABASE_NAME = "deviceInfo";
    private final static String TABLE_NAME = "bluetoothDevices";
    public final static String ID_FIELD = "_id";
    public final static String DEVICE_NAME = "deviceName";
    public final static String DEVICE_RENAME = "deviceReName";
    public final static String DEVICE_MAC = "deviceMac";
    /**
     * Opened once in the constructor and kept for the object's life; every data method below uses
     * it.
     */
    private SQLiteDatabase mDb;
    private final static int DATABASE_VERSION = 1;
    private static DeviceDataBase deviceDataBase;

    public DeviceDataBase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // On a fresh install the first getWritableDatabase call runs onCreate, so the table exists
        // before any data method runs.
        mDb = getWritableDatabase();
    }

    /**
     * The outer null test skips the lock once the instance exists. The inner test stops two
     * threads that both saw null from each building a helper. Later calls ignore their context
     * argument.
     */
    public static DeviceDataBase getInstance(Context context) {
        if (deviceDataBase == null) {
            synchronized (DeviceDataBase.class) {
                if (deviceDataBase == null) {
                    deviceDataBase = new DeviceDataBase(context);
                }
            }
        }
        return deviceDataBase;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        String createSql = "CREATE TABLE " + TABLE_NAME + "("
                + ID_FIELD + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + DEVICE_NAME + " VARCHAR(50),"
                + DEVICE_RENAME + " VARCHAR(50),"
                + DEVICE_MAC + " VARCHAR(20))";
        db.execSQL(createSql);
    }

    public long insert(ContentValues contentValues) {
        // SQLiteDatabase.insert returns the new row id, or -1 if the insert fails; the value is
        // logged and then returned unchanged.
        long l = mDb.insert(TABLE_NAME, null, contentValues);
        ULog.w(TABLE_NAME, "L===" + l);
        return l;
    }

    public long update(String where, String[] whereArgs, ContentValues values) {
        // Returns the number of rows changed; a null where clause updates every row.
        return mDb.update(TABLE_NAME, values, where, whereArgs);
    }

    public long delete(String whereClause,String[] whereArgs){
        // Returns the number of rows removed; a null whereClause deletes every row.
        return mDb.delete(TABLE_NAME,whereClause,whereArgs);
    }
    public Cursor queryAll() {
        // Returns every column of every row; the caller owns the cursor and must close it.
        return mDb.query(TABLE_NAME, null, null, null, null, null, null);
    }

    /**
     * Useful for testing whether a row matches, for example selection "deviceMac=?" with the
     * address as its argument; an empty cursor means no match.
     */
    public Cursor queryExists(String[] columns, String selection, String[] selectionArgs) {
        return mDb.query(TABLE_NAME, columns, selection, selectionArgs, null, null, null);
    }

    /**
     * Runs only when DATABASE_VERSION is raised above the version stored on the device.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
