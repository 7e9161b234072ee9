/*
 * Holds seven String values for one entry with plain getters and setters. Its names are BankCity's
 * six without the FID_ prefix, plus DHQH, so copying between the two types needs an explicit
 * field-by-field mapping. No serialVersionUID is declared, so the runtime derives one.
 */
package com.evvirio.sjr.bean;

import java.io.Serializable;

public class City implements Serializable {
    private String DHQH;
    private String PYDM;
    private String SJXZQYDM;
    private String XZQYDM;
    private String XZQYLB;
    private String XZQYMC;
    private String YZBM;

    public String getDHQH() {
        return this.DHQH;
    }

    public String getPYDM() {
        return this.PYDM;
    }

    public String getSJXZQYDM() {
        return this.SJXZQYDM;
    }

    public String getXZQYDM() {
        return this.XZQYDM;
    }

    public String getXZQYLB() {
        return this.XZQYLB;
    }

    public String getXZQYMC() {
        return this.XZQYMC;
    }

    public String getYZBM() {
        return this.YZBM;
    }

    /**
     * Setter parameters lower-case only the first letter, for example dHQH, while the fields keep
     * their upper-case names.
     */
    public void setDHQH(String dHQH) {
        this.DHQH = dHQH;
    }

    public void setPYDM(String pYDM) {
        this.PYDM = pYDM;
    }

    public void setSJXZQYDM(String sJXZQYDM) {
        this.SJXZQYDM = sJXZQYDM;
    }

    public void setXZQYDM(String xZQYDM) {
        this.XZQYDM = xZQYDM;
    }

    public void setXZQYLB(String xZQYLB) {
        this.XZQYLB = xZQYLB;
    }

    public void setXZQYMC(String xZQYMC) {
        this.XZQYMC = xZQYMC;
    }

    public void setYZBM(String yZBM) {
        this.YZBM = yZBM;
    }
}
