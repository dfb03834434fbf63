/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.melravan.planet.api.dao;

public class GetListAdsInfoDao {
}
