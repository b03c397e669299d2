/*
 * Defines the SQLite schema for stored push messages in PushDatabase.db. onCreate builds one PUSH
 * table in which the unique key, title, message, read flag and timestamp are required, while the
 * click URL, image URL and payload may be NULL. The column constants are public so other code can
 * refer to them by name.
 */
package ru.galsavia.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DatabaseHelper(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        // Because _id is INTEGER PRIMARY KEY, SQLite assigns it as the rowid when an insert leaves
        // it out.
        val createTableRequest = "CREATE TABLE " + TABLE_NAME +
                " (" + COLUMN_ID + " INTEGER PRIMARY KEY," +
                COLUMN_UNIQUE_KEY + " TEXT NOT NULL," +
                COLUMN_TITLE + " TEXT NOT NULL," +
                COLUMN_MESSAGE + " TEXT NOT NULL," +
                COLUMN_IS_READ + " INTEGER NOT NULL," +
                COLUMN_TIMESTAMP + " INTEGER NOT NULL," +
                COLUMN_CLICK_URL + " TEXT," +
                COLUMN_IMAGE_URL + " TEXT," +
                COLUMN_PAYLOAD + " TEXT" + ")"
        db.execSQL(createTableRequest)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Any version change drops the table and every stored message, then recreates it empty.
        db.execSQL("DROP TABLE IF EXISTS $TABLE_NAME")
        onCreate(db)
    }

    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Routing downgrade through onUpgrade replaces SQLiteOpenHelper's default, which throws
        // when the stored version is higher.
        onUpgrade(db, oldVersion, newVersion)
    }

    companion object DatabaseHelperCompanion {
        /**
         * Changing this value makes existing databases go through onUpgrade or onDowngrade, which
         * wipes the table.
         */
        const val DATABASE_VERSION = 1
        const val TABLE_NAME = "PUSH"
        const val COLUMN_UNIQUE_KEY = "UNIQUE_KEY"
        const val COLUMN_TITLE = "TITLE"
        const val COLUMN_MESSAGE = "MESSAGE"
        const val COLUMN_IS_READ = "IS_READ"
        const val COLUMN_TIMESTAMP = "TIMESTAMP"
        const val COLUMN_CLICK_URL = "CLICK_URL"
        const val COLUMN_IMAGE_URL = "IMAGE_URL"
        const val COLUMN_PAYLOAD = "PAYLOAD"
        private const val DATABASE_NAME = "PushDatabase.db"
        private const val COLUMN_ID = "_id"
    }
}
