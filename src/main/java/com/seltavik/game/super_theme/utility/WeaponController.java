package com.seltavik.game.super_theme.utility;

import com.badlogic.gdx.sql.Database;
import com.badlogic.gdx.sql.DatabaseCursor;
import com.badlogic.gdx.sql.SQLiteGdxException;
import com.seltavik.game.ev.utility.EvDbTableController;
import com.seltavik.game.super_theme.pojo.Weapon;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the weapon table once and answers all lookups from memory.
 */
public class WeaponController extends EvDbTableController {

    private List<Weapon> weaponList;

    public WeaponController(Database m_database) {
        super(m_database);
        // Loading runs in the constructor, so later changes to the table are not seen by this
        // instance. If the query fails, the list stays empty and every lookup returns its default.
        assignValues();
    }

    private void assignValues() {
        DatabaseCursor result = null;
        weaponList =  new ArrayList<Weapon>();
        // Because of this order, getAllWeaponsDetail returns weapons by ascending intensity.
        String qry = "select * from [weapon] order by intensity";
        try {
            result = database.rawQuery(qry);
            result.moveToFirst();

            while (!result.isAfterLast()) {
                // Columns are read by position from select *, with columns 4 and 7 unused.
                // Reordering table columns changes which fields land here.
                weaponList.add(new Weapon.WeaponBuilder(result.getInt(0),
                        result.getString(1),
                        result.getString(2),
                        result.getString(3),
                        result.getString(5),
                        result.getInt(8))
                        .setIntensity(result.getInt(6))
                        .setWiltingAnimation(result.getString(9))
                        .build());
                result.moveToNext();
            }
            result.close();

        } catch (SQLiteGdxException e) {
            e.printStackTrace();
        } finally {
            if (result != null) {
                result.close();
            }
        }
    }

    /** Return image corresponding to particular weapon
     * @param name weapon name
     * @return image of the weapon, or null if not found
     */
    public String getImage(String name) {
        String image = null;

        // Names are compared without regard to case. When names repeat, the first match in
        // intensity order wins.
        for (Weapon weapon : weaponList) {

            if (!weapon.getName().equalsIgnoreCase(name)) {
                continue;
            } else {
                // Both branches return getImage(), so the animation flag does not change the
                // result.
                if (weapon.getHasAnimation() == 0) {
                    image = weapon.getImage();
                }else {
                    image = weapon.getImage();
                }
                break;
            }
        }
        return image;
    }

    /** Return if corresponding to weapon has to show animation
     * @param name weapon name
     * @return animation flag of the weapon, or 0 if not found
     */
    public int getHasAnimation(String name) {
        // 0 is returned both for an unknown name and for a weapon whose flag is 0.
        int hasAnimation = 0;

        for (Weapon weapon : weaponList) {

            if (weapon.getName().equalsIgnoreCase(name)) {
                hasAnimation = weapon.getHasAnimation();
                break;
            }
        }
        return hasAnimation;
    }

    /** Return sound corresponding to particular weapon
     * @param name weapon name
     * @return sound of the weapon, or null if not found
     */
    public String getSound(String name) {
        String sound = null;

        for (Weapon weapon : weaponList) {

            if (weapon.getName().equalsIgnoreCase(name)) {
                sound = weapon.getSound();
                break;
            }
        }
        return sound;
    }

    /** Return description corresponding to particular weapon
     * @param name weapon name
     * @return description of the weapon, or null if not found
     */
    public String getDescription(String name) {
        String desc = null;

        for (Weapon weapon : weaponList) {

            if (weapon.getName().equalsIgnoreCase(name)) {
                desc = weapon.getDesc();
                break;
            }
        }
        return desc;
    }

    /** Return intensity corresponding to particular weapon
     * @param name weapon name
     * @return intensity of the weapon, or 0 if not found
     */
    public int getIntensity(String name) {
        // An unknown name gives 0, which cannot be told apart from a stored intensity of 0.
        int intensity = 0;

        for (Weapon weapon : weaponList) {

            if (weapon.getName().equalsIgnoreCase(name)) {
                intensity = weapon.getIntensity();
                break;
            }
        }
        return intensity;
    }

    /** Return value corresponding to particular weapon
     * @param name weapon name
     * @return value of the weapon, or 0 if not found
     */
    public int getValue(String name) {
        int value = 0;

        for (Weapon weapon : weaponList) {

            if (weapon.getName().equalsIgnoreCase(name)) {
                value = weapon.getValue();
                break;
            }
        }
        return value;
    }

    /** Return oneliner corresponding to particular weapon
     * @param name weapon name
     * @return one-liner of the weapon, or null if not found
     */
    public String getOneLiner(String name) {
        String oneLiner = null;

        for (Weapon weapon : weaponList) {

            if (weapon.getName().equalsIgnoreCase(name)) {
                oneLiner = weapon.getOneLiner();
                break;
            }
        }
        return oneLiner;
    }

    /** Return animation image corresponding to particular weapon
     * @param name weapon name
     * @return wilting animation of the weapon, or null if not found
     */
    public String getWiltingAnimImages(String name) {
        String wiltingAnimation = null;

        for (Weapon weapon : weaponList) {

            if (weapon.getName().equalsIgnoreCase(name)) {
                wiltingAnimation = weapon.getWiltingAnimation();
                break;
            }
        }
        return wiltingAnimation;
    }

    /** return all weapons
     * @return list of all weapons ordered by intensity
     */
    public List<Weapon> getAllWeaponsDetail() {
        // This returns the internal list itself, so changes made by a caller affect every later
        // lookup.
        return weaponList;
    }
}
