/*
 * Describes a toolbar setup: a title text plus an optional activity, callbacks and flags that each
 * constructor sets for its case. The flags record which pieces were supplied. For example, isExit
 * is true whenever an activity is given, and isInto is true whenever a setting text and a Jump
 * callback are given. onBack only finishes the stored activity; the Back, Icon and Jump callbacks
 * are held for other code to read through the getters.
 */
package com.evvirio.sjr.bean;

import android.app.Activity;
import android.view.View;

/**
 * Toolbar设置
 */
public class Title {
    private String title;
    private Activity activity;
    private Back back;
    private Icon icon;
    private Jump jump;
    private String setting;
    private boolean isSetBackgroundBlack;
    private boolean isExit;
    private boolean isSetIcon;
    private boolean isInto;
    /**
     * Set true by three constructors: the one taking a Back, the one taking an activity with a
     * setting and a Jump, and the one taking a setting, a Jump and a Back. setCustom can change it
     * later.
     */
    private boolean isCustom;

    /**
     * Sets only the title, so every flag stays false and onBack has no activity to finish.
     */
    public Title(String title) {
        this.title = title;
    }

    public Title(String title, Activity activity) {
        this.activity = activity;
        this.title = title;
        this.isExit = true;
    }

    public Title(String title, Activity activity, boolean isSetBackgroundBlack) {
        this.activity = activity;
        this.title = title;
        this.isExit = true;
        this.isSetBackgroundBlack = isSetBackgroundBlack;
    }

    public Title(String title, Activity activity, Back back) {
        this.activity = activity;
        this.back = back;
        this.title = title;
        this.isExit = true;
        this.isCustom = true;
    }

    public Title(String title, Activity activity, Icon icon, boolean isSetIcon) {
        this.activity = activity;
        this.title = title;
        this.icon = icon;
        this.isSetIcon = isSetIcon;
        this.isExit = true;
    }

    public Title(String title, String setting, Jump jump) {
        this.title = title;
        this.setting = setting;
        this.jump = jump;
        this.isInto = true;
    }

    public Title(String title, Activity activity, String setting, Jump jump) {
        this.title = title;
        this.setting = setting;
        this.jump = jump;
        this.activity = activity;
        this.isInto = true;
        this.isExit = true;
        this.isCustom = true;
    }

    /**
     * Sets isExit without storing an activity, so onBack does nothing unless setActivity is
     * called.
     */
    public Title(String title, String setting, Jump jump, Back back) {
        this.title = title;
        this.setting = setting;
        this.jump = jump;
        this.back = back;
        this.isInto = true;
        this.isExit = true;
        this.isCustom = true;
    }

    public Activity getActivity() {
        return activity;
    }

    public Back getBack() {
        return back;
    }

    public Icon getIcon() {
        return icon;
    }

    public Jump getJump() {
        return jump;
    }

    public String getSetting() {
        return setting;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCustom() {
        return isCustom;
    }

    public boolean isExit() {
        return isExit;
    }

    public boolean isInto() {
        return isInto;
    }

    public boolean isSetBackgroundBlack() {
        return isSetBackgroundBlack;
    }

    public boolean isSetIcon() {
        return isSetIcon;
    }

    /**
     * Finishes the stored activity when one is set and otherwise returns quietly. It never calls
     * the Back callback, even when one is supplied.
     */
    public void onBack(View view) {
        if (activity != null) {
            activity.finish();
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setBack(Back back) {
        this.back = back;
    }

    public void setCustom(boolean custom) {
        isCustom = custom;
    }

    public void setExit(boolean exit) {
        isExit = exit;
    }

    public void setIcon(Icon icon) {
        this.icon = icon;
    }

    public void setInto(boolean into) {
        isInto = into;
    }

    public void setJump(Jump jump) {
        this.jump = jump;
    }

    public void setSetBackgroundBlack(boolean setBackgroundBlack) {
        isSetBackgroundBlack = setBackgroundBlack;
    }

    public void setSetIcon(boolean setIcon) {
        isSetIcon = setIcon;
    }

    public void setSetting(String setting) {
        this.setting = setting;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Supplied by the caller for a custom back action; the class only stores it and returns it
     * from getBack.
     */
    public interface Back {
        void onBack(View view);
    }

    public interface Icon {
        void onIcon(View view);
    }

    public interface Jump {
        void onJump(View view);
    }
}
