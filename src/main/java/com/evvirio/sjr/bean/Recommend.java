/*
 * Holds five String values, each exposed by a getter and setter that store and return it
 * unchanged.
 */
package com.evvirio.sjr.bean;

import java.io.Serializable;

/**
 * 推荐
 */
public class Recommend implements Serializable {
    /**
     * Like the other four fields, stays null until its setter is called; no setter checks or trims
     * its input.
     */
    private String KHXM;

    public String getKHXM() {
        return KHXM;
    }

    public void setKHXM(String value) {
        this.KHXM = value;
    }

    private String SFBK;

    public String getSFBK() {
        return SFBK;
    }

    public void setSFBK(String value) {
        this.SFBK = value;
    }

    private String SFTZ;

    public String getSFTZ() {

        return SFTZ;
    }

    public void setSFTZ(String value) {
        this.SFTZ = value;
    }

    private String SJ;

    public String getSJ() {
        return SJ;
    }

    public void setSJ(String value) {
        this.SJ = value;
    }

    private String USERNAME;

    public String getUSERNAME() {
        return USERNAME;
    }

    public void setUSERNAME(String value) {
        this.USERNAME = value;
    }


}
