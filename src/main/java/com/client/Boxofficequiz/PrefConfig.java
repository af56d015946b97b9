/*
 * Wraps one SharedPreferences file, named by the first_installed string resource, that holds a
 * first-install flag, a sound flag, a counter and two sets of level lock flags under keys
 * "KeyOFListB" or "KeyOFListH" plus an index. The reset methods write defaults that open indexes 0
 * and 1, and the unlock methods set one flag to 1. The getters rebuild indexes 0 to 6 from storage
 * on each call, reading a key never written as 0. Every write ends in a synchronous commit.
 */
package com.client.Boxofficequiz;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import java.util.ArrayList;

/**
 * Preference configurations.
 */
public final class PrefConfig {

    /**
     * Replaced by a fresh editor at the start of each write method.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;
    private Context context;
    /**
     * Scratch list filled by the reset and unlock methods and kept by this instance; the getters
     * do not read it.
     */
    private ArrayList<Integer> levelLockList = new ArrayList<>();

    public PrefConfig(@NonNull final Context context) {
        this.context = context;
        // Mode 0 is MODE_PRIVATE; the file name and the first-install key come from the same
        // string resource.
        prefs = context.getSharedPreferences(context.getResources().getString(R.string.first_installed), 0);
    }

    // for the first installed
    public boolean isFirstInstalled() {
        // True until a reset method stores another value under this key.
        return prefs.getBoolean(context.getResources().getString(R.string.first_installed), true);
    }

    // to reset the progress of bollywood level
    public void resetBollywoodProgress(boolean reset) {
        editor = prefs.edit();
        editor.putBoolean(context.getResources().getString(R.string.first_installed), reset);
        levelLockList.add(0, 1);
        levelLockList.add(1, 1);
        levelLockList.add(2, 0);
        levelLockList.add(3, 0);
        levelLockList.add(4, 0);
        levelLockList.add(5, 0);
        levelLockList.add(6, 0);

        // On a fresh instance the list has seven entries, so KeyOFListB0 to KeyOFListB6 become
        // 1,1,0,0,0,0,0.
        for (int i = 0; i < levelLockList.size(); i++) {
            editor.putInt("KeyOFListB" + i, levelLockList.get(i));
        }
        editor.putBoolean(context.getResources().getString(R.string.first_installed), reset);
        // commit writes synchronously before returning.
        editor.commit();
    }

    // to reset hollywood level
    public void resetHollywoodProgress(boolean reset) {
        editor = prefs.edit();
        editor.putBoolean(context.getResources().getString(R.string.first_installed), reset);
        levelLockList.add(0, 1);
        levelLockList.add(1, 1);
        levelLockList.add(2, 0);
        levelLockList.add(3, 0);
        levelLockList.add(4, 0);
        levelLockList.add(5, 0);
        levelLockList.add(6, 0);

        // On a fresh instance this writes KeyOFListH0 to KeyOFListH6 as 1,1,0,0,0,0,0.
        for (int i = 0; i < levelLockList.size(); i++) {
            editor.putInt("KeyOFListH" + i, levelLockList.get(i));
        }
        editor.putBoolean(context.getResources().getString(R.string.first_installed), reset);
        editor.commit();
    }

    //unlock specific bollywood levels
    public void unlockBollywoodLevel(int level) {

        // Loads the seven stored flags, missing keys as 0, before marking the requested one.
        ArrayList<Integer> newList = new ArrayList<>();
        for (int i = 0; i <= 6; i++) {
            newList.add(prefs.getInt("KeyOFListB" + i, 0));
        }
        levelLockList.addAll(newList);
        // level must be a valid index into the list or set throws IndexOutOfBoundsException; only
        // that one key is written back.
        levelLockList.set(level, 1);
        editor = prefs.edit();
        editor.putInt("KeyOFListB" + level, levelLockList.get(level));
        editor.commit();
    }

    // unlock hollywood levels.
    public void unlockHollywoodLevel(int level) {
        ArrayList<Integer> newList = new ArrayList<>();
        for (int i = 0; i <= 6; i++) {
            newList.add(prefs.getInt("KeyOFListH" + i, 0));
        }
        levelLockList.addAll(newList);
        levelLockList.set(level, 1);
        editor = prefs.edit();
        editor.putInt("KeyOFListH" + level, levelLockList.get(level));
        editor.commit();
    }

    //to know if the level is unlocked.
    public int getBollywoodLevel(int level) {
        // Reads storage on each call, so the result reflects the latest committed values.
        ArrayList<Integer> newList = new ArrayList<>();
        for (int i = 0; i <= 6; i++) {
            newList.add(prefs.getInt("KeyOFListB" + i, 0));
        }
        // Only 0 to 6 are valid; other values throw IndexOutOfBoundsException. Example: after only
        // resetBollywoodProgress, index 1 gives 1 and index 2 gives 0.
        return newList.get(level);
    }

    public int getHollywoodLevel(int level) {
        ArrayList<Integer> newList = new ArrayList<>();
        for (int i = 0; i <= 6; i++) {
            newList.add(prefs.getInt("KeyOFListH" + i, 0));
        }
        return newList.get(level);
    }

    // background sound configuration
    public boolean isSoundEnabled() {
        // Sound counts as on when nothing has been stored.
        return prefs.getBoolean(context.getResources().getString(R.string.sound), true);
    }

    public void setSoundEnabled(boolean enable) {
        editor = prefs.edit();
        editor.putBoolean(context.getResources().getString(R.string.sound), enable);
        editor.commit();
    }

    // saved counter value
    public int getCount() {
        // 0 until setCount stores a value.
        return prefs.getInt(context.getResources().getString(R.string.count), 0);
    }

    public void setCount(int count) {
        editor = prefs.edit();
        editor.putInt(context.getResources().getString(R.string.count), count);
        editor.commit();
    }
}
