package com.heytap.cdo.card.domain.dto;

/** Stand-in for the maker's server model (CardDto), with the fields the app reads and writes. */
public class CardDto implements java.io.Serializable {
    private int code;
    private java.util.Map<String, Object> ext;
    private String actionParam;
    private java.util.Map<String, String> stat;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public java.util.Map<String, Object> getExt() {
        return ext;
    }

    public void setExt(java.util.Map<String, Object> ext) {
        this.ext = ext;
    }

    public String getActionParam() {
        return actionParam;
    }

    public void setActionParam(String actionParam) {
        this.actionParam = actionParam;
    }

    public java.util.Map<String, String> getStat() {
        return stat;
    }

    public void setStat(java.util.Map<String, String> stat) {
        this.stat = stat;
    }
}
