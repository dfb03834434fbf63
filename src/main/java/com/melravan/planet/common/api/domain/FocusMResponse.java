/*
 * Common status fields of every FocusM response, which Gson fills from the JSON body.
 * FocusMRetrofitCallback reads result and resultCode to choose between onSuccess and
 * onReturnFailed.
 */
package com.melravan.planet.common.api.domain;

import com.google.gson.annotations.SerializedName;

/**
 * FocusM API에서 공통적으로 사용되는 Parameter 및 응답 Field를 처리하기 위한 추상 클래스
 * Response를 처리하기위한 클래스는 해당 클래스를 상속하여 구성
 */
public abstract class FocusMResponse {
    /**
     * Gson maps the capitalized JSON keys onto these fields. All three are strings, so a success
     * is the text "true" in result with the text "1" in resultCode, not a boolean or a number.
     */
    @SerializedName(value = "Result") private String result;
    @SerializedName(value = "ResultCode") private String resultCode;
    @SerializedName(value = "ResultMsg") private String resultMsg;
    
    public String getResult() {
        return result;
    }
    
    public String getResultCode() {
        return resultCode;
    }
    
    public String getResultMsg() {
        return resultMsg;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    @Override
    public String toString() {
        return "FocusMResponse [result=" + result + ", resultCode=" + resultCode + ", resultMsg=" + resultMsg + "]";
    }
}
