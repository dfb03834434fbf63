/*
 * Mutable width and height pair, with getters, setters and a readable toString for logging.
 */
package com.melravan.planet.util.imageproc.transformation.domain;

/**
 * 변환 이미지 대상 밀도 정의 클래스
 */
public class ResizeImageDensity {
    private int width;
    private int height;

    /**
     * 밀도 초기화
     *
     * @param width  넓이
     * @param height 높이
     */
    public ResizeImageDensity(int width, int height) {
        // There is no range check, so zero or negative sizes are stored as given.
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        // Prints as, for example, ResizeImageDensity [width=720, height=1280] for a 720 by 1280
        // value.
        return "ResizeImageDensity [width=" + this.width + ", height=" + this.height + "]";
    }
}
