/*
 * Deprecated placeholder class; its body declares no members at all.
 */
package com.melravan.planet.util.imageproc.transformation;

@Deprecated
public class RoundedSpecificCornerTransformation {
}
