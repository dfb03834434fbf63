package com.melravan.planet.common.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention is needed because MelravanAPI.getService reads this annotation by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
/**
 * MelravanAPI 접근을 위한 End Point 어노테이션 클래스
 */
public @interface EndPoint {
    String value();
}
