// Stands in for the libGDX SQLite extension (gdx-sqlite), which no registry serves.
package com.badlogic.gdx.sql;

public class SQLiteGdxException extends Exception {

	public SQLiteGdxException(Throwable cause) {
		super(cause);
	}
}
