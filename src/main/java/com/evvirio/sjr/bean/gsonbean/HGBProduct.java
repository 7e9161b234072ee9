/*
 * Holds one record as a plain mutable bean of String properties. Each private field is read and
 * written only through its own public getter and setter, with no validation, conversion or derived
 * value anywhere. Every field starts as null, so a getter returns null until its setter has run or
 * something has filled the field by reflection. Because the class implements Serializable, the
 * fields declared here are what a Java object stream writes and reads back.
 */
package com.evvirio.sjr.bean.gsonbean;

import java.io.Serializable;

/**
 * Implements Serializable with no explicit serialVersionUID, so the runtime derives one from the
 * class's structure. Adding, removing, renaming or retyping a field changes that value, and bytes
 * written before the change then fail to deserialize with InvalidClassException.
 */
public class HGBProduct implements Serializable {

    /**
     * Field names keep the mixed spelling they were declared with: all capitals, camel case, a
     * leading capital and underscores. Any code that binds these fields by name depends on that
     * exact spelling, so renaming a field is a change of data shape and not just a refactor.
     */
    private String KHH;
    private String CPMC;
    private String GQDM;
    private String CPTX;
    private String lasEntrustTime;
    private String DBJGQC;
    private String QSCPXX;
    private String ISQszt;
    private String CPQX;
    private String YSJZRQ;
    private String KHQC;
    private String FXRGQZH;
    /**
     * Starts with a capital letter while its accessors are getDqSyl and setDqSyl. The setter's
     * parameter is dqSyl, which differs in case, so the plain assignment there still reaches this
     * field.
     */
    private String DqSyl;
    private String beginTime;
    private String IsMjjszt;
    private String ZGB;
    /**
     * Stored separately from FID_DQRQ further down. Setting one leaves the other unchanged;
     * nothing in the class copies between them.
     */
    private String DQRQ;
    private String DJRGQZH;
    private String FXMS;
    private String GLR;
    private String ISJxrq;
    private String QX;
    private String QDJE;
    private String GQLB;
    private String GQQC;
    private String SYTZJE;
    private String SYL;
    private String KYZJ;
    private String TZRTJ;
    private String ZRRQ;
    private String JYJS;
    private String RZQYJS;
    private String CPSM;
    private String isFxcp;
    private String TZJD;
    private String MJJSRQ;
    private String JYZT;
    private String flag;
    /**
     * Independent of TZJD above. Each has its own accessor pair, and nothing here keeps the two in
     * step.
     */
    private String TZJD1;
    private String isTzqx;
    private String isBingingCard;
    private String FJ;
    private String FLLB;
    /**
     * Like every field in this class, these hold text only. A date or amount stored here comes
     * back exactly as set: "1000.00" stays "1000.00" and is never normalised to "1000". A caller
     * that needs a number or a date must parse it and handle null or empty text itself.
     */
    private String nowDate;
    private String local_yqbx;
    private String local_tzje;
    private String jyr;
    private String SFDB;
    private String ISCanZr;
    private String TZXX;
    private String DQSJ;
    private String DZJE;
    private String FID_DQRQ;
    /**
     * Kept apart from any other date-like field. The class derives nothing from it and checks no
     * ordering between it and FID_DQRQ.
     */
    private String FID_JXRQ;
    private String GQZH;
    private String SIZE;

    public String getNowDate() {
        return nowDate;
    }

    public void setNowDate(String nowDate) {
        this.nowDate = nowDate;
    }

    public String getLocal_yqbx() {
        return local_yqbx;
    }

    public void setLocal_yqbx(String local_yqbx) {
        this.local_yqbx = local_yqbx;
    }

    public String getLocal_tzje() {
        return local_tzje;
    }

    public void setLocal_tzje(String local_tzje) {
        this.local_tzje = local_tzje;
    }

    public String getJyr() {
        return jyr;
    }

    public void setJyr(String jyr) {
        this.jyr = jyr;
    }

    public String getFJ() {
        return FJ;
    }

    public void setFJ(String FJ) {
        this.FJ = FJ;
    }

    public String getDeltaTime() {
        return deltaTime;
    }

    public void setDeltaTime(String deltaTime) {
        this.deltaTime = deltaTime;
    }

    /**
     * deltaTime, and likewise cz, dbwjUri, mjsjflag and mjsj, are declared between accessors
     * rather than in the block above. Java resolves fields by name regardless of where they appear
     * in the class, so their position has no effect on behaviour.
     */
    private String deltaTime;

    public String getCz() {
        return cz;
    }

    public void setCz(String cz) {
        this.cz = cz;
    }

    private String cz;

    public String getDbwjUri() {
        return dbwjUri;
    }

    public void setDbwjUri(String dbwjUri) {
        this.dbwjUri = dbwjUri;
    }

    private String dbwjUri;

    public String getGQLB() {
        return GQLB;
    }

    public void setGQLB(String GQLB) {
        this.GQLB = GQLB;
    }

    /**
     * Reads mjsjflag, a field separate from mjsj. Setting one never updates the other.
     */
    public String getMjsjflag() {
        return mjsjflag;
    }

    public void setMjsjflag(String mjsjflag) {
        this.mjsjflag = mjsjflag;
    }

    private String mjsjflag;

    public String getZGB() {
        return ZGB;
    }

    public void setZGB(String ZGB) {
        this.ZGB = ZGB;
    }

    public String getLasEntrustTime() {
        return lasEntrustTime;
    }

    public void setLasEntrustTime(String lasEntrustTime) {
        this.lasEntrustTime = lasEntrustTime;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMjsj() {
        return mjsj;
    }

    public void setMjsj(String mjsj) {
        this.mjsj = mjsj;
    }

    private String mjsj;

    public String getISCanZr() {
        return ISCanZr;
    }

    public void setISCanZr(String ISCanZr) {
        this.ISCanZr = ISCanZr;
    }

    public String getIsBingingCard() {
        return isBingingCard;
    }

    public void setIsBingingCard(String isBingingCard) {
        this.isBingingCard = isBingingCard;
    }

    public String getDQSJ() {
        return DQSJ;
    }

    public void setDQSJ(String DQSJ) {
        this.DQSJ = DQSJ;
    }

    public String getGQQC() {
        return GQQC;
    }

    public void setGQQC(String GQQC) {
        this.GQQC = GQQC;
    }

    public String getIsFxcp() {
        return isFxcp;
    }

    public void setIsFxcp(String isFxcp) {
        this.isFxcp = isFxcp;
    }

    public String getIsMjjszt() {
        return IsMjjszt;
    }

    public void setIsMjjszt(String IsMjjszt) {
        this.IsMjjszt = IsMjjszt;
    }

    public String getIsTzqx() {
        return isTzqx;
    }

    public void setIsTzqx(String isTzqx) {
        this.isTzqx = isTzqx;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getTZJD() {
        return TZJD;
    }

    public void setTZJD(String TZJD) {
        this.TZJD = TZJD;
    }

    public String getFXMS() {
        return FXMS;
    }

    public void setFXMS(String FXMS) {
        this.FXMS = FXMS;
    }

    public String getTZJD1() {
        return TZJD1;
    }

    public void setTZJD1(String TZJD1) {
        this.TZJD1 = TZJD1;
    }

    public String getSFDB() {
        return SFDB;
    }

    public void setSFDB(String SFDB) {
        this.SFDB = SFDB;
    }

    public String getTZXX() {
        return TZXX;
    }

    public void setTZXX(String TZXX) {
        this.TZXX = TZXX;
    }

    public String getKHH() {
        return KHH;
    }

    public void setKHH(String KHH) {
        this.KHH = KHH;
    }

    public String getFLLB() {
        return FLLB;
    }

    public void setFLLB(String FLLB) {
        this.FLLB = FLLB;
    }

    public String getCPMC() {
        return CPMC;
    }

    public void setCPMC(String CPMC) {
        this.CPMC = CPMC;
    }

    public String getGQDM() {
        return GQDM;
    }

    public void setGQDM(String GQDM) {
        this.GQDM = GQDM;
    }

    public String getCPTX() {
        return CPTX;
    }

    public void setCPTX(String CPTX) {
        this.CPTX = CPTX;
    }

    public String getDBJGQC() {
        return DBJGQC;
    }

    public void setDBJGQC(String DBJGQC) {
        this.DBJGQC = DBJGQC;
    }

    public String getQSCPXX() {
        return QSCPXX;
    }

    public void setQSCPXX(String QSCPXX) {
        this.QSCPXX = QSCPXX;
    }

    public String getISQszt() {
        return ISQszt;
    }

    public void setISQszt(String ISQszt) {
        this.ISQszt = ISQszt;
    }

    public String getYSJZRQ() {
        return YSJZRQ;
    }

    public void setYSJZRQ(String YSJZRQ) {
        this.YSJZRQ = YSJZRQ;
    }

    public String getKHQC() {
        return KHQC;
    }

    public void setKHQC(String KHQC) {
        this.KHQC = KHQC;
    }

    public String getFXRGQZH() {
        return FXRGQZH;
    }

    public void setFXRGQZH(String FXRGQZH) {
        this.FXRGQZH = FXRGQZH;
    }

    public String getDqSyl() {
        return DqSyl;
    }

    /**
     * Assigns without this. because the parameter dqSyl differs in case from the field DqSyl. If
     * the parameter were renamed to DqSyl, it would shadow the field, and the assignment would
     * only reassign the parameter, leaving the field unchanged.
     */
    public void setDqSyl(String dqSyl) {
        DqSyl = dqSyl;
    }

    public String getDQRQ() {
        return DQRQ;
    }

    public void setDQRQ(String DQRQ) {
        this.DQRQ = DQRQ;
    }

    public String getDJRGQZH() {
        return DJRGQZH;
    }

    public void setDJRGQZH(String DJRGQZH) {
        this.DJRGQZH = DJRGQZH;
    }

    public String getGLR() {
        return GLR;
    }

    public void setGLR(String GLR) {
        this.GLR = GLR;
    }

    public String getISJxrq() {
        return ISJxrq;
    }

    public void setISJxrq(String ISJxrq) {
        this.ISJxrq = ISJxrq;
    }

    public String getQX() {
        return QX;
    }

    public void setQX(String QX) {
        this.QX = QX;
    }

    public String getQDJE() {
        return QDJE;
    }

    public void setQDJE(String QDJE) {
        this.QDJE = QDJE;
    }

    public String getSYTZJE() {
        return SYTZJE;
    }

    public void setSYTZJE(String SYTZJE) {
        this.SYTZJE = SYTZJE;
    }

    public String getSYL() {
        return SYL;
    }

    public void setSYL(String SYL) {
        this.SYL = SYL;
    }

    public String getKYZJ() {
        return KYZJ;
    }

    public void setKYZJ(String KYZJ) {
        this.KYZJ = KYZJ;
    }

    public String getTZRTJ() {
        return TZRTJ;
    }

    public void setTZRTJ(String TZRTJ) {
        this.TZRTJ = TZRTJ;
    }

    public String getZRRQ() {
        return ZRRQ;
    }

    public void setZRRQ(String ZRRQ) {
        this.ZRRQ = ZRRQ;
    }

    public String getJYJS() {
        return JYJS;
    }

    public void setJYJS(String JYJS) {
        this.JYJS = JYJS;
    }

    public String getRZQYJS() {
        return RZQYJS;
    }

    public void setRZQYJS(String RZQYJS) {
        this.RZQYJS = RZQYJS;
    }

    public String getCPSM() {
        return CPSM;
    }

    public void setCPSM(String CPSM) {
        this.CPSM = CPSM;
    }

    public String getJYZT() {
        return JYZT;
    }

    public void setJYZT(String JYZT) {
        this.JYZT = JYZT;
    }

    public String getMJJSRQ() {
        return MJJSRQ;
    }

    public void setMJJSRQ(String MJJSRQ) {
        this.MJJSRQ = MJJSRQ;
    }

    public String getDZJE() {
        return DZJE;
    }

    public void setDZJE(String DZJE) {
        this.DZJE = DZJE;
    }

    public String getFID_DQRQ() {
        return FID_DQRQ;
    }

    public void setFID_DQRQ(String FID_DQRQ) {
        this.FID_DQRQ = FID_DQRQ;
    }

    public String getFID_JXRQ() {
        return FID_JXRQ;
    }

    public void setFID_JXRQ(String FID_JXRQ) {
        this.FID_JXRQ = FID_JXRQ;
    }

    public String getGQZH() {
        return GQZH;
    }

    public void setGQZH(String GQZH) {
        this.GQZH = GQZH;
    }

    /**
     * Returns the stored text, not a size computed from other fields, and stays null until setSIZE
     * is called. Anyone treating it as a number must parse it. Integer.parseInt throws
     * NumberFormatException on null or on an empty string.
     */
    public String getSIZE() {
        return SIZE;
    }

    public void setSIZE(String SIZE) {
        this.SIZE = SIZE;
    }
}
