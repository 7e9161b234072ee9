/*
 * Holds one record as a flat set of text values: every field is a String that starts out null, is
 * stored by its setter without any check or conversion, and is returned unchanged by its getter.
 * No method reads or combines two fields, so the object keeps no rule between them and any call
 * order works. The caller parses any number or date and treats null as never set. Several names
 * recur in GSLCProductNew with other types: JYZT, for example, is text here but an int there.
 */
package com.evvirio.sjr.bean.gsonbean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes it, and reading an instance serialized before the change then fails
 * with InvalidClassException.
 */
public class GSLCProduct implements Serializable {

    /**
     * Every field is a String reference left at null until its setter runs. An empty string and
     * null stay distinct states, because nothing here converts one into the other.
     */
    private String CPMC;
    private String QSCPXX;
    private String GQLB;
    private String KYZJ;
    private String CPSM;
    private String CPTX;
    private String FXMS;
    private String ZRRQ;//转让日期
    private String SIZE;
    private String MJJSRQ;
    private String YSJZRQ;
    private String DZJE;
    private String SYTZJE;
    private String QDJE;
    private String DQRQ;
    private String FID_DQRQ;
    private String FID_JXRQ;
    private String TZJD;
    private String TZJD1;
    private String TZXX;
    private String TZRTJ;
    private String SFDB;
    private String DBJGQC;
    private String SYL;
    /**
     * DqSyl is a separate field from SYL, and writing one leaves the other untouched. Its case
     * matters for naming: JavaBeans introspection on getDqSyl gives the property dqSyl with a
     * lowercase first letter, while a reader that goes by fields sees DqSyl.
     */
    private String DqSyl;
    private String JYZT;
    private String JYJS;
    private String FJ;
    private String FLLB;
    private String QX;
    private String RZQYJS;
    /**
     * Total is capitalised but its accessors are getTotal and setTotal, so introspection reports
     * the property total while the field itself is Total.
     */
    private String Total;
    /**
     * beginTime, deltaTime and lasEntrustTime are kept as plain text like the rest. Nothing here
     * computes one from another, so a caller that needs them to agree must keep them consistent
     * itself.
     */
    private String beginTime;
    private String deltaTime;
    private String lasEntrustTime;
    private String DJRGQZH;
    private String FXRGQZH;
    private String KHQC;
    private String KHH;
    private String GQZH;
    private String GQDM;
    /**
     * IsMjjszt and the three IS-prefixed fields after it are text, not booleans, so any test on
     * them compares strings. Their mixed case also gives differing introspected names: getIsMjjszt
     * yields isMjjszt, while getISQszt keeps ISQszt because its first two letters are both
     * capitals.
     */
    private String IsMjjszt;
    private String ISQszt;
    private String ISJxrq;
    private String ISCanZr;
    private String DQSJ;
    private String GQQC;
    private String mjsj;
    private String mjsjflag;
    private String GLR;
    private String jyr;
    private String cz;
    private String nowDate;
    private String flag;
    private String dbwjUri;
    /**
     * isBingingCard, isTzqx and isFxcp are Strings too, and their getters use the get prefix, so
     * they are not treated as boolean is-properties.
     */
    private String isBingingCard;
    private String isTzqx;
    private String isFxcp;
    /**
     * local_tzje and local_yqbx are also declared as Strings in GSLCProductNew, so their values
     * can be copied across with a plain get and set.
     */
    private String local_tzje;
    private String local_yqbx;

    /**
     * Keep this public no-argument constructor if another constructor is ever added, because Java
     * supplies a default one only when none is declared.
     */
    public GSLCProduct() {

    }


    /**
     * Each getter returns the stored reference as is, including null, so callers must check for
     * null before parsing or comparing.
     */
    public String getCPMC() {
        return CPMC;
    }

    public String getQSCPXX() {
        return QSCPXX;
    }

    public String getGQLB() {
        return GQLB;
    }

    public String getKYZJ() {
        return KYZJ;
    }

    public String getCPSM() {
        return CPSM;
    }

    public String getCPTX() {
        return CPTX;
    }

    public String getFXMS() {
        return FXMS;
    }

    public String getZRRQ() {
        return ZRRQ;
    }

    public String getSIZE() {
        return SIZE;
    }

    public String getMJJSRQ() {
        return MJJSRQ;
    }

    public String getYSJZRQ() {
        return YSJZRQ;
    }

    public String getDZJE() {
        return DZJE;
    }

    public String getSYTZJE() {
        return SYTZJE;
    }

    public String getQDJE() {
        return QDJE;
    }

    public String getDQRQ() {
        return DQRQ;
    }

    public String getFID_DQRQ() {
        return FID_DQRQ;
    }

    public String getFID_JXRQ() {
        return FID_JXRQ;
    }

    public String getTZJD() {
        return TZJD;
    }

    public String getTZJD1() {
        return TZJD1;
    }

    public String getTZXX() {
        return TZXX;
    }

    public String getTZRTJ() {
        return TZRTJ;
    }

    public String getSFDB() {
        return SFDB;
    }

    public String getDBJGQC() {
        return DBJGQC;
    }

    public String getSYL() {
        return SYL;
    }

    public String getDqSyl() {
        return DqSyl;
    }

    public String getJYZT() {
        return JYZT;
    }

    public String getJYJS() {
        return JYJS;
    }

    public String getFJ() {
        return FJ;
    }

    public String getFLLB() {
        return FLLB;
    }

    public String getQX() {
        return QX;
    }

    public String getRZQYJS() {
        return RZQYJS;
    }

    public String getTotal() {
        return Total;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getDeltaTime() {
        return deltaTime;
    }

    public String getLasEntrustTime() {
        return lasEntrustTime;
    }

    public String getDJRGQZH() {
        return DJRGQZH;
    }

    public String getFXRGQZH() {
        return FXRGQZH;
    }

    public String getKHQC() {
        return KHQC;
    }

    public String getKHH() {
        return KHH;
    }

    public String getGQZH() {
        return GQZH;
    }

    public String getGQDM() {
        return GQDM;
    }

    public String getIsMjjszt() {
        return IsMjjszt;
    }

    public String getISQszt() {
        return ISQszt;
    }

    public String getISJxrq() {
        return ISJxrq;
    }

    public String getISCanZr() {
        return ISCanZr;
    }

    public String getDQSJ() {
        return DQSJ;
    }

    public String getGQQC() {
        return GQQC;
    }

    public String getMjsj() {
        return mjsj;
    }

    public String getMjsjflag() {
        return mjsjflag;
    }

    public String getGLR() {
        return GLR;
    }

    public String getJyr() {
        return jyr;
    }

    public String getCz() {
        return cz;
    }

    public String getNowDate() {
        return nowDate;
    }

    public String getFlag() {
        return flag;
    }

    public String getDbwjUri() {
        return dbwjUri;
    }

    /**
     * Returns text, not a boolean, so a caller testing it has to compare against the exact string
     * that was stored.
     */
    public String getIsBingingCard() {
        return isBingingCard;
    }

    public String getIsTzqx() {
        return isTzqx;
    }

    public String getIsFxcp() {
        return isFxcp;
    }

    public String getLocal_tzje() {
        return local_tzje;
    }

    public String getLocal_yqbx() {
        return local_yqbx;
    }

    /**
     * Setters store the argument directly, with no trimming, validation or null check, and change
     * nothing else. They can be called in any order or repeatedly, and the last call wins.
     */
    public void setCPMC(String CPMC) {
        this.CPMC = CPMC;
    }

    public void setQSCPXX(String QSCPXX) {
        this.QSCPXX = QSCPXX;
    }

    public void setGQLB(String GQLB) {
        this.GQLB = GQLB;
    }

    public void setKYZJ(String KYZJ) {
        this.KYZJ = KYZJ;
    }

    public void setCPSM(String CPSM) {
        this.CPSM = CPSM;
    }

    public void setCPTX(String CPTX) {
        this.CPTX = CPTX;
    }

    public void setFXMS(String FXMS) {
        this.FXMS = FXMS;
    }

    public void setZRRQ(String ZRRQ) {
        this.ZRRQ = ZRRQ;
    }

    public void setSIZE(String SIZE) {
        this.SIZE = SIZE;
    }

    public void setMJJSRQ(String MJJSRQ) {
        this.MJJSRQ = MJJSRQ;
    }

    public void setYSJZRQ(String YSJZRQ) {
        this.YSJZRQ = YSJZRQ;
    }

    public void setDZJE(String DZJE) {
        this.DZJE = DZJE;
    }

    public void setSYTZJE(String SYTZJE) {
        this.SYTZJE = SYTZJE;
    }

    public void setQDJE(String QDJE) {
        this.QDJE = QDJE;
    }

    public void setDQRQ(String DQRQ) {
        this.DQRQ = DQRQ;
    }

    public void setFID_DQRQ(String FID_DQRQ) {
        this.FID_DQRQ = FID_DQRQ;
    }

    public void setFID_JXRQ(String FID_JXRQ) {
        this.FID_JXRQ = FID_JXRQ;
    }

    public void setTZJD(String TZJD) {
        this.TZJD = TZJD;
    }

    public void setTZJD1(String TZJD1) {
        this.TZJD1 = TZJD1;
    }

    public void setTZXX(String TZXX) {
        this.TZXX = TZXX;
    }

    public void setTZRTJ(String TZRTJ) {
        this.TZRTJ = TZRTJ;
    }

    public void setSFDB(String SFDB) {
        this.SFDB = SFDB;
    }

    public void setDBJGQC(String DBJGQC) {
        this.DBJGQC = DBJGQC;
    }

    public void setSYL(String SYL) {
        this.SYL = SYL;
    }

    /**
     * The parameter dqSyl and the field DqSyl differ only in case, which Java treats as different
     * names, so this assignment writes the field even without this.
     */
    public void setDqSyl(String dqSyl) {
        DqSyl = dqSyl;
    }

    public void setJYZT(String JYZT) {
        this.JYZT = JYZT;
    }

    public void setJYJS(String JYJS) {
        this.JYJS = JYJS;
    }

    public void setFJ(String FJ) {
        this.FJ = FJ;
    }

    public void setFLLB(String FLLB) {
        this.FLLB = FLLB;
    }

    public void setQX(String QX) {
        this.QX = QX;
    }

    public void setRZQYJS(String RZQYJS) {
        this.RZQYJS = RZQYJS;
    }

    /**
     * The parameter total and the field Total likewise differ only in case; the this prefix names
     * the target explicitly.
     */
    public void setTotal(String total) {
        this.Total = total;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setDeltaTime(String deltaTime) {
        this.deltaTime = deltaTime;
    }

    public void setLasEntrustTime(String lasEntrustTime) {
        this.lasEntrustTime = lasEntrustTime;
    }

    public void setDJRGQZH(String DJRGQZH) {
        this.DJRGQZH = DJRGQZH;
    }

    public void setFXRGQZH(String FXRGQZH) {
        this.FXRGQZH = FXRGQZH;
    }

    public void setKHQC(String KHQC) {
        this.KHQC = KHQC;
    }

    public void setKHH(String KHH) {
        this.KHH = KHH;
    }

    public void setGQZH(String GQZH) {
        this.GQZH = GQZH;
    }

    public void setGQDM(String GQDM) {
        this.GQDM = GQDM;
    }

    /**
     * isMjjszt and IsMjjszt are different identifiers, so this assigns the field without needing
     * this.
     */
    public void setIsMjjszt(String isMjjszt) {
        IsMjjszt = isMjjszt;
    }

    public void setISQszt(String ISQszt) {
        this.ISQszt = ISQszt;
    }

    public void setISJxrq(String ISJxrq) {
        this.ISJxrq = ISJxrq;
    }

    public void setISCanZr(String ISCanZr) {
        this.ISCanZr = ISCanZr;
    }

    public void setDQSJ(String DQSJ) {
        this.DQSJ = DQSJ;
    }

    public void setGQQC(String GQQC) {
        this.GQQC = GQQC;
    }

    public void setMjsj(String mjsj) {
        this.mjsj = mjsj;
    }

    public void setMjsjflag(String mjsjflag) {
        this.mjsjflag = mjsjflag;
    }

    public void setGLR(String GLR) {
        this.GLR = GLR;
    }

    public void setJyr(String jyr) {
        this.jyr = jyr;
    }

    public void setCz(String cz) {
        this.cz = cz;
    }

    public void setNowDate(String nowDate) {
        this.nowDate = nowDate;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setDbwjUri(String dbwjUri) {
        this.dbwjUri = dbwjUri;
    }

    public void setIsBingingCard(String isBingingCard) {
        this.isBingingCard = isBingingCard;
    }

    public void setIsTzqx(String isTzqx) {
        this.isTzqx = isTzqx;
    }

    public void setIsFxcp(String isFxcp) {
        this.isFxcp = isFxcp;
    }

    public void setLocal_tzje(String local_tzje) {
        this.local_tzje = local_tzje;
    }

    public void setLocal_yqbx(String local_yqbx) {
        this.local_yqbx = local_yqbx;
    }
}
