/*
 * Callback receiving the zero-based index of the item the wheel settled on.
 */
package com.obveren.myutils.tool.choosebirthday;

/**
 * 滚轮停止时选中项的回调
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
