/*
 * Stand-in for com.amap.api.services.core.AMapException (the AMap search SDK, which no package
 * registry serves): only the success code that a search answers with (PoiSearch's 1000).
 */
package com.amap.api.services.core;

public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;
}
