/*
 * Mutable holder of a method's name, descriptions and signature. It is filled through setters and
 * read through getters with no checks, and the params array is stored and returned as the same
 * reference.
 */
package com.heytap.jsbridge;

public class MethodSpec2 {

    private String name;
    /**
     * 函数功能描述
     */
    private String desc;
    /**
     * 参数描述
     */
    private String[] params;
    /**
     * 函数返回描述
     */
    private String returns;

    private String signature;

    public String getDesc() {
        return desc;
    }

    public String getName() {
        return name;
    }

    public String[] getParams() {
        return params;
    }

    public String getReturns() {
        return returns;
    }

    public String getSignature() {
        return signature;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParams(String[] params) {
        this.params = params;
    }

    public void setReturns(String returns) {
        this.returns = returns;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
