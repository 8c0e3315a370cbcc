/*
 * Hands out rows of the auxiliary_master table one at a time. It picks a random row whose is_used
 * flag is 0 and sets that flag to 1 at once, so later picks skip it. It can also mark whole id
 * lists as used, and it reports which ids from a comma-separated list no longer have a row. SQLite
 * errors are printed and swallowed, so callers get null or an empty string instead of an
 * exception.
 */
package com.seltavik.game.super_theme.utility;

import com.badlogic.gdx.sql.Database;
import com.badlogic.gdx.sql.DatabaseCursor;
import com.badlogic.gdx.sql.SQLiteGdxException;
import com.seltavik.game.ev.utility.EvDbTableController;
import com.seltavik.game.super_theme.pojo.AuxiliaryMaster;

public class AuxiliaryMasterController extends EvDbTableController {

	public AuxiliaryMasterController(Database db) {
		super(db);
	}

	/* Method to provide a random unused entry from the auxiliary table and mark it as used. */
	public AuxiliaryMaster getMessage() {
		// Stays null when every row is already used or the query fails, so callers must handle a
		// null result.
		AuxiliaryMaster auxiliaryMaster = null;
		try {
			String getAuxiliarySQL = "select id, attribute1 from [auxiliary_master] "
					+ "where is_used =0 order by random() limit 1";

			DatabaseCursor cursor = database.rawQuery(getAuxiliarySQL);

			cursor.moveToFirst();
			// With limit 1 this loop runs at most once, and the row is flagged as used inside it.
			while (!cursor.isAfterLast()) {
				auxiliaryMaster = new AuxiliaryMaster.AuxiliaryMasterBuilder(
						cursor.getInt(0),
						cursor.getString(1)).build();
				updateIsUsedFlag(cursor.getInt(0));
				cursor.moveToNext();
			}
			cursor.close();
		} catch (SQLiteGdxException e) {
			e.printStackTrace();
		}

		return auxiliaryMaster;
	}

	public void updateIsUsedFlag(int currentId) {
		try {
			String updateAuxiliarySQL = "update [auxiliary_master] " + "set is_used=1 "
					+ "where id=" + currentId;

			database.execSQL(updateAuxiliarySQL);
		} catch (SQLiteGdxException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The string goes verbatim into the IN clause, so it must already be a comma-separated list of
	 * ids such as "3,7,12".
	 */
	public void updateIsUsedStatus(String ids) {
		try {
			String updateAuxiliarySQL = "update [auxiliary_master] " + "set is_used=1 "
					+ "where id in (" + ids + ")";

			database.execSQL(updateAuxiliarySQL);
		} catch (SQLiteGdxException e) {
			e.printStackTrace();
		}
	}

	/* Returns the comma separated ids that no longer exist in the auxiliary table. */
	public String getIdsToRemove(String auxiliaryMessageIdList) {
		StringBuilder auxiliaryMessages = new StringBuilder();
		// Empty entries, e.g. from "4,,9" or a trailing comma, are skipped. A non-numeric entry
		// makes Integer.parseInt throw NumberFormatException, which the catch below does not
		// handle.
		String[] ids = auxiliaryMessageIdList.split(",");
		for (String id : ids) {
			if (!id.isEmpty()) {
				String confirmId = "select id from [auxiliary_master] " + "where id = "
						+ Integer.parseInt(id);
				try {
					DatabaseCursor cursor = database.rawQuery(confirmId);

					cursor.moveToFirst();
					// A zero-row result means the id has no row. For input "4,9" where only id 9
					// exists, the result is "4".
					if (cursor.getCount() <= 0) {
						if (auxiliaryMessages.length() <= 0) {
							auxiliaryMessages.append(id);
						} else {
							auxiliaryMessages.append("," + id);
						}
					}
					cursor.close();
				} catch (SQLiteGdxException e) {
					e.printStackTrace();
				}
			}
		}
		return auxiliaryMessages.toString();
	}

}
