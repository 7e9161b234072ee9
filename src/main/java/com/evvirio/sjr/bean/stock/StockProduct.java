/*
 * Holds one record of thirty-eight text values as a plain mutable object. Each private String
 * field has a public getter that returns the stored reference and a public setter that replaces
 * it. No method reads any other field, so the accessors can be called in any order, and nothing is
 * checked, converted or derived. A new instance from the implicit no-argument constructor has
 * every field null until its setter runs.
 */
package com.evvirio.sjr.bean.stock;

/**
 * The class declares no constructor, equals, hashCode or toString, so two instances holding
 * identical values are still unequal under equals and print in the default Object form.
 */
public class StockProduct {
    /**
     * Every field is typed String, so the class imposes no format. A caller that needs a number or
     * another type must parse the text itself and handle null or empty values, which the setters
     * store unchanged.
     */
    private String FID_BDRQ;
    private String FID_BZ;
    private String FID_CCJJ;
    private String FID_CPMC;
    private String FID_CPTX;
    private String FID_DJSL;
    private String FID_DQRQ;
    private String FID_DRMCWTSL;
    private String FID_DRMRWTSL;
    private String FID_FDYK;
    private String FID_FXJ;
    private String FID_GFXZ;
    /**
     * FID_GQDM, FID_GQLB, FID_GQMC and FID_GQZH also appear with the same names and String type in
     * StockTodayDelegate and StockTransfer, and FID_CPMC also appears in StockTodayDelegate. The
     * classes hold no reference to one another, so moving values between them is a field-by-field
     * job for callers.
     */
    private String FID_GQDM;
    private String FID_GQLB;
    private String FID_GQMC;
    private String FID_GQSL;
    private String FID_GQZH;
    private String FID_GZLL;
    private String FID_JCCL;
    private String FID_JXFS;
    private String FID_JXRQ;
    private String FID_JYZT;
    private String FID_KCRQ;
    private String FID_KHQZ;
    private String FID_KMCSL;
    private String FID_LJYK;
    private String FID_QQSL;
    private String FID_SSRQ;
    private String FID_TBBBJ;
    private String FID_TBCBJ;
    private String FID_TBFDYK;
    private String FID_TZJE;
    private String FID_YJSY;
    private String FID_YYB;
    private String FID_ZXJ;
    private String FID_ZXSZ;
    /**
     * Unlike the FID_ fields, these two use camel-case names, so their JavaBeans property names
     * are sell and skipDetail rather than copies of the field spelling.
     */
    private String sell;
    private String skipDetail;

    /**
     * The accessor keeps the field's exact case after get. Because that text starts with two
     * capitals, java.beans.Introspector leaves it unchanged and reports property FID_BDRQ, while
     * getSell decapitalizes to sell.
     */
    public String getFID_BDRQ() {
        return FID_BDRQ;
    }

    public String getFID_BZ() {
        return FID_BZ;
    }

    public String getFID_CCJJ() {
        return FID_CCJJ;
    }

    public String getFID_CPMC() {
        return FID_CPMC;
    }

    public String getFID_CPTX() {
        return FID_CPTX;
    }

    public String getFID_DJSL() {
        return FID_DJSL;
    }

    public String getFID_DQRQ() {
        return FID_DQRQ;
    }

    public String getFID_DRMCWTSL() {
        return FID_DRMCWTSL;
    }

    public String getFID_DRMRWTSL() {
        return FID_DRMRWTSL;
    }

    public String getFID_FDYK() {
        return FID_FDYK;
    }

    public String getFID_FXJ() {
        return FID_FXJ;
    }

    public String getFID_GFXZ() {
        return FID_GFXZ;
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

    public String getFID_GQSL() {
        return FID_GQSL;
    }

    public String getFID_GQZH() {
        return FID_GQZH;
    }

    public String getFID_GZLL() {
        return FID_GZLL;
    }

    public String getFID_JCCL() {
        return FID_JCCL;
    }

    public String getFID_JXFS() {
        return FID_JXFS;
    }

    public String getFID_JXRQ() {
        return FID_JXRQ;
    }

    public String getFID_JYZT() {
        return FID_JYZT;
    }

    public String getFID_KCRQ() {
        return FID_KCRQ;
    }

    public String getFID_KHQZ() {
        return FID_KHQZ;
    }

    public String getFID_KMCSL() {
        return FID_KMCSL;
    }

    public String getFID_LJYK() {
        return FID_LJYK;
    }

    public String getFID_QQSL() {
        return FID_QQSL;
    }

    public String getFID_SSRQ() {
        return FID_SSRQ;
    }

    public String getFID_TBBBJ() {
        return FID_TBBBJ;
    }

    public String getFID_TBCBJ() {
        return FID_TBCBJ;
    }

    public String getFID_TBFDYK() {
        return FID_TBFDYK;
    }

    public String getFID_TZJE() {
        return FID_TZJE;
    }

    public String getFID_YJSY() {
        return FID_YJSY;
    }

    public String getFID_YYB() {
        return FID_YYB;
    }

    public String getFID_ZXJ() {
        return FID_ZXJ;
    }

    public String getFID_ZXSZ() {
        return FID_ZXSZ;
    }

    /**
     * This returns the String as stored, never a boolean, and null if setSell was never called, so
     * a caller comparing it should guard for null.
     */
    public String getSell() {
        return sell;
    }

    public String getSkipDetail() {
        return skipDetail;
    }

    /**
     * Setters assign the argument as given, with no null check or trimming. A second call
     * overwrites the first, and passing null returns the field to its initial state.
     */
    public void setFID_BDRQ(String FID_BDRQ) {
        this.FID_BDRQ = FID_BDRQ;
    }

    public void setFID_BZ(String FID_BZ) {
        this.FID_BZ = FID_BZ;
    }

    public void setFID_CCJJ(String FID_CCJJ) {
        this.FID_CCJJ = FID_CCJJ;
    }

    public void setFID_CPMC(String FID_CPMC) {
        this.FID_CPMC = FID_CPMC;
    }

    public void setFID_CPTX(String FID_CPTX) {
        this.FID_CPTX = FID_CPTX;
    }

    public void setFID_DJSL(String FID_DJSL) {
        this.FID_DJSL = FID_DJSL;
    }

    public void setFID_DQRQ(String FID_DQRQ) {
        this.FID_DQRQ = FID_DQRQ;
    }

    public void setFID_DRMCWTSL(String FID_DRMCWTSL) {
        this.FID_DRMCWTSL = FID_DRMCWTSL;
    }

    public void setFID_DRMRWTSL(String FID_DRMRWTSL) {
        this.FID_DRMRWTSL = FID_DRMRWTSL;
    }

    public void setFID_FDYK(String FID_FDYK) {
        this.FID_FDYK = FID_FDYK;
    }

    public void setFID_FXJ(String FID_FXJ) {
        this.FID_FXJ = FID_FXJ;
    }

    public void setFID_GFXZ(String FID_GFXZ) {
        this.FID_GFXZ = FID_GFXZ;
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

    public void setFID_GQSL(String FID_GQSL) {
        this.FID_GQSL = FID_GQSL;
    }

    public void setFID_GQZH(String FID_GQZH) {
        this.FID_GQZH = FID_GQZH;
    }

    public void setFID_GZLL(String FID_GZLL) {
        this.FID_GZLL = FID_GZLL;
    }

    public void setFID_JCCL(String FID_JCCL) {
        this.FID_JCCL = FID_JCCL;
    }

    public void setFID_JXFS(String FID_JXFS) {
        this.FID_JXFS = FID_JXFS;
    }

    public void setFID_JXRQ(String FID_JXRQ) {
        this.FID_JXRQ = FID_JXRQ;
    }

    public void setFID_JYZT(String FID_JYZT) {
        this.FID_JYZT = FID_JYZT;
    }

    public void setFID_KCRQ(String FID_KCRQ) {
        this.FID_KCRQ = FID_KCRQ;
    }

    public void setFID_KHQZ(String FID_KHQZ) {
        this.FID_KHQZ = FID_KHQZ;
    }

    public void setFID_KMCSL(String FID_KMCSL) {
        this.FID_KMCSL = FID_KMCSL;
    }

    public void setFID_LJYK(String FID_LJYK) {
        this.FID_LJYK = FID_LJYK;
    }

    public void setFID_QQSL(String FID_QQSL) {
        this.FID_QQSL = FID_QQSL;
    }

    public void setFID_SSRQ(String FID_SSRQ) {
        this.FID_SSRQ = FID_SSRQ;
    }

    public void setFID_TBBBJ(String FID_TBBBJ) {
        this.FID_TBBBJ = FID_TBBBJ;
    }

    public void setFID_TBCBJ(String FID_TBCBJ) {
        this.FID_TBCBJ = FID_TBCBJ;
    }

    public void setFID_TBFDYK(String FID_TBFDYK) {
        this.FID_TBFDYK = FID_TBFDYK;
    }

    public void setFID_TZJE(String FID_TZJE) {
        this.FID_TZJE = FID_TZJE;
    }

    public void setFID_YJSY(String FID_YJSY) {
        this.FID_YJSY = FID_YJSY;
    }

    public void setFID_YYB(String FID_YYB) {
        this.FID_YYB = FID_YYB;
    }

    public void setFID_ZXJ(String FID_ZXJ) {
        this.FID_ZXJ = FID_ZXJ;
    }

    public void setFID_ZXSZ(String FID_ZXSZ) {
        this.FID_ZXSZ = FID_ZXSZ;
    }

    /**
     * Renaming this setter or its getter changes the bean property name sell, which matters to any
     * code that fills or reads this object by property name rather than by calling the methods.
     */
    public void setSell(String sell) {
        this.sell = sell;
    }

    /**
     * No method here interprets skipDetail, so any meaning attached to particular values lives
     * with the callers.
     */
    public void setSkipDetail(String skipDetail) {
        this.skipDetail = skipDetail;
    }
}
