// Stands in for the libGDX SQLite extension (gdx-sqlite), which no registry serves.
package com.badlogic.gdx.sql;

import java.util.List;

/** The rows of one query, read whole into memory. */
public class DatabaseCursor {

	private final List<Object[]> rows;
	private int position = -1;

	DatabaseCursor(List<Object[]> rows) {
		this.rows = rows;
	}

	public void moveToFirst() {
		position = 0;
	}

	public boolean isAfterLast() {
		return position >= rows.size();
	}

	public void moveToNext() {
		position++;
	}

	public int getCount() {
		return rows.size();
	}

	/** Converts as SQLite's CAST(x AS INTEGER) does: leading integer of a text, 0 for NULL or no number. */
	public int getInt(int column) {
		Object value = rows.get(position)[column];
		if (value == null) return 0;
		if (value instanceof Number) return ((Number) value).intValue();
		String text = value.toString().trim();
		int end = 0;
		if (end < text.length() && (text.charAt(end) == '-' || text.charAt(end) == '+')) end++;
		while (end < text.length() && Character.isDigit(text.charAt(end))) end++;
		try {
			return Integer.parseInt(text.substring(0, end));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public String getString(int column) {
		Object value = rows.get(position)[column];
		return value == null ? null : value.toString();
	}

	/**
	 * Does nothing here, as the rows are already in memory. gdx-sqlite's close releases the
	 * cursor.
	 */
	public void close() {
	}
}
