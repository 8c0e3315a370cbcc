/*
 * Interface holding one string constant, "buyWeapon", that implementing classes share.
 */
package com.seltavik.game.super_theme.constant;

public interface SuperThemeVariable {

	public static final String ALERT_WEAPON_BUY_BUTTON = "buyWeapon";
}
