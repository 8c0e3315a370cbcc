/*
 * Reads and updates the object_master table through the inherited database handle to pick trivia
 * entities, wrong answer options, clue lists and groups of words by category. Most selectors take
 * rows whose is_used is 0 and mark each pick with is_used=1; when too few unused rows remain, they
 * reset the flag with an update and call themselves again. Progress values such as lastEpisodeNo,
 * entityCountPerEpisode and the language index window are kept in the "gamePreference"
 * preferences, and setEntityCountPerEpisode divides by the lastEpisodeNo that
 * setEpisodeAsPerRecord stores. Consumed category names live in an ArrayStore loaded from its own
 * preferences, and collected clues stay in a list in memory until resetCollectedCluesList is
 * called.
 */
package com.seltavik.game.theme.utility;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.sql.Database;
import com.badlogic.gdx.sql.DatabaseCursor;
import com.badlogic.gdx.sql.SQLiteGdxException;
import com.badlogic.gdx.utils.Array;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.constant.EvConstant;
import com.seltavik.game.ev.utility.EvDbTableController;
import com.seltavik.game.theme.pojo.Language;
import com.seltavik.game.theme.pojo.ObjectMaster;
import com.seltavik.game.theme.pojo.Word;

import java.util.ArrayList;
import java.util.List;

public class ObjectMasterController extends EvDbTableController
{
	/**
	 * preference.
	 */
	private Preferences preferences;
	/**
	 * Shared by the clue methods; holds clue strings in the order they were collected and is
	 * emptied only by resetCollectedCluesList.
	 */
	private List collectedCluesList;
	/**
	 * String.split takes a regex, so the pipe is escaped; without the escape it would act as an
	 * empty alternation and split between every character.
	 */
	private final String CLUES_DELIMITER = "\\|";
	/**
	 * Separates several values inside one clue, after its "=" sign.
	 */
	private final String CLUE_VALUE_INPUT_DELIMITER = "@#@";
	/**
	 * getEntityForTrivia divides the current level by this, so level 27 gives 2; its switch has
	 * only a default branch, so every level takes the same path.
	 */
	private final int LEVEL_COMPLEXITY_DIVISOR = 10;

	public ObjectMasterController(Database dbToOperateOn)
	{
		super(dbToOperateOn);
		// Other methods read and write lastEpisodeNo, entityCountPerEpisode and the two language
		// indices in this preferences store.
		preferences = Gdx.app.getPreferences("gamePreference");
		collectedCluesList = new ArrayList<String>();
	}

	public void setEpisodeAsPerRecord(){
		
		try
		{
			String episodeQuery = "SELECT count(id) FROM object_master";
			int episodeNo;
			DatabaseCursor cursor = database.rawQuery(episodeQuery);
			cursor.moveToFirst();
			// A count query yields exactly one row, so this loop body runs once.
			while (!cursor.isAfterLast())
			{
				// Integer division drops a partly filled last episode, and the result is capped at
				// MAX_EPISODE_COUNT before it is stored.
				episodeNo = cursor.getInt(0) / EvConstant.LEVEL_PER_EPISODE;
				if(episodeNo > EvConstant.MAX_EPISODE_COUNT){
					episodeNo = EvConstant.MAX_EPISODE_COUNT;
				}
				preferences.putInteger("lastEpisodeNo", episodeNo);
				preferences.flush();
				cursor.moveToNext();
			}
			cursor.close();
		}
		catch (SQLiteGdxException se)
		{
			se.printStackTrace();
		}
	
		
	}

	/**
	 * This method gives wrong options for trivia
	 */
	public ArrayList<String> getWrongOptionsForTrivia(int activeEntityId)
	{
		ArrayList<String> wrongOptionlist = new ArrayList<String>();

		// Returns up to three random names other than the active one, or fewer when the table has
		// fewer than four rows.
		String sql = "select name from [object_master] where id!=" + activeEntityId+" order by random() limit 3";

		try
		{
			DatabaseCursor cursor = database.rawQuery(sql);
			cursor.moveToFirst();
			while (!cursor.isAfterLast())
			{
				wrongOptionlist.add(cursor.getString(0));
				cursor.moveToNext();
			}
			cursor.close();
		}
		catch (SQLiteGdxException se)
		{
			se.printStackTrace();
		}
		return wrongOptionlist;
	}

	/**
	 * calculates total number of entities available in level db and save a count in preferences per episode.
	 */
	public void setEntityCountPerEpisode(){
		
		try
		{
			String episodeQuery = "SELECT count(id) FROM object_master";
			int entityCountPerEpisode;
			DatabaseCursor cursor = database.rawQuery(episodeQuery);
			cursor.moveToFirst();
			while (!cursor.isAfterLast())
			{
				// getInteger returns 1 only when the key is missing, so Math.max guards against a
				// stored 0; for example, 120 rows with lastEpisodeNo 4 stores 30, and with a
				// stored 0 it stores 120.
				entityCountPerEpisode = cursor.getInt(0) / Math.max(preferences.getInteger("lastEpisodeNo", 1), 1);
				preferences.putInteger("entityCountPerEpisode", entityCountPerEpisode);
				preferences.flush();
				cursor.moveToNext();
			}
			cursor.close();
		}
		catch (SQLiteGdxException se)
		{
			se.printStackTrace();
		}
	
		
	}
	
	/**
	 * getting the trivia for the learn play mode from the object_master table.
	 */
	public ObjectMaster getEntityForTrivia(final GdxLauncher launcher) {
		ObjectMaster objectMaster=null;
		final int selectedLevel =launcher.episode.getCurrentLevel();
		final int previouslyActiveEpisode = launcher.episodeNumber;
		final int lowerBucketLimit;
		final int upperBucketLimit;
		lowerBucketLimit = (previouslyActiveEpisode * preferences.getInteger("entityCountPerEpisode")) + 1;
		upperBucketLimit = (previouslyActiveEpisode + 1) * preferences.getInteger("entityCountPerEpisode");
		switch (selectedLevel / LEVEL_COMPLEXITY_DIVISOR)
		{
			default:
				try
				{
					// Picks one random row whose is_used is not 1; the row is not marked here, as
					// updateIsUsedFlag does that.
					String sql = "select id, name, sort_name, image, premium_clue,prime_qualifier_001, answer from [object_master] "
							+ " where is_used!=1"
							+ " order by random() limit 1";
					DatabaseCursor cursor = database.rawQuery(sql);
					// When no unused row is left, the language window may move on, then every flag
					// is reset and the same query runs again.
					if (cursor.getCount() == 0)
					{
						if(ThemeLauncher.getInstance().normalStructureFlag){
							
						ThemeLauncher.getInstance().languageLowerIndex+=3;
						ThemeLauncher.getInstance().languageHigherIndex+=3;

						// With 7 names (indices 0 to 6), a window of 3 to 5 moves to 6 to 8, and
						// because 6 equals size-1 it becomes 4 to 6; 4 to 6 moves to 7 to 9 and
						// wraps to 0 to 2. With 8 names, 3 to 5 moves to 6 to 8 and the third
						// branch makes it 5 to 7.
						if(ThemeLauncher.getInstance().languageLowerIndex > ThemeLauncher.getInstance().allLanguageNames.size-1)
						{
							ThemeLauncher.getInstance().languageLowerIndex = 0;
							ThemeLauncher.getInstance().languageHigherIndex = 2;
						}
						else if(ThemeLauncher.getInstance().languageLowerIndex == ThemeLauncher.getInstance().allLanguageNames.size-1)
						{
							ThemeLauncher.getInstance().languageHigherIndex = ThemeLauncher.getInstance().languageLowerIndex;
							ThemeLauncher.getInstance().languageLowerIndex = ThemeLauncher.getInstance().languageHigherIndex-2;
						}
						else if(ThemeLauncher.getInstance().languageLowerIndex < ThemeLauncher.getInstance().allLanguageNames.size-1 && ThemeLauncher.getInstance().languageHigherIndex == ThemeLauncher.getInstance().allLanguageNames.size)
						{
							ThemeLauncher.getInstance().languageLowerIndex--;
							ThemeLauncher.getInstance().languageHigherIndex = ThemeLauncher.getInstance().allLanguageNames.size-1;
						}
						// The higher index is saved under "languagehigherIndex", so any reader
						// must use that exact spelling.
						preferences.putInteger("languageLowerIndex", ThemeLauncher.getInstance().languageLowerIndex);
						preferences.flush();
						preferences.putInteger("languagehigherIndex", ThemeLauncher.getInstance().languageHigherIndex);
						preferences.flush();
						// Rebuilds the names in play from the window, with both ends included.
						ThemeLauncher.getInstance().currentLanguagesInPlay = new Array<String>();
						for(int i=ThemeLauncher.getInstance().languageLowerIndex;i<=ThemeLauncher.getInstance().languageHigherIndex;i++)
						{
							ThemeLauncher.getInstance().currentLanguagesInPlay.add(ThemeLauncher.getInstance().allLanguageNames.get(i));
						}
						}
						// The reset runs whether or not the window moved, so the repeated query
						// finds a row unless the table is empty.
						resetEntities(); 
						cursor.close();
						cursor = database.rawQuery(sql);
					}
					cursor.moveToFirst();
					while (!cursor.isAfterLast())
					{
						// Passes "" for the slot between sort_name and image; with limit 1 at most
						// one row is built.
						objectMaster = new ObjectMaster.ObjectMasterBuilder(cursor.getInt(0), cursor.getString(1), cursor.getString(2), "", cursor.getString(3), cursor.getString(4), cursor.getString(5),cursor.getString(6)).build();
						cursor.moveToNext();
					}
					cursor.close();
				}
				catch (SQLiteGdxException se)
				{
					se.printStackTrace();
				}
				break;
		}

		// Null when the table has no rows or the query fails.
		return objectMaster;
	}

	/**
	 * this function will reset the value of is_used key in object_master table after all records have been used.
	 */
	public void resetEntities()
	{
		try
		{
			// Clears the flag on every row, with no condition.
			String query = "update [object_master] set is_used=0";
			database.execSQL(query);

		}
		catch (SQLiteGdxException se)
		{
			se.printStackTrace();
		}
	}

	/**
	 * this function will reset the value of is_used only for a given episode.
	 * 
	 * @param lowerCap
	 * @param upperCap
	 */
	private void resetEntityBucket(int lowerCap, int upperCap)
	{
		try
		{
			// BETWEEN includes both caps, so rows at lowerCap and upperCap are reset too.
			String query = "update [object_master] set is_used=0 where level between " + lowerCap + " and " + upperCap;
			database.execSQL(query);
		}
		catch (SQLiteGdxException se)
		{
			se.printStackTrace();
		}
	}

	/**
	 * this function will update is_used key by setting it to 1. key is assign with id of a particular record.
	 * 
	 * @param id
	 */
	public void updateIsUsedFlag(int id)
	{
		try
		{
			// The id is concatenated into the SQL; an id with no matching row changes nothing.
			String query = "update [object_master] set is_used=1 where id=" + id;
			database.execSQL(query);

		}
		catch (SQLiteGdxException se)
		{
			se.printStackTrace();
		}
	}

	/**
	 * This method gets the wrong clues Starring and Movies from another random entity
	 */
	public List<String> getWrongClues(int activeEntityId)
	{
		DatabaseCursor cursor = null;
		String cluesHeader, singleClue;
		List<String> wrongCluesList = new ArrayList<String>();
		final String[] WRONG_CLUES_IDENTIFIER = { "Movies=", "Starring=" };
		// Takes the clue field of one random row other than the active one.
		String sql = "select prime_qualifier_001 from [object_master] where id!=" + activeEntityId + " order by random() limit 1";
		try
		{
			cursor = database.rawQuery(sql);
			cursor.moveToFirst();
			while (!cursor.isAfterLast())
			{
				// For "Movies=A@#@B|Starring=C|Year=D" this yields "MoviesA", "MoviesB" and
				// "StarringC"; other headers are skipped, and the header is joined to each value
				// without the "=".
				String[] cluesSplitArray = cursor.getString(0).split(CLUES_DELIMITER);
				for (String clue : cluesSplitArray)
				{
					for (String wrongClueIdentifier : WRONG_CLUES_IDENTIFIER)
					{
						if (clue.startsWith(wrongClueIdentifier))
						{
							cluesHeader = clue.substring(0, clue.indexOf("="));
							singleClue = clue.substring(clue.indexOf("=") + 1, clue.length());
							String[] clueValueSplitArray = singleClue.split(CLUE_VALUE_INPUT_DELIMITER);
							for (String clueValue : clueValueSplitArray)
							{
								wrongCluesList.add(cluesHeader + clueValue);
							}
						}
					}
				}
				cursor.moveToNext();
			}

		}
		catch (SQLiteGdxException se)
		{
			se.printStackTrace();
		}
		finally
		{
			// Closes the cursor in finally, so it is released even when the query throws.
			if (cursor != null)
			{
				cursor.close();
			}
		}
		return wrongCluesList;
	}
	
	public ObjectMaster getDetailForEdubank(int id){
		ObjectMaster objectMaster=null;
		// Fetches only four columns; the builder gets "" for the rest. Returns null when the id
		// has no row.
		String sql = "select id,name,image,answer from [object_master] "
				+ " where id = " + id;
		try
		{
			DatabaseCursor cursor = database.rawQuery(sql);
			cursor.moveToFirst();
			while (!cursor.isAfterLast())
			{
				objectMaster = new ObjectMaster.ObjectMasterBuilder(cursor.getInt(0), cursor.getString(1), "", "", cursor.getString(2), "", "", cursor.getString(3)).build();
				cursor.moveToNext();
			}
			cursor.close();
		}
		catch (SQLiteGdxException se)
		{
			se.printStackTrace();
		}
		return objectMaster;
	}
	
	/**
	 * Returns the first clue whose corresponding clue tile is uncollected and marks it as collected
	 */
	public String getUncollectedPrimeClue(List<String> primeCluesList)
	{
		String uncollectedClue = null;
		// Returns the first entry not yet collected and records it, so repeated calls step through
		// the list in order, and null once every entry is collected.
		for (int i = 0; i < primeCluesList.size(); i++)
		{
			if (!collectedCluesList.contains(primeCluesList.get(i)))
			{
				uncollectedClue = primeCluesList.get(i);
				addCollectedClue(uncollectedClue);
				break;
			}
			else
			{
				continue;
			}
		}
		return uncollectedClue;
	}

	/**
	 * returns true only if the given list is the collected clues list itself (reference comparison)
	 */
	public boolean isAllCluesCollected(List<String> primeCluesList)
	{
		return (primeCluesList == collectedCluesList) ? true : false;
	}

	public void addCollectedClue(String clue)
	{
		// Appends without a duplicate check; addClue does the same.
		collectedCluesList.add(clue);
	}

	public List getCollectedClues()
	{
		// Returns the field itself, so changes made by the caller alter the shared list.
		return collectedCluesList;
	}

	public void addClue(String clueTile)
	{
		collectedCluesList.add(clueTile);
	}

	public void resetCollectedCluesList()
	{
		collectedCluesList.clear();
	}

/*
 * getting category name with entities from the object_master table
 */	
	public Array<Word> getCategoryNameAndEntities(final GdxLauncher launcher){
		Language languageDataTemp;
		Array<Word> words = new Array<Word>();
		
		// Needs five unused rows; each gives three Words from Language indices 0 to 2, so a full
		// result holds 15 words.
		String query = "select id,prime_qualifier_001 from object_master where is_used = 0  order by random() limit 5";
		try
		{
			DatabaseCursor cursor = database.rawQuery(query);
			if(cursor.getCount()>=5)
			{
				cursor.moveToFirst();

				while (!cursor.isAfterLast())
				{
					languageDataTemp = new Language(cursor.getInt(0), cursor.getString(1));
					// Marks the row as used at once, so later calls skip it.
					updateIsUsedFlag(languageDataTemp.getId());
					for(int i=0;i<3;i++)
					{
						words.add(new Word(languageDataTemp.getId(), languageDataTemp.getLanguageName(i), languageDataTemp.getWordName(i)));
					}
					cursor.moveToNext();
				}
				cursor.close();
			}
			else
			{
				cursor.close();
				// Same window shift as in getEntityForTrivia, then every flag is cleared and the
				// method runs again on the fresh table.
				ThemeLauncher.getInstance().languageLowerIndex+=3;
				ThemeLauncher.getInstance().languageHigherIndex+=3;

				if(ThemeLauncher.getInstance().languageLowerIndex > ThemeLauncher.getInstance().allLanguageNames.size-1)
				{
					ThemeLauncher.getInstance().languageLowerIndex = 0;
					ThemeLauncher.getInstance().languageHigherIndex = 2;
				}
				else if(ThemeLauncher.getInstance().languageLowerIndex == ThemeLauncher.getInstance().allLanguageNames.size-1)
				{
					ThemeLauncher.getInstance().languageHigherIndex = ThemeLauncher.getInstance().languageLowerIndex;
					ThemeLauncher.getInstance().languageLowerIndex = ThemeLauncher.getInstance().languageHigherIndex-2;
				}
				else if(ThemeLauncher.getInstance().languageLowerIndex < ThemeLauncher.getInstance().allLanguageNames.size-1 && ThemeLauncher.getInstance().languageHigherIndex == ThemeLauncher.getInstance().allLanguageNames.size)
				{
					ThemeLauncher.getInstance().languageLowerIndex--;
					ThemeLauncher.getInstance().languageHigherIndex = ThemeLauncher.getInstance().allLanguageNames.size-1;
				}
				preferences.putInteger("languageLowerIndex", ThemeLauncher.getInstance().languageLowerIndex);
				preferences.flush();
				preferences.putInteger("languagehigherIndex", ThemeLauncher.getInstance().languageHigherIndex);
				preferences.flush();
				ThemeLauncher.getInstance().currentLanguagesInPlay = new Array<String>();
				for(int i=ThemeLauncher.getInstance().languageLowerIndex;i<=ThemeLauncher.getInstance().languageHigherIndex;i++)
				{
					ThemeLauncher.getInstance().currentLanguagesInPlay.add(ThemeLauncher.getInstance().allLanguageNames.get(i));
				}
				updateExternalTriviaIsUsed("update [object_master] set is_used=0 ");
				words = getCategoryNameAndEntities(launcher);
				
			}
		}
		catch (SQLiteGdxException se)
		{
			se.printStackTrace();
		}
		return words;
	}
	
	/*
	 * getting category name with entities from the object_master table
	 * using answer theme here
	 */	
		public Array<Word> getCategoryNameAndEntitiesForAnswerTheme(final GdxLauncher launcher){
			// With entityCountPerEpisode 30 and episode 2, the range is 61 to 90, both ends
			// included by BETWEEN.
			int lowerCap =preferences.getInteger("entityCountPerEpisode") * launcher.episodeNumber + 1;
			int upperCap = preferences.getInteger("entityCountPerEpisode") + preferences.getInteger("entityCountPerEpisode") * launcher.episodeNumber;
			Language languageDataTemp;
			Array<Word> words = new Array<Word>();
			String query = "select id,name,answer from object_master where is_used = 0 and [level] BETWEEN "+lowerCap+" and "+upperCap+" order by random() limit 3";
			try
			{
				DatabaseCursor cursor = database.rawQuery(query);
				if(cursor.getCount()>=3)
				{
					cursor.moveToFirst();

					while (!cursor.isAfterLast())
					{
						languageDataTemp = new Language(cursor.getInt(0), cursor.getString(1),cursor.getString(2));
						updateIsUsedFlag(languageDataTemp.getId());
						// Five Words per row from three rows gives 15 words.
						for(int i=0;i<5;i++)
						{
							words.add(new Word(languageDataTemp.getId(), languageDataTemp.getLanguageName(i), languageDataTemp.getWordName(i)));
						}
						cursor.moveToNext();
					}
					cursor.close();
				}
				else
				{
					cursor.close();
					// a reset helps only where the range has used rows
					cursor = database.rawQuery("select id from object_master where is_used = 1 and [level] BETWEEN "+lowerCap+" and "+upperCap);
					// When no row in the range is used and fewer than three are unused, the result
					// stays an empty array.
					if(cursor.getCount()>0)
					{
						updateExternalTriviaIsUsed("update [object_master] set is_used=0 where [level] BETWEEN "+lowerCap+" and "+upperCap);
						words = getCategoryNameAndEntitiesForAnswerTheme(launcher);
					}
					cursor.close();
				}
			}
			catch (SQLiteGdxException se)
			{
				se.printStackTrace();
			}
			return words;
	}
		
		/*
		 * selects up to three unused category names from the data base that are not consumed yet
		 */
		public Array<String> selectCategoriesForGame()
		{
			
			ArrayStore arrayStore =new ArrayStore();
			arrayStore.loadSettings();
			// Seeds three default names into an empty store, so the NOT IN list built below always
			// has at least one entry.
			if(arrayStore.returnCountOfCategories()==0)
			{
				arrayStore.addCategoryNameToArray("pronoun");
				arrayStore.addCategoryNameToArray("interjection");
				arrayStore.addCategoryNameToArray("preposition");
				arrayStore.saveSettings();
				arrayStore.loadSettings();
			}
			ArrayList<String> categoryNamesConsumed = arrayStore.getCategoryNamesStored();
			StringBuilder categoryList = new StringBuilder();
			// Quotes each name and puts commas between them; for example, pronoun and interjection
			// give 'pronoun','interjection'.
			for (int i =0;i<categoryNamesConsumed.size();i++)
			{
				if(i!=(categoryNamesConsumed.size()-1))
				{
					categoryList.append("'"+categoryNamesConsumed.get(i)+"',");
				}
				else
				{
					categoryList.append("'"+categoryNamesConsumed.get(i)+"'");
				}
			}

			// Returns up to three distinct unused categories that are not in the consumed list.
			String query1 = "select distinct prime_qualifier_003 from object_master where is_used = 0 and prime_qualifier_003 not in ( "+categoryList+" ) order by random() limit 3";
			String categoryName;
			Array <String> categoryNames = new Array<String>();
			try
			{
				DatabaseCursor cursor1 = database.rawQuery(query1);
				System.out.println("db issue try");
				cursor1.moveToFirst();
				while (!cursor1.isAfterLast())
				{
					categoryName = cursor1.getString(0);
					categoryNames.add(categoryName);
					cursor1.moveToNext();
				}
				cursor1.close();
			}
			
			catch (SQLiteGdxException se)
			{
				System.out.println("catch");
				se.printStackTrace();
			}
		return categoryNames;
		}
		
/*
 * select a single category for the game if word list depleted return a blank array
 */
		public Array<String> SelectSingleCategoryForGame(Array<String> categoryNames)
		{
			ArrayStore arrayStore =new ArrayStore();
			arrayStore.loadSettings();
			ArrayList<String> categoryNamesConsumed = arrayStore.getCategoryNamesStored();
			StringBuilder categoryList = new StringBuilder();
			
			// Consumed names each get a trailing comma, then the given names follow; consumed [a]
			// with given [x, y] gives 'a','x','y'.
			for (int i =0;i<categoryNamesConsumed.size();i++)
			{
					categoryList.append("'"+categoryNamesConsumed.get(i)+"',");
			}
			for (int i =0;i<categoryNames.size;i++)
			{
				if(i!=(categoryNames.size-1))
				{
					categoryList.append("'"+categoryNames.get(i)+"',");
					
				}
				else
				{
					categoryList.append("'"+categoryNames.get(i)+"'");
				}
			}

			// Has no limit, so every remaining category comes back in random order.
			String query1 = "select distinct prime_qualifier_003 from object_master where is_used = 0 and prime_qualifier_003 not in ( "+categoryList+" ) order by random()";
			String categoryName;
			Array <String> newCategoryName = new Array<String>();
			try
			{
				DatabaseCursor cursor1 = database.rawQuery(query1);
				cursor1.moveToFirst();
				while (!cursor1.isAfterLast())
				{
					categoryName = cursor1.getString(0);
					newCategoryName.add(categoryName);
					cursor1.moveToNext();
				}
				cursor1.close();
			}
			catch (SQLiteGdxException se)
			{
				se.printStackTrace();
			}
			return newCategoryName;
		}
		
		
		/* 
		 * getting category names with entities for the prime qualifier theme
		 * 
		 * gives category name with it's id and entities with it's id
		 * 
		 * also updates the value for is used flag
		 */
		public Array<Word> getCategoryNameAndEntitiesForPrimeQualifierTheme(final GdxLauncher launcher){
			// Needs three categories; each should supply its five lowest-level unused rows. A
			// category with fewer is marked consumed and replaced from
			// SelectSingleCategoryForGame, and when no replacement works the consumed list and
			// every flag are reset and the method starts over.
			Array<String> categoryNames = selectCategoriesForGame();
			int initialSizeOfWords;
			String query;
			DatabaseCursor cursor;
			ArrayStore arrayStore = new ArrayStore();
			arrayStore.loadSettings();
			Array<String> newCategories;
			Array<Word> words = new Array<Word>();
			
			// The return inside makes this loop run at most once, like an if.
			while(categoryNames.size<3)
			{
				arrayStore.removeAllCategoriesFromArray();
				updateExternalTriviaIsUsed("update [object_master] set is_used=0");
				return getCategoryNameAndEntitiesForPrimeQualifierTheme(launcher);
			}
			
			for(int i=0;i<categoryNames.size;i++)
			{
				System.out.println("words");
				
				query = "select id,name,prime_qualifier_003 from object_master where prime_qualifier_003 like '"+categoryNames.get(i)+"' and is_used = 0 order by level limit 5";
				try
				{
					cursor = database.rawQuery(query);
					if(cursor.getCount()>=5)
					{
						System.out.println("1st category");
						cursor.moveToFirst();
						while (!cursor.isAfterLast())
						{
							updateIsUsedFlag(cursor.getInt(0));
							// Each Word holds the row id, its category and the entity name.
							words.add(new Word(cursor.getInt(0), cursor.getString(2), cursor.getString(1)));
							cursor.moveToNext();
						}
						cursor.close();
					}
					else
					{
						cursor.close();
						arrayStore.addCategoryNameToArray(categoryNames.get(i));
						newCategories = SelectSingleCategoryForGame(categoryNames);
						// Records the size before the replacements, so the check below can tell
						// whether any of them added words.
						initialSizeOfWords = words.size;
						for(int j=0;j<newCategories.size;j++)
						{
							// Unlike the first query, this one has no order by level.
							query = "select id,name,prime_qualifier_003 from object_master where prime_qualifier_003 like '"+newCategories.get(j)+"' and is_used = 0 limit 5";
							System.out.println("loop executed one time");
							try
							{
								cursor = database.rawQuery(query);
								if(cursor.getCount()>=5)
								{
									cursor.moveToFirst();
									
									while (!cursor.isAfterLast())
									{
										updateIsUsedFlag(cursor.getInt(0));
										words.add(new Word(cursor.getInt(0), cursor.getString(2),cursor.getString(1)));
										cursor.moveToNext();
									}
									// Stops at the first replacement with five rows; its cursor
									// stays open until the close below.
									break;
								}
								else
								{
									cursor.close();
									arrayStore.addCategoryNameToArray(newCategories.get(j));
									continue;
								}
							}
							catch (SQLiteGdxException se)
							{
								se.printStackTrace();
							}
						}
						if(words.size>initialSizeOfWords)
						{
							cursor.close();
						}
						else
						{
							arrayStore.loadSettings();
							arrayStore.removeAllCategoriesFromArray();
							System.out.println("updation happen");
							updateExternalTriviaIsUsed("update [object_master] set is_used=0");
							words =getCategoryNameAndEntitiesForPrimeQualifierTheme(launcher);
							return words;
						}
					}
				}
				catch (SQLiteGdxException se)
				{
					se.printStackTrace();
				}
			}
			return words;
	}
		
		
		/*
		 * executes the given update query to reset values in the database
		 */
		private void updateExternalTriviaIsUsed(String query){
			try
			{
				database.execSQL(query);
			}
			catch (SQLiteGdxException se)
			{
				se.printStackTrace();
			}
			
		}
		
		/*
		 * update database for is_used flag and set the values = 1
		 */
		public void updateIsUsedStatus(String ids)
		{
			
			try
			{
				
				// The ids are inserted as they are, expected as comma-separated numbers such as
				// "4,9".
				String query ="update [object_master] set is_used=1 where id in ("+ids+")";
				database.execSQL(query);


			}
			catch (SQLiteGdxException se)
			{
				se.printStackTrace();
			}
		}
		
		/*
		 * returns the ids from the given comma separated string that do not exist in object_master
		 */
		public String getIdsToRemove(String idsToRemove)
		{
			DatabaseCursor cursor;
			String query;
			// For "3,,7,12" where only 7 has no row, the result is "7"; empty pieces are skipped,
			// and a piece that is not a number makes parseInt throw NumberFormatException, which
			// is not caught here.
			String[] ids =idsToRemove.split(",");
			StringBuilder idstoReturn =new StringBuilder();
			for(String currentId:ids)
			{
				if(!currentId.isEmpty())
				{
					
					query = "select id from [object_master] where id = " + Integer.parseInt(currentId);
					try
					{
						cursor = database.rawQuery(query);

						cursor.moveToFirst();

						if (cursor.getCount() <= 0) {
							if(idstoReturn.length()<=0)
							{
								idstoReturn.append(currentId);
							}
							else
							{
								idstoReturn.append(","+currentId);
							}
						}
						cursor.close();
					}
					catch (SQLiteGdxException se)
					{
						se.printStackTrace();
					}
				}
			}
			return idstoReturn.toString();
		
		}

}
