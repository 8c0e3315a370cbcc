package com.seltavik.game.ev.utility;

import com.badlogic.gdx.sql.Database;

/**
 * Base of the table controllers: holds the database the table lives in.
 */
public class EvDbTableController {

	protected Database database;

	public EvDbTableController(Database database) {
		this.database = database;
	}
}
