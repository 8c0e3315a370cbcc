/*
 * Loads every row of the delusion table into an in-memory list of Delusion objects once, when the
 * controller is constructed. It then answers per-name questions from that list without querying
 * again. Each getter walks the list, matches the name case-insensitively and returns a field of
 * the first match. When no name matches it returns null for strings or 0 for ints. Rows added to
 * the table after construction are not seen.
 */
package com.seltavik.game.super_theme.utility;

import com.badlogic.gdx.sql.Database;
import com.badlogic.gdx.sql.DatabaseCursor;
import com.badlogic.gdx.sql.SQLiteGdxException;
import com.seltavik.game.ev.utility.EvDbTableController;
import com.seltavik.game.super_theme.pojo.Delusion;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DelusionController extends EvDbTableController {

	/**
	 * Created before the query runs, so it is never null. It stays empty if the query fails, and
	 * every lookup then returns its default.
	 */
	private List<Delusion> delusionList;

	public DelusionController(Database db) {
		super(db);
		// Has to run in the constructor because every getter reads delusionList and none of them
		// loads it.
		assignValues();
	}

	private void assignValues() {

		DatabaseCursor cursor = null;
		delusionList = new ArrayList<Delusion>();
		try {
			String getDetailQuery = "select * from delusion";
			cursor = database.rawQuery(getDetailQuery);
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				// Columns are read by position from a select *: 0, 1, 2, 9, 14 and 7 feed the
				// builder, 6 sets the direction and 13 the entry sound. Any change to the table's
				// column order shifts these values.
				Delusion delusion = new Delusion.DelusionBuilder(
						cursor.getInt(0), cursor.getString(1),
						cursor.getString(2), cursor.getString(9),
						cursor.getString(14), cursor.getInt(7))
						.setDirection(cursor.getString(6))
						.setEntrySound(cursor.getString(13)).build();
				delusionList.add(delusion);
				cursor.moveToNext();
			}
			cursor.close();
		} catch (SQLiteGdxException e) {
			e.printStackTrace();
		} finally {
			// Closes the cursor when an exception skipped the close inside the try.
			if (cursor != null)
				cursor.close();
		}
	}

	/**
	 * Like the other name lookups, the first case-insensitive match wins. A null delusionName
	 * never matches, because equalsIgnoreCase returns false for null, so the result is null.
	 */
	public String getEntrySound(String delusionName) {
		String delusionEntrySound = null;

		Iterator<Delusion> iterator = delusionList.iterator();
		while (iterator.hasNext()) {
			Delusion delusion = iterator.next();
			if (delusion.getName().equalsIgnoreCase(delusionName)) {
				delusionEntrySound = delusion.getEntrySound();
				break;
			}
		}
		return delusionEntrySound;
	}

	public String getKillSound(String delusionName) {
		String delusionKillSound = null;

		Iterator<Delusion> iterator = delusionList.iterator();
		while (iterator.hasNext()) {
			Delusion delusion = iterator.next();
			if (delusion.getName().equalsIgnoreCase(delusionName)) {
				delusionKillSound = delusion.getKillSound();
				break;
			}
		}
		return delusionKillSound;
	}

	public String getImage(String delusionName) {
		String delusionObstacle = null;

		Iterator<Delusion> iterator = delusionList.iterator();
		while (iterator.hasNext()) {
			Delusion delusion = iterator.next();
			if (delusion.getName().equalsIgnoreCase(delusionName)) {
				if (delusion.getHasAnimation() == 0) {
					delusionObstacle = delusion.getImage();
				} else {
					delusionObstacle = delusion.getImage();
				}
				break;
			}
		}
		return delusionObstacle;
	}

	public String getMotion(String delusionName) {
		String delusionMotion = null;

		Iterator<Delusion> iterator = delusionList.iterator();
		while (iterator.hasNext()) {
			Delusion delusion = iterator.next();
			if (delusion.getName().equalsIgnoreCase(delusionName)) {
				delusionMotion = delusion.getMotion();
				break;
			}
		}
		return delusionMotion;
	}

	/**
	 * Returns 0 both when no name matches and when the stored speed is 0, so callers cannot tell
	 * the two apart.
	 */
	public int getSpeed(String delusionName) {
		int delusionSpeed = 0;

		Iterator<Delusion> iterator = delusionList.iterator();
		while (iterator.hasNext()) {
			Delusion delusion = iterator.next();
			if (delusion.getName().equalsIgnoreCase(delusionName)) {
				delusionSpeed = delusion.getSpeed();
				break;
			}
		}
		return delusionSpeed;
	}

	public String getDirection(String delusionName) {
		String delusionDirection = null;

		Iterator<Delusion> iterator = delusionList.iterator();
		while (iterator.hasNext()) {
			Delusion delusion = iterator.next();
			if (delusion.getName().equalsIgnoreCase(delusionName)) {
				delusionDirection = delusion.getDirection();
				break;
			}
		}
		return delusionDirection;
	}

	/**
	 * The default of 0 is returned for an unknown name as well as for a stored 0.
	 */
	public int getHasAnimation(String delusionName) {
		int delusionHasAnimation = 0;

		Iterator<Delusion> iterator = delusionList.iterator();
		while (iterator.hasNext()) {
			Delusion delusion = iterator.next();
			if (delusion.getName().equalsIgnoreCase(delusionName)) {
				delusionHasAnimation = delusion.getHasAnimation();
				break;
			}
		}
		return delusionHasAnimation;
	}

	/**
	 * An unknown name gives 0, the same as a stored flag of 0.
	 */
	public int getPositiveFlag(String delusionName) {
		int delusionPositiveFlag = 0;

		Iterator<Delusion> iterator = delusionList.iterator();
		while (iterator.hasNext()) {
			Delusion delusion = iterator.next();
			if (delusion.getName().equalsIgnoreCase(delusionName)) {
				delusionPositiveFlag = delusion.getPositiveFlag();
				break;
			}
		}
		return delusionPositiveFlag;
	}

	/**
	 * Reads getKillSound, so it returns the same value as getKillSound for the same name.
	 */
	public String getSound(String delusionName) {
		String delusionSound = null;

		Iterator<Delusion> iterator = delusionList.iterator();
		while (iterator.hasNext()) {
			Delusion delusion = iterator.next();
			if (delusion.getName().equalsIgnoreCase(delusionName)) {
				delusionSound = delusion.getKillSound();
				break;
			}
		}
		return delusionSound;
	}

	public String getDescription(String delusionName) {
		String delusionDescription = null;

		Iterator<Delusion> iterator = delusionList.iterator();
		while (iterator.hasNext()) {
			Delusion delusion = iterator.next();
			if (delusion.getName().equalsIgnoreCase(delusionName)) {
				delusionDescription = delusion.getDesc();
				break;
			}
		}
		return delusionDescription;
	}

	public String getAction(String delusionName) {
		String delusionAction = null;

		Iterator<Delusion> iterator = delusionList.iterator();
		while (iterator.hasNext()) {
			Delusion delusion = iterator.next();
			if (delusion.getName().equalsIgnoreCase(delusionName)) {
				delusionAction = delusion.getAction();
				break;
			}
		}
		return delusionAction;
	}

	public String getType(String delusionName) {
		String delusionType = null;

		Iterator<Delusion> iterator = delusionList.iterator();
		while (iterator.hasNext()) {
			Delusion delusion = iterator.next();
			if (delusion.getName().equalsIgnoreCase(delusionName)) {
				delusionType = delusion.getType();
				break;
			}
		}
		return delusionType;
	}

	/**
	 * The value is returned as the stored string and is not parsed into a number here.
	 */
	public String getHitsToKill(String delusionName) {
		String delusionHitsToKill = null;

		Iterator<Delusion> iterator = delusionList.iterator();
		while (iterator.hasNext()) {
			Delusion delusion = iterator.next();
			if (delusion.getName().equalsIgnoreCase(delusionName)) {
				delusionHitsToKill = delusion.getHitsToKill();
				break;
			}
		}
		return delusionHitsToKill;
	}

	/**
	 * Returns the field itself, not a copy, so a caller that changes the list changes what every
	 * later lookup searches.
	 */
	public List<Delusion> getAllDelusionsDetail() {
		return delusionList;
	}
}
