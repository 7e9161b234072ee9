/*
 * Holds twenty-three text values for one record as a mutable object. Each private String field has
 * a getter returning the stored reference and a setter replacing it, with no validation,
 * conversion or cross-field logic. Fields start null, and the accessors can be called in any
 * order.
 */
package com.evvirio.sjr.bean.stock;

/**
 * Nine fields share names with StockTransfer: FID_CJJE, FID_CJSL, FID_GQDM, FID_GQLB, FID_GQMC,
 * FID_GQZH, FID_LBMC, FID_WTH and FID_WTLB. Five share names with StockProduct. No common
 * supertype or conversion links these classes, so values move between them only through explicit
 * getter and setter calls.
 */
public class StockTodayDelegate {
    private String FID_CDBZ;
    private String FID_CDSL;
    private String FID_CJJE;
    private String FID_CJSL;
    private String FID_CPMC;
    private String FID_CXBZ;
    private String FID_DDYXRQ;
    /**
     * FID_FLAG is a String, not a boolean. The class defines no set of allowed values, and an
     * unset instance returns null.
     */
    private String FID_FLAG;
    private String FID_GQDM;
    private String FID_GQLB;
    private String FID_GQMC;
    private String FID_GQZH;
    private String FID_JGSM;
    private String FID_LBMC;
    private String FID_SBJG;
    private String FID_WTFS;
    private String FID_WTH;
    private String FID_WTJE;
    private String FID_WTJG;
    private String FID_WTLB;
    private String FID_WTRQ;
    private String FID_WTSJ;
    private String FID_WTSL;

    public String getFID_CDBZ() {
        return FID_CDBZ;
    }

    public String getFID_CDSL() {
        return FID_CDSL;
    }

    public String getFID_CJJE() {
        return FID_CJJE;
    }

    public String getFID_CJSL() {
        return FID_CJSL;
    }

    public String getFID_CPMC() {
        return FID_CPMC;
    }

    public String getFID_CXBZ() {
        return FID_CXBZ;
    }

    public String getFID_DDYXRQ() {
        return FID_DDYXRQ;
    }

    public String getFID_FLAG() {
        return FID_FLAG;
    }

    public String getFID_GQDM() {
        return FID_GQDM;
    }

    public String getFID_GQLB() {
        return FID_GQLB;
    }

    public String getFID_GQMC() {
        return FID_GQMC;
    }

    public String getFID_GQZH() {
        return FID_GQZH;
    }

    public String getFID_JGSM() {
        return FID_JGSM;
    }

    public String getFID_LBMC() {
        return FID_LBMC;
    }

    public String getFID_SBJG() {
        return FID_SBJG;
    }

    public String getFID_WTFS() {
        return FID_WTFS;
    }

    /**
     * Because the text after get starts with two capitals, java.beans.Introspector keeps the
     * property name FID_WTH unchanged, so field, accessor and property names line up for every
     * member of this class.
     */
    public String getFID_WTH() {
        return FID_WTH;
    }

    public String getFID_WTJE() {
        return FID_WTJE;
    }

    public String getFID_WTJG() {
        return FID_WTJG;
    }

    public String getFID_WTLB() {
        return FID_WTLB;
    }

    public String getFID_WTRQ() {
        return FID_WTRQ;
    }

    public String getFID_WTSJ() {
        return FID_WTSJ;
    }

    public String getFID_WTSL() {
        return FID_WTSL;
    }

    /**
     * This stores the argument without checks. Null is accepted, and a later call simply
     * overwrites the earlier value.
     */
    public void setFID_CDBZ(String FID_CDBZ) {
        this.FID_CDBZ = FID_CDBZ;
    }

    public void setFID_CDSL(String FID_CDSL) {
        this.FID_CDSL = FID_CDSL;
    }

    public void setFID_CJJE(String FID_CJJE) {
        this.FID_CJJE = FID_CJJE;
    }

    public void setFID_CJSL(String FID_CJSL) {
        this.FID_CJSL = FID_CJSL;
    }

    public void setFID_CPMC(String FID_CPMC) {
        this.FID_CPMC = FID_CPMC;
    }

    public void setFID_CXBZ(String FID_CXBZ) {
        this.FID_CXBZ = FID_CXBZ;
    }

    public void setFID_DDYXRQ(String FID_DDYXRQ) {
        this.FID_DDYXRQ = FID_DDYXRQ;
    }

    public void setFID_FLAG(String FID_FLAG) {
        this.FID_FLAG = FID_FLAG;
    }

    public void setFID_GQDM(String FID_GQDM) {
        this.FID_GQDM = FID_GQDM;
    }

    public void setFID_GQLB(String FID_GQLB) {
        this.FID_GQLB = FID_GQLB;
    }

    public void setFID_GQMC(String FID_GQMC) {
        this.FID_GQMC = FID_GQMC;
    }

    public void setFID_GQZH(String FID_GQZH) {
        this.FID_GQZH = FID_GQZH;
    }

    public void setFID_JGSM(String FID_JGSM) {
        this.FID_JGSM = FID_JGSM;
    }

    public void setFID_LBMC(String FID_LBMC) {
        this.FID_LBMC = FID_LBMC;
    }

    public void setFID_SBJG(String FID_SBJG) {
        this.FID_SBJG = FID_SBJG;
    }

    public void setFID_WTFS(String FID_WTFS) {
        this.FID_WTFS = FID_WTFS;
    }

    public void setFID_WTH(String FID_WTH) {
        this.FID_WTH = FID_WTH;
    }

    public void setFID_WTJE(String FID_WTJE) {
        this.FID_WTJE = FID_WTJE;
    }

    public void setFID_WTJG(String FID_WTJG) {
        this.FID_WTJG = FID_WTJG;
    }

    public void setFID_WTLB(String FID_WTLB) {
        this.FID_WTLB = FID_WTLB;
    }

    public void setFID_WTRQ(String FID_WTRQ) {
        this.FID_WTRQ = FID_WTRQ;
    }

    public void setFID_WTSJ(String FID_WTSJ) {
        this.FID_WTSJ = FID_WTSJ;
    }

    /**
     * Fields are neither final nor volatile, and the accessors are unsynchronized. An instance
     * filled on one thread therefore needs a happens-before edge, such as a handover through a
     * concurrent collection, before another thread reads it.
     */
    public void setFID_WTSL(String FID_WTSL) {
        this.FID_WTSL = FID_WTSL;
    }
}
