/*
 * Manages the edubank table, whose rows are tagged with a datatype string ("eduMessages",
 * "exTriEntity" or "inTriEntity" in this code) and a status. All reads here consider only rows
 * with status = 1. The inserts take a message from AuxiliaryMasterController, an ObjectMaster or a
 * QualifierDetail, double any single quotes in the text, and write a row with status 1. The two
 * entity inserts first call checkAlreadyExist, so a repeated id and datatype pair is not written
 * twice. The reads return ids as a comma-separated string, or Edubank lists with the newest rowid
 * first. SQLite errors are printed and swallowed.
 */
package com.seltavik.game.super_theme.utility;

import com.badlogic.gdx.sql.Database;
import com.badlogic.gdx.sql.DatabaseCursor;
import com.badlogic.gdx.sql.SQLiteGdxException;
import com.seltavik.game.ev.utility.EvDbTableController;
import com.seltavik.game.ev.utility.GameDbProvider;
import com.seltavik.game.super_theme.pojo.AuxiliaryMaster;
import com.seltavik.game.super_theme.pojo.Edubank;
import com.seltavik.game.super_theme.pojo.QualifierDetail;
import com.seltavik.game.theme.pojo.ObjectMaster;

import java.util.ArrayList;
import java.util.List;

public class EdubankController extends EvDbTableController {

	public EdubankController(Database db) {
		super(db);
	}

	/**
	 * The datatype is matched with LIKE, so % and _ in dataType act as wildcards. The result is ""
	 * when nothing matches, otherwise e.g. "5,8,13".
	 */
	public String getEntityIds(String dataType) {
		StringBuilder objects = new StringBuilder();
		String entityDetailSQL = "select DISTINCT id from edubank where datatype like '" + dataType
					+"' and status = 1";

		try {
			DatabaseCursor cursor = database
					.rawQuery(entityDetailSQL);
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				if (objects.length() <= 0) {
					objects.append(cursor.getInt(0));
				} else {
					objects.append("," + cursor.getInt(0));
				}
				cursor.moveToNext();
			}
			cursor.close();
		} catch (SQLiteGdxException e) {
			e.printStackTrace();
		}

		return objects.toString();
	}

	/**
	 * ids uses the same comma-separated form that getEntityIds and
	 * AuxiliaryMasterController.getIdsToRemove produce. A row is deleted only when both its id is
	 * listed and its datatype matches.
	 */
	public void removeIds(String ids, String datatype) {
		try {
			String deleteEdubankSQL = "DELETE from [edubank] where id in (" + ids + ") and datatype like '" + datatype + "'";
			database.execSQL(deleteEdubankSQL);
		} catch (SQLiteGdxException e) {
			e.printStackTrace();
		}
	}

	public void insertMessageIntoEdubank() {
		// Obtained from GameDbProvider instead of being built on this controller's database.
		// getMessage sets is_used before the insert below, so the message counts as used even if
		// that insert then fails.
		AuxiliaryMasterController auxiliaryMasterController = GameDbProvider
				.getInstance().getAuxiliaryMasterController();
		AuxiliaryMaster auxiliaryMaster = auxiliaryMasterController.getMessage();

		try {
			// getMessage returns null once every auxiliary row is used, and then nothing is
			// inserted.
			if (auxiliaryMaster != null) {
				// Each ' is doubled so the message stays one SQL string literal, e.g. it's becomes
				// it''s.
				database.execSQL("INSERT INTO edubank"
						+ " ('id','datatype', 'name', 'status') VALUES ("
						+ auxiliaryMaster.getId() + ", '"
						+ "eduMessages" + "', '"
						+ (auxiliaryMaster.getMessage().contains("'") ?
						auxiliaryMaster.getMessage().replace("'", "''") : auxiliaryMaster.getMessage())
						+ "', 1)");
			}
		} catch (SQLiteGdxException e) {
			e.printStackTrace();
		}
	}

	/*
	 * Method to insert an object master entity to edubank
	 */
	public void insertEntityIntoEdubank(ObjectMaster objectMaster) {
		try {
			// The existence check makes a repeated call with the same object add only one row. A
			// null name or image throws NullPointerException, which the catch does not handle.
			if (objectMaster != null && !checkAlreadyExist(objectMaster.getId(), "exTriEntity")) {
				String sql = "INSERT INTO edubank"
						+ " ('id','datatype', 'name', 'image', 'status') VALUES ("
						+ objectMaster.getId() + ", '"
						+ "exTriEntity" + "', '"
						+ (objectMaster.getName().contains("'") ?
								objectMaster.getName().replace("'", "''") : objectMaster.getName()) 
						+ "','"
						+ (objectMaster.getImage().contains("'") ?
								objectMaster.getImage().replace("'", "''") : objectMaster.getImage()) + "', 1)";
				database.execSQL(sql);
			}
		} catch (SQLiteGdxException e) {
			e.printStackTrace();
		}
	}

	public void insertEntityIntoEdubank(QualifierDetail qualifierDetail) {
		try {
			// Same flow as the ObjectMaster overload, but under the inTriEntity datatype.
			if (qualifierDetail != null && !checkAlreadyExist(qualifierDetail.getId(), "inTriEntity")) {
				String sql = "INSERT INTO edubank"
						+ " ('id','datatype', 'name', 'image', 'status') VALUES ("
						+ qualifierDetail.getId() + ", '"
						+ "inTriEntity" + "', '" 
						+ (qualifierDetail.getName().contains("'") ?
								qualifierDetail.getName().replace("'", "''") : qualifierDetail.getName()) 
						+ "', '"
						+ (qualifierDetail.getImage().contains("'") ?
								qualifierDetail.getImage().replace("'", "''") : qualifierDetail.getImage()) + "', 1)";
				database.execSQL(sql);
			}
		} catch (SQLiteGdxException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only id and name are read. The other Edubank constructor arguments are fixed to "" and -1.
	 */
	public List<Object> getEntity(String dataType) {
		List<Object> edubankEntity = new ArrayList<Object>();

		// Ordering by rowid desc lists the most recently inserted rows first.
		String edubankSQL = "select DISTINCT id,name from edubank where datatype like '" + dataType + "' and status = 1 order by rowid desc";
		try {
			DatabaseCursor cursor = database.rawQuery(edubankSQL);
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				Edubank edubank = new Edubank(cursor.getInt(0), "", 
						cursor.getString(1), "", -1);
				edubankEntity.add(edubank);
				cursor.moveToNext();
			}
			cursor.close();
		} catch (SQLiteGdxException e) {
			e.printStackTrace();
		}
		return edubankEntity;
	}

	/**
	 * Also copies each row's datatype into the Edubank, so callers can tell which of the two types
	 * a row came from. DISTINCT applies to the id, name and datatype triple.
	 */
	public List<Object> getEntity(String dataType1, String dataType2) {
		List<Object> edubankEntity = new ArrayList<Object>();

		String edubankSQL = "select DISTINCT id,name,datatype from edubank"
				+ " where (datatype like '" + dataType1 + "' OR datatype like '" + dataType2
				+"') and status = 1 order by rowid desc";
		try {
			DatabaseCursor cursor = database.rawQuery(edubankSQL);
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				Edubank edubank = new Edubank(cursor.getInt(0), cursor.getString(2), 
						cursor.getString(1), "", -1);
				edubankEntity.add(edubank);
				cursor.moveToNext();
			}
			cursor.close();
		} catch (SQLiteGdxException e) {
			e.printStackTrace();
		}
		return edubankEntity;
	}

	/*
	 * Method to check whether the data available in edubank before insertion
	 * into edubank table to avoid data duplicate.
	 */
	public boolean checkAlreadyExist(int id, String datatype) {
		// Becomes true as soon as any row has this id and a datatype matching by LIKE. SQLite's
		// LIKE ignores ASCII case, so "EXTRIENTITY" would match too.
		boolean isExist = false;

		String selectEdubankActoroQuery = "select * from edubank "
				+ "where id=" + id + " and datatype like '" + datatype + "'";
		try {
			DatabaseCursor cursor = database.rawQuery(selectEdubankActoroQuery);

			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				isExist = true;
				cursor.moveToNext();
			}
			cursor.close();
		} catch (SQLiteGdxException e) {
			e.printStackTrace();
		}

		return isExist;
	}
	
	/**
	 * Renames three older datatype values to the current ones. Each rename has its own try, so one
	 * failure does not stop the others. A second run changes nothing because no rows keep the old
	 * values.
	 */
	public void replaceOldDataTypes(){	
		System.out.println("replace 3 data types from old version to new once");
		for (int i=1; i<=3; i++){  // Run loop once for each datatype that has been modified between old and new version.
			switch (i){
				case 1:	
					try {
						String updateEdubankSQL = "update [edubank]"
								+" set datatype='eduMessages' where datatype like 'messages'";
						database.execSQL(updateEdubankSQL);
					} catch (SQLiteGdxException e) {
						e.printStackTrace();
					}
					break;							
				case 2:	
					try {
						String updateEdubankSQL = "update [edubank]"
								+" set datatype='inTriEntity' where datatype like 'actors'";
						database.execSQL(updateEdubankSQL);
					} catch (SQLiteGdxException e) {
						e.printStackTrace();
					}
					break;
				case 3:	
					try {
						String updateEdubankSQL = "update [edubank]"
								+" set datatype='exTriEntity' where datatype like 'movies'";
						database.execSQL(updateEdubankSQL);
					} catch (SQLiteGdxException e) {
						e.printStackTrace();
					}
					break;
			}
		}
	}

	/**
	 * Returns distinct image and datatype pairs, so an image stored under both datatypes appears
	 * twice. Id is set to 0 and name to "".
	 */
	public List<Object> getEntityImage(String dataType1, String dataType2) {
		List<Object> edubankImages = new ArrayList<Object>();

		String edubankSQL = "select DISTINCT image, datatype from edubank"
				+ " where (datatype like '" + dataType1 + "' OR datatype like '" + dataType2
				+ "') and status = 1 order by rowid desc";
		try {
			DatabaseCursor cursor = database.rawQuery(edubankSQL);
			if(cursor!=null){
				// An empty result skips the loop, and the cursor is still closed below.
				if(cursor.getCount()>0){
					cursor.moveToFirst();
					while (!cursor.isAfterLast()) {
						Edubank edubank = new Edubank(0, cursor.getString(1), 
								"", cursor.getString(0), -1);
						edubankImages.add(edubank);
						cursor.moveToNext();
					}
				}
				cursor.close();
			}
		} catch (SQLiteGdxException e) {
			e.printStackTrace();
		}
		return edubankImages;
	}
}
