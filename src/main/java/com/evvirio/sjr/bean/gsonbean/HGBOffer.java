/*
 * Holds one record of twenty String fields, each stored by its setter and returned by its getter
 * with no checks, conversion or links between fields. All of them read null until set, and they
 * may be set in any order. Many of the names also appear in HGBOfferDetail and GSLCProduct, while
 * PMLL is a double in GSLCProductNew.
 */
package com.evvirio.sjr.bean.gsonbean;

import java.io.Serializable;

/**
 * Every field is a String, so serializing an instance never depends on field contents. Because no
 * serialVersionUID is declared, the version id is derived from the class shape.
 */
public class HGBOffer implements Serializable{

    private String KHQC;//客户全称
    private String KHXM;//客户姓名
    private String KHH;//客户号
    private String GQQC;//股权全称
    private String CPDM;//产品代码
    private String QSCPXX;
    private String KSRQ;
    private String JZRQ;
    private String FXQX;
    /**
     * PMLL is kept as text, so any arithmetic on it needs a parse first. A blank or malformed
     * value fails at that parse, not when it is set.
     */
    private String PMLL;
    private String SFDB;//是否涉及担保
    private String DBJGQC;
    private String DJRGQZH;
    private String JYJS;
    private String SYJE;
    private String TZRTJ;
    private String FJ;
    private String ZGB;
    /**
     * STATUS and ZT are independent fields: setting one does not update the other, so a caller
     * that relies on both must set both.
     */
    private String STATUS;//状态
    private String ZT;

    /**
     * Getters return the stored reference, which stays null when no value was set.
     */
    public String getKHQC() {
        return KHQC;
    }

    public void setKHQC(String KHQC) {
        this.KHQC = KHQC;
    }

    public String getKHXM() {
        return KHXM;
    }

    public void setKHXM(String KHXM) {
        this.KHXM = KHXM;
    }

    public String getKHH() {
        return KHH;
    }

    public void setKHH(String KHH) {
        this.KHH = KHH;
    }

    public String getGQQC() {
        return GQQC;
    }

    public void setGQQC(String GQQC) {
        this.GQQC = GQQC;
    }

    public String getCPDM() {
        return CPDM;
    }

    public void setCPDM(String CPDM) {
        this.CPDM = CPDM;
    }

    public String getQSCPXX() {
        return QSCPXX;
    }

    public void setQSCPXX(String QSCPXX) {
        this.QSCPXX = QSCPXX;
    }

    public String getKSRQ() {
        return KSRQ;
    }

    public void setKSRQ(String KSRQ) {
        this.KSRQ = KSRQ;
    }

    public String getJZRQ() {
        return JZRQ;
    }

    public void setJZRQ(String JZRQ) {
        this.JZRQ = JZRQ;
    }

    public String getFXQX() {
        return FXQX;
    }

    public void setFXQX(String FXQX) {
        this.FXQX = FXQX;
    }

    public String getPMLL() {
        return PMLL;
    }

    public void setPMLL(String PMLL) {
        this.PMLL = PMLL;
    }

    public String getSFDB() {
        return SFDB;
    }

    public void setSFDB(String SFDB) {
        this.SFDB = SFDB;
    }

    public String getDBJGQC() {
        return DBJGQC;
    }

    public void setDBJGQC(String DBJGQC) {
        this.DBJGQC = DBJGQC;
    }

    public String getDJRGQZH() {
        return DJRGQZH;
    }

    public void setDJRGQZH(String DJRGQZH) {
        this.DJRGQZH = DJRGQZH;
    }

    public String getJYJS() {
        return JYJS;
    }

    public void setJYJS(String JYJS) {
        this.JYJS = JYJS;
    }

    public String getSYJE() {
        return SYJE;
    }

    public void setSYJE(String SYJE) {
        this.SYJE = SYJE;
    }

    public String getTZRTJ() {
        return TZRTJ;
    }

    public void setTZRTJ(String TZRTJ) {
        this.TZRTJ = TZRTJ;
    }

    public String getFJ() {
        return FJ;
    }

    public void setFJ(String FJ) {
        this.FJ = FJ;
    }

    public String getZGB() {
        return ZGB;
    }

    public void setZGB(String ZGB) {
        this.ZGB = ZGB;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getZT() {
        return ZT;
    }

    public void setZT(String ZT) {
        this.ZT = ZT;
    }
}
