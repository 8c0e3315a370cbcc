package com.seltavik.game.theme.utility;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps the consumed category names in memory and mirrors them to the "categoryNamesConsumed"
 * preferences, where each name is stored as both key and value.
 */
public class ArrayStore{
	
	// variables used to store the category names
    private HashMap<String, String> values = new HashMap<String, String>();
    private ArrayList<String> keys = new ArrayList<String>();
    
   
    /*
     * function accepts Category name as string in parameter and then saves 
     * the stored names to local storage using libgdx preference
     */
    public void addCategoryNameToArray(String categoryNameKey) {
    	// A name already present is not added again, so this method never puts duplicates into
    	// keys. The save still runs either way.
    	if(values.get(categoryNameKey)==null)
    	{
    		keys.add(categoryNameKey);
    		values.put(categoryNameKey,categoryNameKey);
    	}
    	saveSettings();
    	
    }
    
    /*
     * functions returns the count of the categories stored in array.
     */
    public int returnCountOfCategories()
    {
    	int count=0;
    	if(values!= null)
    	{
    		count = values.size();
    	}
    	return count;
    }
    
    /*
     * function returns the names stored in the hashmap as an array list to be passed to the data base for the not in parameter
     */
    public ArrayList<String> getCategoryNamesStored()
    {
    	ArrayList<String> categoryNames = new ArrayList<String>();

    	for(String key: values.keySet())
    	{
    		categoryNames.add(values.get(key));
    	}
    	return categoryNames;
    }
    
    /*
     * function accepts category name to be removed.
     * removing a category name from the hashmap and then saving it to local storage.
     */
    public void removeCategoryFromArray(String categoryNameKey) {
    	if(values.get(categoryNameKey)!=null)
    	{
    		values.remove(categoryNameKey);
    	}
    	// The preference entry is removed directly because saveSettings only writes the entries
    	// that are present and never deletes old ones.
    	Gdx.app.getPreferences("categoryNamesConsumed").remove(categoryNameKey);
        saveSettings();
    }
    
    /*
     * function to clear all the categories stored into the list 
     */
    public void removeAllCategoriesFromArray() {
    	values.clear();
    	keys.clear();
    	Preferences categoryNamesConsumed = Gdx.app.getPreferences("categoryNamesConsumed" );
    	// The preferences must be cleared here because saveSettings writes nothing for an empty
    	// map, so old names would otherwise stay stored.
    	categoryNamesConsumed.clear();
    	categoryNamesConsumed.flush();
    	saveSettings();
    }

    /*
     * functions return true if the element available in the categories stored.
     */
    public Boolean checkForCategory(String categoryNameKey){//check for categories stored in the hashmap.
    	return (values.get(categoryNameKey)!=null)?true:false;	// if categories are available it returns true, else false.
    }
    
    /*
     * takes a string as a parameter checks into the hashmap and returns the category name stored for it.
     */
    public String returnCategoryName(String categoryNameKey){
    	return values.get(categoryNameKey);
    }
    
    /** loads the settings from local storage into the <code>HashMap</code>*/
    public void loadSettings() {
    	
    	Preferences categoryNamesConsumed = Gdx.app.getPreferences("categoryNamesConsumed" );
    	values = (HashMap<String, String>)categoryNamesConsumed.get();
    	// Falls back to empty collections when nothing is returned, so later calls can rely on
    	// values being non-null.
    	if(values == null){
    		keys = new ArrayList<String>();
    		values = new HashMap<String, String>();
    	}
    
    }
    
    /** saves the settings into local memory */
    public void saveSettings() {
    	if(values == null){
    		keys = new ArrayList<String>();
    		values = new HashMap<String, String>();
    	}
    	Preferences categoryNamesConsumed = Gdx.app.getPreferences("categoryNamesConsumed" );
    	
    	// This only puts entries. Removals have to be applied to the preferences directly, as the
    	// two remove methods do.
    	for(String key: values.keySet())
    	{
    		categoryNamesConsumed.putString(key, values.get(key));
    	}
       
		categoryNamesConsumed.flush();
    }
    
}
