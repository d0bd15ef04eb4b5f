/*
 * Empty class with no fields; instances carry no request values.
 */
package com.obveren.muqian.domain.params;

public class CityListParams {
}
