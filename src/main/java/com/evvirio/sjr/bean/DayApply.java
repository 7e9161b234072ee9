/*
 * Holds eleven String values for one record, each with a plain getter and setter and no logic
 * between them. The class is Serializable with a fixed serialVersionUID of 1, so an instance can
 * be placed in a Bundle or an Intent extra and read back as long as the class stays compatible.
 */
package com.evvirio.sjr.bean;

import java.io.Serializable;

public class DayApply implements Serializable {
    /**
     * Because this is fixed, adding or removing fields does not by itself break reading older
     * serialized instances. Fields missing from the stream come back as null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * All values are stored as text and never converted in this class. Each one reads null until
     * set, so callers doing arithmetic must parse the text and handle null themselves.
     */
    private String FID_CJSL;
    private String FID_CPMC;
    private String FID_JGSM;
    private String FID_LBMC;
    private String FID_SBJG;
    private String FID_WTFS;
    private String FID_WTH;
    private String FID_WTJE;
    private String FID_WTJG;
    private String FID_WTLB;
    private String FID_WTSL;

    /**
     * Returns the literal 1L, not the field, so it has to be kept equal to serialVersionUID by
     * hand.
     */
    public static long getSerialversionuid() {
        return 1L;
    }

    /**
     * Getter names copy the field spelling exactly, for example getFID_CJSL for FID_CJSL.
     */
    public String getFID_CJSL() {
        return this.FID_CJSL;
    }

    public String getFID_CPMC() {
        return this.FID_CPMC;
    }

    public String getFID_JGSM() {
        return this.FID_JGSM;
    }

    public String getFID_LBMC() {
        return this.FID_LBMC;
    }

    public String getFID_SBJG() {
        return this.FID_SBJG;
    }

    public String getFID_WTFS() {
        return this.FID_WTFS;
    }

    public String getFID_WTH() {
        return this.FID_WTH;
    }

    public String getFID_WTJE() {
        return this.FID_WTJE;
    }

    public String getFID_WTJG() {
        return this.FID_WTJG;
    }

    public String getFID_WTLB() {
        return this.FID_WTLB;
    }

    public String getFID_WTSL() {
        return this.FID_WTSL;
    }

    /**
     * Each setter stores the argument as given, without trimming, validation or a null check.
     */
    public void setFID_CJSL(String fID_CJSL) {
        this.FID_CJSL = fID_CJSL;
    }

    public void setFID_CPMC(String fID_CPMC) {
        this.FID_CPMC = fID_CPMC;
    }

    public void setFID_JGSM(String fID_JGSM) {
        this.FID_JGSM = fID_JGSM;
    }

    public void setFID_LBMC(String fID_LBMC) {
        this.FID_LBMC = fID_LBMC;
    }

    public void setFID_SBJG(String fID_SBJG) {
        this.FID_SBJG = fID_SBJG;
    }

    public void setFID_WTFS(String fID_WTFS) {
        this.FID_WTFS = fID_WTFS;
    }

    public void setFID_WTH(String fID_WTH) {
        this.FID_WTH = fID_WTH;
    }

    public void setFID_WTJE(String fID_WTJE) {
        this.FID_WTJE = fID_WTJE;
    }

    public void setFID_WTJG(String fID_WTJG) {
        this.FID_WTJG = fID_WTJG;
    }

    public void setFID_WTLB(String fID_WTLB) {
        this.FID_WTLB = fID_WTLB;
    }

    public void setFID_WTSL(String fID_WTSL) {
        this.FID_WTSL = fID_WTSL;
    }
}
