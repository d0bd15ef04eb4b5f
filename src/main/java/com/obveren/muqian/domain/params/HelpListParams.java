/*
 * Empty class declaring no fields, so instances carry no data.
 */
package com.obveren.muqian.domain.params;

public class HelpListParams {
}
