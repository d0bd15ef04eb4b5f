/*
 * Stand-in for com.umeng.socialize.Config (the Umeng share SDK, which no package registry serves):
 * its global switches. The app sets only isNeedAuth (ask the user to authorise again at each
 * sign-in); the stand-in's sign-in has no stored authorisation, so it changes nothing.
 */
package com.umeng.socialize;

public class Config {

    public static boolean isNeedAuth = false;

    private Config() {
    }
}
