/*
 * Holds one qualifier entry, made through QualifierDetailBuilder, whose build passes all eight
 * values to the private constructor. The constructor turns the raw clue strings into two display
 * lists. Prime clues are split on "|", with "@#@" turned into "\n- ", and kept up to
 * ThemeConstant.PRIME_CLUES_LIST_SIZE. Premium clues are split the same way unless empty or
 * "-101". The premium list then gets the image name, unless it is the blank image, and three hints
 * from the name's first, last and second letters. The clue getters return these lists, not the raw
 * strings.
 */
package com.seltavik.game.super_theme.pojo;

import com.seltavik.game.ev.constant.EvConstant;
import com.seltavik.game.ev.utility.EvCommon;
import com.seltavik.game.theme.constant.ThemeConstant;

import java.util.ArrayList;
import java.util.List;

public class QualifierDetail {

    private int id;
    private String name;
    private String sortName;
    private String lastName;
    private String image;
    private String premiumClue;
    private String primeClue;
    private String answer;

    private List<String> primeCluesList;
    private List<String> premiumCluesList;

    /**
     * split takes a regex, so the bar is escaped; a bare "|" would split between every character.
     */
    private final String PRIME_CLUES_DELIMITER = "\\|";
    private final String PREMIUM_CLUES_DELIMITER = "\\|";

    /**
     * "@#@" holds no regex metacharacters, so replaceAll matches it literally.
     */
    private final String PRIME_CLUE_VALUE_INPUT_DELIMITER = "@#@";
    private final String PREMIUM_CLUE_VALUE_INPUT_DELIMITER = "@#@";

    private final String PRIME_CLUE_VALUE_OUTPUT_DELIMITER = "\n- ";
    private final String PREMIUM_CLUE_VALUE_OUTPUT_DELIMITER = "\n- ";

    private final String WORD_FIRST_POSITION_MESSAGE = "Answer Starts with '";
    private final String WORD_LAST_POSITION_MESSAGE = "Answer Ends with '";
    private final String WORD_SECOND_POSITION_MESSAGE = "Answer's second alphabet is '";

    private QualifierDetail(QualifierDetailBuilder builder) {
        this.id = builder.id;
        this.name = builder.name;
        this.sortName = builder.sortName;
        this.lastName = builder.lastName;
        this.image = builder.image;
        this.premiumClue = builder.premiumClue;
        this.primeClue = builder.primeClue;
        this.answer = builder.answer;

        // Both lists must exist before the split methods add to them, and prime clues are parsed
        // first.
        this.primeCluesList = new ArrayList<>();
        this.premiumCluesList = new ArrayList<>();

        splitPrimeClues();
        splitPremiumClues();
    }

    private void splitPrimeClues() {

        // primeClue must be non-null; for example "a@#@b=c|d" gives "a\n- b=- c" and "d".
        String[] cluesSplitArray = this.primeClue.split(PRIME_CLUES_DELIMITER);
        for (String clue : cluesSplitArray) {
            if (clue.contains(PRIME_CLUE_VALUE_INPUT_DELIMITER)) {
                clue = clue.replaceAll(PRIME_CLUE_VALUE_INPUT_DELIMITER, PRIME_CLUE_VALUE_OUTPUT_DELIMITER);
                // Here "=" is rewritten only in clues that held the value delimiter, while premium
                // clues rewrite it in every clue.
                if (clue.contains("="))
                    clue = clue.replaceFirst("\\=", "=- ");
                primeCluesList.add(clue);
            } else {
                primeCluesList.add(clue);
            }
            // The size check follows each add, so with a cap of 3 and five clues only the first
            // three are kept.
            if (primeCluesList.size()==ThemeConstant.PRIME_CLUES_LIST_SIZE)
                break;
        }

    }

    private void splitPremiumClues() {
        if (!EvCommon.getInstance().isStringEmpty(premiumClue)) {
            // The text "-101", in any letter case, marks an entry with no stored premium clues.
            if (!premiumClue.equalsIgnoreCase("-101") && premiumClue != "-101") {
                for (String clue : premiumClue.split(PREMIUM_CLUES_DELIMITER)) {
                    if (clue.contains(PREMIUM_CLUE_VALUE_INPUT_DELIMITER)) {
                        clue = clue.replaceAll(PREMIUM_CLUE_VALUE_INPUT_DELIMITER, PREMIUM_CLUE_VALUE_OUTPUT_DELIMITER);
                    }
                    if (clue.contains("="))
                        clue = clue.replaceFirst("\\=", "=- ");
                    premiumCluesList.add(clue);
                }
            }
        }
        // The image and letter hints are added even when the premium text was empty or "-101".
        AddImageAsPremiumClue();
        AddWordPositionAsPremiumClues();
    }

    private void AddImageAsPremiumClue() {
        if (!image.equalsIgnoreCase(EvConstant.BLANK_IMAGE_IDENTIFIER)) {
            premiumCluesList.add(image);
        }
    }

    /**
     * name needs at least two characters, or substring(1, 2) throws; "Paris" gives 'P', 's' and
     * 'a'.
     */
    private void AddWordPositionAsPremiumClues() {
        premiumCluesList.add(
                WORD_FIRST_POSITION_MESSAGE +
                        name.substring(0, 1) + "'"
        );
        premiumCluesList.add(
                WORD_LAST_POSITION_MESSAGE +
                        name.substring(name.length() - 1) + "'"
        );
        premiumCluesList.add(
                WORD_SECOND_POSITION_MESSAGE +
                        name.substring(1, 2) + "'"
        );
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSortName() {
        return sortName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getImage() {
        return image;
    }

    /**
     * Hands out the list field itself, so changes by a caller show up in this object.
     */
    public List<String> getPremiumClue() {
        return premiumCluesList;
    }

    public List<String> getPrimeClue() {
        return primeCluesList;
    }

    public String getAnswer() {
        return answer;
    }

    // Static Class
    public static class QualifierDetailBuilder {
        /**
         * All fields are final and set only in the constructor, so every value must be given at
         * once.
         */
        private final int id;
        private final String name;
        private final String sortName;
        private final String lastName;
        private final String image;
        private final String premiumClue;
        private final String primeClue;
        private final String answer;

        public QualifierDetailBuilder(int id,
                                      String name,
                                      String sortName,
                                      String lastName,
                                      String image,
                                      String premiumClue,
                                      String primeClue,
                                      String answer) {
            this.id = id;
            this.name = name;
            this.sortName = sortName;
            this.lastName = lastName;
            this.image = image;
            this.premiumClue = premiumClue;
            this.primeClue = primeClue;
            this.answer = answer;
        }

        /**
         * Each call builds a new object and parses the clue strings again.
         */
        public QualifierDetail build() {
            return new QualifierDetail(this);
        }
    }
}
