/*
 * Holds nine String fields, each written by its setter and read by its getter with no checks or
 * conversion, and all null until set. Several names match HGBOffer, such as KHQC, KHH, SFDB and
 * DBJGQC, so values can be copied between the two with plain get and set calls.
 */
package com.evvirio.sjr.bean.gsonbean;

import java.io.Serializable;

/**
 * No constructor is declared, so Java supplies a public no-argument one that leaves every field
 * null.
 */
public class HGBOfferDetail implements Serializable{

    private String KHQC;
    private String KHXM;
    private String KHH;
    private String RZQYJS;
    /**
     * DBJGQC and DBJGJC are separate fields, and neither is derived from the other.
     */
    private String DBJGQC;
    private String DBJGJC;
    private String SFDB;
    private String GLR;
    private String SYED;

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

    public String getRZQYJS() {
        return RZQYJS;
    }

    public void setRZQYJS(String RZQYJS) {
        this.RZQYJS = RZQYJS;
    }

    public String getDBJGQC() {
        return DBJGQC;
    }

    public void setDBJGQC(String DBJGQC) {
        this.DBJGQC = DBJGQC;
    }

    public String getDBJGJC() {
        return DBJGJC;
    }

    public void setDBJGJC(String DBJGJC) {
        this.DBJGJC = DBJGJC;
    }

    public String getSFDB() {
        return SFDB;
    }

    public void setSFDB(String SFDB) {
        this.SFDB = SFDB;
    }

    public String getGLR() {
        return GLR;
    }

    public void setGLR(String GLR) {
        this.GLR = GLR;
    }

    public String getSYED() {
        return SYED;
    }

    public void setSYED(String SYED) {
        this.SYED = SYED;
    }
}
