/*
 * SQLite store for ads, per-type settings and per-type hinge records. Each is kept as Gson JSON
 * together with its class name, so find can rebuild the stored subclass. saveResponse replaces a
 * type's ads with a server response and resets that type's hinge.
 */
package com.galvoTix.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galvoTix.db.dao.AdHinge;
import com.galvoTix.db.dao.Setting;
import com.galvoTix.model.bean.AdInfo;
import com.galvoTix.model.node.RootNode;
import com.galvoTix.util.TimeUtil;
import com.google.gson.Gson;

import java.util.List;

public class AdDatabase<T extends AdInfo> extends SQLiteOpenHelper {

	public AdDatabase(Context context) {
		super(context, "ads.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Ad rows are keyed by (type, id), so ids need only be unique within one type; setting and
		// hinge hold one row per type.
		db.execSQL("CREATE TABLE ad (type INTEGER, id INTEGER, category TEXT, endTime INTEGER, cls TEXT, data TEXT, PRIMARY KEY (type, id))");
		db.execSQL("CREATE TABLE setting (type INTEGER PRIMARY KEY, cls TEXT, data TEXT)");
		db.execSQL("CREATE TABLE hinge (type INTEGER PRIMARY KEY, cls TEXT, data TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public int countAds(int adType) {
		try (SQLiteDatabase db = getReadableDatabase()) {
			return (int) DatabaseUtils.queryNumEntries(db, "ad", "type=?", new String[]{"" + adType});
		}
	}

	public T queryAd(int adType, long adId, String category, boolean checkDate) {
		// With checkDate false the bound is Long.MIN_VALUE, so expired ads match too.
		return find("ad", "type=? AND id=? AND category=? AND endTime>?", "" + adType, "" + adId, "" + category,
				"" + (checkDate ? TimeUtil.now() : Long.MIN_VALUE));
	}

	public T queryAdById(int adType, int id, boolean checkDate) {
		return find("ad", "type=? AND id=? AND endTime>?", "" + adType, "" + id, "" + (checkDate ? TimeUtil.now() : Long.MIN_VALUE));
	}

	public Setting querySetting(int adType) {
		return find("setting", "type=?", "" + adType);
	}

	public AdHinge queryHinge(int adType) {
		AdHinge hinge = find("hinge", "type=?", "" + adType);
		// A type with no stored hinge yields a new one with adId 0 and no category, never null.
		if (hinge == null) {
			hinge = new AdHinge();
			hinge.setAdType(adType);
		}
		return hinge;
	}

	public void saveHinge(AdHinge hinge) {
		put("hinge", hinge.getAdType(), hinge, new ContentValues());
		close();
	}

	public void saveResponse(int adType, RootNode<T> response) {
		// A response without a setting is ignored, so the ads already stored for that type stay.
		if (response == null || response.getSetting() == null) {
			return;
		}
		getWritableDatabase().delete("ad", "type=?", new String[]{"" + adType});
		List<T> ads = response.getAd().getAdList();
		String category = response.getAd().getCategory();
		for (int i = 0; i < ads.size(); i++) {
			T ad = ads.get(i);
			// Ads are renumbered 1..n in list order, replacing any server id; with three ads they
			// become 1, 2 and 3, and the hinge gets adId 3.
			ad.setId(i + 1);
			ContentValues values = new ContentValues();
			values.put("id", i + 1);
			values.put("category", category);
			values.put("endTime", ad.getEndTime());
			put("ad", adType, ad, values);
		}
		put("setting", adType, response.getSetting(), new ContentValues());
		AdHinge hinge = new AdHinge();
		hinge.setAdType(adType);
		hinge.setAdId(ads.size());
		hinge.setCategory(category);
		saveHinge(hinge);
	}

	private void put(String table, int adType, Object value, ContentValues values) {
		values.put("type", adType);
		values.put("cls", value.getClass().getName());
		values.put("data", new Gson().toJson(value));
		// replace overwrites the row with the same key, so saving a setting or hinge again updates
		// that type's single row.
		getWritableDatabase().replace(table, null, values);
	}

	private <R> R find(String table, String where, String... args) {
		// Closing the database here, as countAds and saveHinge also do, shuts the helper's
		// connection; the next get…Database call opens it again.
		try (SQLiteDatabase db = getReadableDatabase(); Cursor c = db.query(table, new String[]{"cls", "data"}, where, args, null, null, null)) {
			return c.moveToFirst() ? (R) new Gson().fromJson(c.getString(1), Class.forName(c.getString(0))) : null;
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}
}
