/*
 * Holds twenty-four text values for one record as a mutable object. Each private String field
 * pairs with a getter that returns the stored reference and a setter that replaces it. No method
 * reads another field or converts, checks or derives anything, so the fields start null and can be
 * set in any order.
 */
package com.evvirio.sjr.bean.stock;

/**
 * Nine fields share names and String type with StockTodayDelegate, and four (FID_GQDM, FID_GQLB,
 * FID_GQMC, FID_GQZH) with StockProduct. Copying between these classes has to be written accessor
 * by accessor, because none refers to another.
 */
public class StockTransfer {
    private String FID_BCZJYE;
    private String FID_BCZQSL;
    /**
     * FID_BZS1 is its own field, unrelated in code to FID_S1, so setting one never changes the
     * other.
     */
    private String FID_BZS1;
    private String FID_CJBH;
    private String FID_CJJE;
    private String FID_CJJG;
    private String FID_CJRQ;
    private String FID_CJSJ;
    private String FID_CJSL;
    private String FID_GQDM;
    private String FID_GQLB;
    private String FID_GQMC;
    private String FID_GQZH;
    private String FID_LBMC;
    private String FID_LSH;
    /**
     * FID_S1, FID_S2, FID_S3, FID_S5 and FID_S6 are separate fields with separate accessors, and
     * the class offers no indexed or array access to them.
     */
    private String FID_S1;
    private String FID_S2;
    private String FID_S3;
    private String FID_S5;
    private String FID_S6;
    private String FID_WTH;
    private String FID_WTLB;
    private String FID_YSJE;
    private String FID_YSSL;

    public String getFID_BCZJYE() {
        return FID_BCZJYE;
    }

    public String getFID_BCZQSL() {
        return FID_BCZQSL;
    }

    public String getFID_BZS1() {
        return FID_BZS1;
    }

    public String getFID_CJBH() {
        return FID_CJBH;
    }

    public String getFID_CJJE() {
        return FID_CJJE;
    }

    public String getFID_CJJG() {
        return FID_CJJG;
    }

    public String getFID_CJRQ() {
        return FID_CJRQ;
    }

    public String getFID_CJSJ() {
        return FID_CJSJ;
    }

    public String getFID_CJSL() {
        return FID_CJSL;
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

    public String getFID_LBMC() {
        return FID_LBMC;
    }

    public String getFID_LSH() {
        return FID_LSH;
    }

    /**
     * java.beans.Introspector reports the property as FID_S1, because the name after get starts
     * with two capitals and so keeps its case.
     */
    public String getFID_S1() {
        return FID_S1;
    }

    public String getFID_S2() {
        return FID_S2;
    }

    public String getFID_S3() {
        return FID_S3;
    }

    public String getFID_S5() {
        return FID_S5;
    }

    public String getFID_S6() {
        return FID_S6;
    }

    public String getFID_WTH() {
        return FID_WTH;
    }

    public String getFID_WTLB() {
        return FID_WTLB;
    }

    public String getFID_YSJE() {
        return FID_YSJE;
    }

    public String getFID_YSSL() {
        return FID_YSSL;
    }

    /**
     * Setters store the argument as given, so an empty string and null stay distinguishable, and
     * the last call wins.
     */
    public void setFID_BCZJYE(String FID_BCZJYE) {
        this.FID_BCZJYE = FID_BCZJYE;
    }

    public void setFID_BCZQSL(String FID_BCZQSL) {
        this.FID_BCZQSL = FID_BCZQSL;
    }

    public void setFID_BZS1(String FID_BZS1) {
        this.FID_BZS1 = FID_BZS1;
    }

    public void setFID_CJBH(String FID_CJBH) {
        this.FID_CJBH = FID_CJBH;
    }

    public void setFID_CJJE(String FID_CJJE) {
        this.FID_CJJE = FID_CJJE;
    }

    public void setFID_CJJG(String FID_CJJG) {
        this.FID_CJJG = FID_CJJG;
    }

    public void setFID_CJRQ(String FID_CJRQ) {
        this.FID_CJRQ = FID_CJRQ;
    }

    public void setFID_CJSJ(String FID_CJSJ) {
        this.FID_CJSJ = FID_CJSJ;
    }

    public void setFID_CJSL(String FID_CJSL) {
        this.FID_CJSL = FID_CJSL;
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

    public void setFID_LBMC(String FID_LBMC) {
        this.FID_LBMC = FID_LBMC;
    }

    public void setFID_LSH(String FID_LSH) {
        this.FID_LSH = FID_LSH;
    }

    public void setFID_S1(String FID_S1) {
        this.FID_S1 = FID_S1;
    }

    public void setFID_S2(String FID_S2) {
        this.FID_S2 = FID_S2;
    }

    public void setFID_S3(String FID_S3) {
        this.FID_S3 = FID_S3;
    }

    public void setFID_S5(String FID_S5) {
        this.FID_S5 = FID_S5;
    }

    public void setFID_S6(String FID_S6) {
        this.FID_S6 = FID_S6;
    }

    public void setFID_WTH(String FID_WTH) {
        this.FID_WTH = FID_WTH;
    }

    public void setFID_WTLB(String FID_WTLB) {
        this.FID_WTLB = FID_WTLB;
    }

    public void setFID_YSJE(String FID_YSJE) {
        this.FID_YSJE = FID_YSJE;
    }

    public void setFID_YSSL(String FID_YSSL) {
        // Without equals or hashCode overrides, instances used as map keys or set members match
        // only by identity, never by field values.
        this.FID_YSSL = FID_YSSL;
    }
}
