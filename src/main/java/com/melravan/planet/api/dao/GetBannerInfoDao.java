/*
 * Declares a public class with no fields or methods.
 */
package com.melravan.planet.api.dao;

public class GetBannerInfoDao {

}
