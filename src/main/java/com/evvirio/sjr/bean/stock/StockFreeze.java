/*
 * Holds one record of FID_ values as Strings in a plain object with getters and setters. It is not
 * a BaseViewModel subclass, so it carries no listener and handles no click. Every getter returns
 * its field exactly as set, and a field that was never set reads back as null.
 */
package com.evvirio.sjr.bean.stock;

/**
 * FID_CZBZ 操作标志
 * FID_DJSL 冻结数量
 */

public class StockFreeze {
    /**
     * Fifteen String fields, all starting null. The accessors pair one-to-one with them and none
     * converts, trims or validates, so any parsing is left to callers.
     */
    private String FID_CZBZ;
    private String FID_DJSL;
    private String FID_FSRQ;
    private String FID_FSSJ;
    private String FID_GFXZ;
    private String FID_GQDM;
    private String FID_GQLB;
    private String FID_GQMC;
    private String FID_GQZH;
    /**
     * Independent of FID_GQZH: each has its own setter, and neither copies into the other.
     */
    private String FID_GQZH_ZQR;
    private String FID_KHH_ZQR;
    private String FID_LSH;
    private String FID_ZDCXRQ;
    private String FID_ZY;
    private String FID_DJLB;

    public String getFID_CZBZ() {
        return FID_CZBZ;
    }

    public void setFID_CZBZ(String FID_CZBZ) {
        this.FID_CZBZ = FID_CZBZ;
    }

    public String getFID_DJLB() {
        return FID_DJLB;
    }

    public void setFID_DJLB(String FID_DJLB) {
        this.FID_DJLB = FID_DJLB;
    }

    public String getFID_DJSL() {
        return FID_DJSL;
    }

    public void setFID_DJSL(String FID_DJSL) {
        this.FID_DJSL = FID_DJSL;
    }

    public String getFID_FSRQ() {
        return FID_FSRQ;
    }

    public void setFID_FSRQ(String FID_FSRQ) {
        this.FID_FSRQ = FID_FSRQ;
    }

    public String getFID_FSSJ() {
        return FID_FSSJ;
    }

    public void setFID_FSSJ(String FID_FSSJ) {
        this.FID_FSSJ = FID_FSSJ;
    }

    public String getFID_GFXZ() {
        return FID_GFXZ;
    }

    public void setFID_GFXZ(String FID_GFXZ) {
        this.FID_GFXZ = FID_GFXZ;
    }

    public String getFID_GQDM() {
        return FID_GQDM;
    }

    public void setFID_GQDM(String FID_GQDM) {
        this.FID_GQDM = FID_GQDM;
    }

    public String getFID_GQLB() {
        return FID_GQLB;
    }

    public void setFID_GQLB(String FID_GQLB) {
        this.FID_GQLB = FID_GQLB;
    }

    public String getFID_GQMC() {
        return FID_GQMC;
    }

    public void setFID_GQMC(String FID_GQMC) {
        this.FID_GQMC = FID_GQMC;
    }

    public String getFID_GQZH() {
        return FID_GQZH;
    }

    public void setFID_GQZH(String FID_GQZH) {
        this.FID_GQZH = FID_GQZH;
    }

    public String getFID_GQZH_ZQR() {
        return FID_GQZH_ZQR;
    }

    public void setFID_GQZH_ZQR(String FID_GQZH_ZQR) {
        this.FID_GQZH_ZQR = FID_GQZH_ZQR;
    }

    public String getFID_KHH_ZQR() {
        return FID_KHH_ZQR;
    }

    public void setFID_KHH_ZQR(String FID_KHH_ZQR) {
        this.FID_KHH_ZQR = FID_KHH_ZQR;
    }

    public String getFID_LSH() {
        return FID_LSH;
    }

    public void setFID_LSH(String FID_LSH) {
        this.FID_LSH = FID_LSH;
    }

    public String getFID_ZDCXRQ() {
        return FID_ZDCXRQ;
    }

    public void setFID_ZDCXRQ(String FID_ZDCXRQ) {
        this.FID_ZDCXRQ = FID_ZDCXRQ;
    }

    public String getFID_ZY() {
        return FID_ZY;
    }

    public void setFID_ZY(String FID_ZY) {
        this.FID_ZY = FID_ZY;
    }
}
