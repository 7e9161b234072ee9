/*
 * Holds six String values for one entry, each with a plain getter and setter. The class implements
 * Serializable but declares no serialVersionUID, so the runtime derives one from the class's
 * shape. Changing its members can therefore stop previously serialized instances from being read.
 */
package com.evvirio.sjr.bean;

import java.io.Serializable;

public class Bank implements Serializable {
    private String FID_JGDM;
    private String FID_WBDM;
    private String FID_YHDM;
    private String FID_YHMC;
    private String FID_YHZH;
    private String FID_ZHMC;

    public String getFID_JGDM() {
        return this.FID_JGDM;
    }

    public String getFID_WBDM() {
        return this.FID_WBDM;
    }

    public String getFID_YHDM() {
        return this.FID_YHDM;
    }

    public String getFID_YHMC() {
        return this.FID_YHMC;
    }

    public String getFID_YHZH() {
        return this.FID_YHZH;
    }

    public String getFID_ZHMC() {
        return this.FID_ZHMC;
    }

    /**
     * Stores the value as given; null is accepted.
     */
    public void setFID_JGDM(String fID_JGDM) {
        this.FID_JGDM = fID_JGDM;
    }

    public void setFID_WBDM(String fID_WBDM) {
        this.FID_WBDM = fID_WBDM;
    }

    public void setFID_YHDM(String fID_YHDM) {
        this.FID_YHDM = fID_YHDM;
    }

    public void setFID_YHMC(String fID_YHMC) {
        this.FID_YHMC = fID_YHMC;
    }

    public void setFID_YHZH(String fID_YHZH) {
        this.FID_YHZH = fID_YHZH;
    }

    public void setFID_ZHMC(String fID_ZHMC) {
        this.FID_ZHMC = fID_ZHMC;
    }
}
