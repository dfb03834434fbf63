package com.melravan.planet.common.api.domain;

/**
 * Cance API에서 공통적으로 사용되는 Parameter 및 응답 Field를 처리하기 위한 추상 클래스
 * Response를 처리하기위한 클래스는 해당 클래스를 상속하여 구성
 */
public abstract class CGResponse {
    private String resultmsg;
    /**
     * CGRetrofitCallback treats 1 as success. A missing field stays 0 and is handled as a failure.
     */
    private int resultvalue;
    
    public String getResultmsg() {
        return resultmsg;
    }
    
    public int getResultvalue() {
        return resultvalue;
    }

    public void setResultmsg(String resultmsg) {
        this.resultmsg = resultmsg;
    }

    public void setResultvalue(int resultvalue) {
        this.resultvalue = resultvalue;
    }
}
