/*
 * Declares no fields or methods, so an instance carries no values.
 */
package com.obveren.muqian.domain.params;

public class QuXianParams {
}
