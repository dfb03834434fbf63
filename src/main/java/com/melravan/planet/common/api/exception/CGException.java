package com.melravan.planet.common.api.exception;

/**
 * CG API 관련 Exception Class
 */
public class CGException extends Exception {
    
}
