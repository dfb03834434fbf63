package com.melravan.planet.common.api.domain;

/**
 * FocusM Response Data 요소를 처리하기 위한 추상 클래스. 각각의 데이터 클래스는 이 클래스를 상속받음
 */
public abstract class FocusMData {

}
