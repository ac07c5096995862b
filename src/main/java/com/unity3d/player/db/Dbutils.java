/*
 * Keeps the rate state and the promotions in SQLite. Each method opens the database through a new
 * Helper and closes it before returning, so nothing stays open between calls. On first open,
 * onCreate seeds the rate row as zero quits and not rated, and leaves the ads table empty.
 * AwsPinpointHolder fills the ads table through SaveAds, and CrossAd draws from it through
 * PickOneAds.
 */
package com.unity3d.player.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.unity3d.player.UnityApplication;
import com.unity3d.player.db.bean.AdsDb;
import com.unity3d.player.db.bean.RateDb;

import java.util.List;

/**
 * The app's database, named by GetDbName(): table rate holds one row, table ads the promotions.
 */
public class Dbutils {

    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            // The cast fails with ClassCastException unless the application is a UnityApplication.
            super(context, ((UnityApplication) context.getApplicationContext()).GetDbName(), null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE rate (quit_times INTEGER NOT NULL, is_rated INTEGER NOT NULL)");
            // The unfiltered UPDATE in SaveRateDb only has an effect because this row exists.
            db.execSQL("INSERT INTO rate VALUES (0, 0)");
            db.execSQL("CREATE TABLE ads (pkg TEXT NOT NULL, title TEXT NOT NULL, money INTEGER NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    public static RateDb GetRateDb(Context context) {
        try (SQLiteDatabase db = new Helper(context).getReadableDatabase();
             Cursor c = db.rawQuery("SELECT quit_times, is_rated FROM rate", null)) {
            if (!c.moveToFirst()) {
                return null;
            }
            RateDb rateDb = new RateDb();
            rateDb.setMQuitTimes(c.getInt(0));
            // SQLite has no boolean type, so the flag is stored as 0 or 1 and any non-zero value
            // reads as rated.
            rateDb.setMIsRated(c.getInt(1) != 0);
            return rateDb;
        }
    }

    public static void SaveRateDb(Context context, RateDb rateDb) {
        try (SQLiteDatabase db = new Helper(context).getWritableDatabase()) {
            db.execSQL("UPDATE rate SET quit_times = ?, is_rated = ?",
                    new Object[]{rateDb.getMQuitTimes(), rateDb.getMIsRated() ? 1 : 0});
        }
    }

    /** One random promotion with the given money flag, or null when there is none. */
    public static AdsDb PickOneAds(Context context, boolean money) {
        try (SQLiteDatabase db = new Helper(context).getReadableDatabase();
             Cursor c = db.rawQuery("SELECT pkg, title FROM ads WHERE money = ? ORDER BY RANDOM() LIMIT 1",
                     new String[]{money ? "1" : "0"})) {
            if (!c.moveToFirst()) {
                return null;
            }
            AdsDb ads = new AdsDb();
            ads.setMPkgName(c.getString(0));
            ads.setMTitle(c.getString(1));
            ads.setMIsMoney(money);
            return ads;
        }
    }

    /** Replaces all saved promotions with the given ones. */
    public static void SaveAds(Context context, List<AdsDb> adsList) {
        try (SQLiteDatabase db = new Helper(context).getWritableDatabase()) {
            // The delete and the inserts commit together: if an insert throws, endTransaction
            // rolls back and the old rows stay. An empty list empties the table.
            db.beginTransaction();
            try {
                db.delete("ads", null, null);
                for (AdsDb ads : adsList) {
                    db.execSQL("INSERT INTO ads (pkg, title, money) VALUES (?, ?, ?)",
                            new Object[]{ads.getMPkgName(), ads.getMTitle(), ads.getMIsMoney() ? 1 : 0});
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }
}
