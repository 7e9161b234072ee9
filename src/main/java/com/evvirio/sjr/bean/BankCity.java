/*
 * Holds six String values for one entry, each behind a plain getter and setter. The field names
 * are identical to BankProvince's, yet the two are separate types, so moving data between them
 * means copying field by field. No serialVersionUID is declared, so the runtime derives one from
 * the class's shape.
 */
package com.evvirio.sjr.bean;

import java.io.Serializable;

public class BankCity implements Serializable {
    private String FID_PYDM;
    private String FID_SJXZQYDM;
    private String FID_XZQYDM;
    private String FID_XZQYLB;
    private String FID_XZQYMC;
    private String FID_YZBM;

    public String getFID_PYDM() {
        return this.FID_PYDM;
    }

    public String getFID_SJXZQYDM() {
        return this.FID_SJXZQYDM;
    }

    public String getFID_XZQYDM() {
        return this.FID_XZQYDM;
    }

    public String getFID_XZQYLB() {
        return this.FID_XZQYLB;
    }

    public String getFID_XZQYMC() {
        return this.FID_XZQYMC;
    }

    public String getFID_YZBM() {
        return this.FID_YZBM;
    }

    /**
     * Stores the value as given; null is accepted and no format is checked.
     */
    public void setFID_PYDM(String fID_PYDM) {
        this.FID_PYDM = fID_PYDM;
    }

    public void setFID_SJXZQYDM(String fID_SJXZQYDM) {
        this.FID_SJXZQYDM = fID_SJXZQYDM;
    }

    public void setFID_XZQYDM(String fID_XZQYDM) {
        this.FID_XZQYDM = fID_XZQYDM;
    }

    public void setFID_XZQYLB(String fID_XZQYLB) {
        this.FID_XZQYLB = fID_XZQYLB;
    }

    public void setFID_XZQYMC(String fID_XZQYMC) {
        this.FID_XZQYMC = fID_XZQYMC;
    }

    public void setFID_YZBM(String fID_YZBM) {
        this.FID_YZBM = fID_YZBM;
    }
}
