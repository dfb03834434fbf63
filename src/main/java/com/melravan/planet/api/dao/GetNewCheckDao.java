/*
 * Declares an empty class marked @Deprecated, so references to it draw compiler warnings.
 */
package com.melravan.planet.api.dao;

@Deprecated
public class GetNewCheckDao {
}
