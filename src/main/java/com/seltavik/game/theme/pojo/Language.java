/*
 * Holds one puzzle entry's words per language in two parallel arrays: slot i of languageNames
 * pairs with slot i of wordNames. The two-argument constructor fills up to three slots from a
 * pipe-separated qualifier, keeping only languages that ThemeLauncher currently has in play. The
 * three-argument constructor fills up to five slots from a pipe-separated answer string, and every
 * slot gets the same name. A position passed to the getters must be below the array size that the
 * constructor chose.
 */
package com.seltavik.game.theme.pojo;

import com.seltavik.game.theme.utility.ThemeLauncher;

public class Language {

	String primeQualifier = "";
	
	String name = "";
	String answer = "";
	int id;
	String[] languageNames;
	String[] wordNames;
	
	/**
	 * Leaves both arrays null until the setters assign them.
	 */
	public Language(){
		
	}
	
	
	public Language(int id,String primeQualifier){
		
		this.id = id;
		this.primeQualifier = primeQualifier;
		languageNames = new String[3];
		wordNames = new String[3];
		generateWords();
		
	}
	
	
	
	public Language(int id,String name,String answer){
		this.id = id;
		this.name = name;
		this.answer = answer;
		languageNames = new String[5];
		wordNames = new String[5];
		generateWordsForAnswerTheme();
		
	}


	public void generateWords(){
		
		String[] parts = primeQualifier.split("\\|");
		
		int count = 0;
		
		// Starts at 1, so parts[0], the text before the first '|', is never read as a pair. For
		// example, "Q|French=Eau" with French in play stores French and Eau in slot 0.
		for(int i =1;i<parts.length;i++){
			
			String[] nameAndAnser = parts[i].split("=");
			
			for(int j=0;j<ThemeLauncher.getInstance().currentLanguagesInPlay.size;j++){
				if(ThemeLauncher.getInstance().currentLanguagesInPlay.get(j).equalsIgnoreCase(nameAndAnser[0].trim())){
					
					languageNames[count] = nameAndAnser[0].trim();
					wordNames[count] = nameAndAnser[1].trim();
					count++;
				}
			}
			
		}
		
	}
	
	public void generateWordsForAnswerTheme(){
		
		String[] parts = answer.split("\\|");
		
		int count = 0;
		
		for(int i =0;i<parts.length;i++){
			
			String[] nameAndAnser = parts[i].split("=");
			
			// The key is compared without trimming. Every other part needs an '=', or reading
			// index 1 throws.
			if(nameAndAnser[0].equalsIgnoreCase("Description")){
				continue;
			}
			languageNames[count] = name;
			wordNames[count] = nameAndAnser[1].trim();
			++count;
			
			// Stops at five because the arrays built by the three-argument constructor have five
			// slots.
			if(count==5) break;
		}
		
	}
	
	
	public int getId() {
		return id;
	}
	
	public void setId(int id) {
		this.id = id;
	}
	
	

	public String getPrimeQualifier() {
		return primeQualifier;
	}

	public void setPrimeQualifier(String primeQualifier) {
		this.primeQualifier = primeQualifier;
	}
	
	
	public String[] getLanguageNames() {
		return languageNames;
	}
	
	public String getLanguageName(int position) {
		return languageNames[position];
	}
	
	public String getWordName(int position) {
		return wordNames[position];
	}
	

	public void setLanguageNames(String[] languageNames) {
		this.languageNames = languageNames;
	}
	
	
	

	public String[] getWordNames() {
		return wordNames;
	}

	public void setWordNames(String[] wordNames) {
		this.wordNames = wordNames;
	}


	public String getName() {
		return name;
	}


	public void setName(String name) {
		this.name = name;
	}


	public String getAnswer() {
		return answer;
	}


	public void setAnswer(String answer) {
		this.answer = answer;
	}
	
	
	
	
	
}
