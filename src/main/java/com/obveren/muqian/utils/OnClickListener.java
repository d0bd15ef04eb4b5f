/*
 * Callback that receives the position of a clicked item.
 */
package com.obveren.muqian.utils;

public interface OnClickListener {
    void onClick(int position);
}
