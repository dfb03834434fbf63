package com.melravan.planet.common.ads.constant;

/**
 * 광고 노출 시점 구분을 위한 Enum Class (비트 플래그 값)
 */
public enum AdsType {
    /**
     * Each constant is a separate bit, so several types can be combined into one int mask with OR.
     * ALL is its own bit (16), not the union of the others.
     */
    APP_START(1 << 0),
    APP_END(1 << 1),
    EXEC_DOWNLOAD(1 << 2),
    DISP_BOTTOM(1 << 3),
    ALL(1 << 4);
    
    private int val;
    
    private AdsType(int v) {
        val = v;
    }

    public int getVal() {
        return val;
    }

    public void setVal(int val) {
        this.val = val;
    }
}
