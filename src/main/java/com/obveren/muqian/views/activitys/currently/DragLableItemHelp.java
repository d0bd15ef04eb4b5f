/*
 * Section codes passed to DragLableItemAdapter, which handles FIRST apart from all other codes.
 */
package com.obveren.muqian.views.activitys.currently;

public class DragLableItemHelp {
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    public static final int FOURTH = 4;
}
