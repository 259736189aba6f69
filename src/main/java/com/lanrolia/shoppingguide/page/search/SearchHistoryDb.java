/*
 * Keeps search history in a local SQLite table. Each static helper opens its own SearchHistoryDb,
 * runs one query, insert or delete, and closes it, so callers need no open or close calls. search
 * records a keyword and then opens the results page.
 */
package com.lanrolia.shoppingguide.page.search;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanrolia.shoppingguide.model.db.Goods_Search_Hot_New;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史，保存在本机 SQLite（表 search_history，最近的在前）
 */
public class SearchHistoryDb extends SQLiteOpenHelper {
    private static final String TABLE = "search_history";

    /**
     * Private constructor: only the static helpers create instances.
     */
    private SearchHistoryDb(Context context) {
        super(context, "search_history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT ids only grow, even after clear, so id order is insertion order.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, describe TEXT, act INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static List<Goods_Search_Hot_New> list(Context context) {
        List<Goods_Search_Hot_New> list = new ArrayList<>();
        SearchHistoryDb helper = new SearchHistoryDb(context);
        Cursor c = helper.getReadableDatabase().query(TABLE, null, null, null, null, null, "id DESC");
        while (c.moveToNext()) {
            Goods_Search_Hot_New entity = new Goods_Search_Hot_New();
            entity.setId(c.getInt(c.getColumnIndex("id")));
            entity.setName(c.getString(c.getColumnIndex("name")));
            entity.setDescribe(c.getString(c.getColumnIndex("describe")));
            entity.setAct(c.getInt(c.getColumnIndex("act")));
            list.add(entity);
        }
        // The cursor is closed before the helper that owns the database.
        c.close();
        helper.close();
        return list;
    }

    // 同名关键词只保留最新一条
    public static void add(Context context, Goods_Search_Hot_New entity) {
        SearchHistoryDb helper = new SearchHistoryDb(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        // Deleting first moves a repeated keyword to the top. With a (id 1) and b (id 2), adding a
        // again removes id 1 and inserts id 3, so list returns a, then b.
        db.delete(TABLE, "name = ?", new String[]{entity.getName()});
        ContentValues values = new ContentValues();
        values.put("name", entity.getName());
        values.put("describe", entity.getDescribe());
        values.put("act", entity.getAct());
        db.insert(TABLE, null, values);
        helper.close();
    }

    public static void clear(Context context) {
        SearchHistoryDb helper = new SearchHistoryDb(context);
        helper.getWritableDatabase().delete(TABLE, null, null);
        helper.close();
    }

    /**
     * 记入历史并打开搜索结果页
     */
    public static void search(Activity activity, Goods_Search_Hot_New entity) {
        // The keyword is recorded before the results page starts, so the history already holds it
        // when the user comes back.
        add(activity, entity);
        activity.startActivity(new Intent(activity, SearchResultActivity.class)
                .putExtra(SearchResultActivity.EXTRA_KEYWORD, entity.getName()));
    }
}
