/*
 * Declares an empty class with no members.
 */
package com.obveren.muqian.utils;

public class SaveImageUtile {
}
