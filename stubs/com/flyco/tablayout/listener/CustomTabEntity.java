/*
 * Stand-in for com.flyco.tablayout.listener.CustomTabEntity (FlycoTabLayout, which no package
 * registry serves): one tab of CommonTabLayout, as MainActivity's TabEntity implements it.
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {

    String getTabTitle();

    /** Drawable resource id shown while the tab is selected. */
    int getTabSelectedIcon();

    /** Drawable resource id shown while the tab is not selected. */
    int getTabUnselectedIcon();
}
