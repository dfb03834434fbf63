package com.melravan.planet;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
  /**
   * Permission name built from the application package, declared for C2D messaging.
   */
  public static final class permission {
    public static final String C2D_MESSAGE="com.melravan.planet.permission.C2D_MESSAGE";
  }
}
