package com.seltavik.game.ev.utility;

/**
 * The game's timer: libGDX's Timer as it is (Timer.Task, scheduleTask, start, stop, clear and
 * instance() are inherited).
 */
public class Timer extends com.badlogic.gdx.utils.Timer {
}
