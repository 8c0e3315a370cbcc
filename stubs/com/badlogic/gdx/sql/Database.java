// Stands in for the libGDX SQLite extension (gdx-sqlite), which no registry serves.
package com.badlogic.gdx.sql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/** One sqlite-jdbc connection to one database file, in autocommit mode. */
public class Database {

	private final Connection connection;

	/** Opens (or creates) the database file at the given path. */
	public Database(String path) throws SQLiteGdxException {
		try {
			// Opened at construction, unlike gdx-sqlite, whose Database is opened by
			// openOrCreateDatabase.
			connection = DriverManager.getConnection("jdbc:sqlite:" + path);
		} catch (SQLException e) {
			throw new SQLiteGdxException(e);
		}
	}

	public DatabaseCursor rawQuery(String sql) throws SQLiteGdxException {
		try (Statement statement = connection.createStatement(); ResultSet result = statement.executeQuery(sql)) {
			int columns = result.getMetaData().getColumnCount();
			List<Object[]> rows = new ArrayList<>();
			while (result.next()) {
				Object[] row = new Object[columns];
				for (int i = 0; i < columns; i++) row[i] = result.getObject(i + 1);
				rows.add(row);
			}
			return new DatabaseCursor(rows);
		} catch (SQLException e) {
			throw new SQLiteGdxException(e);
		}
	}

	public void execSQL(String sql) throws SQLiteGdxException {
		try (Statement statement = connection.createStatement()) {
			statement.execute(sql);
		} catch (SQLException e) {
			throw new SQLiteGdxException(e);
		}
	}
}
