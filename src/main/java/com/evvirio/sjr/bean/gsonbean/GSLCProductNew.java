/*
 * Holds one record in typed fields: Strings, ints, doubles, two Object fields and three booleans.
 * Each field is written by its setter and returned unchanged by its getter, with no checks and no
 * links between fields. Primitive fields start at 0, 0.0 or false, so a value that was never set
 * cannot be told apart from a real zero or false. Some names match GSLCProduct with other types,
 * such as JYZT and DQRQ, which are int here but String there, so moving data between the two
 * classes needs parsing.
 */
package com.evvirio.sjr.bean.gsonbean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so any change to the fields changes the derived version and
 * older serialized copies no longer load. The Object fields must hold Serializable values, or
 * writing the object throws NotSerializableException.
 */
public class GSLCProductNew implements Serializable {

    private String CPMC;
    private String QSCPXX;
    private String GQLB;
    private int CPZT;
    private String FXMS;
    private String ZGB;
    private String SJMJSL;
    /**
     * PMLL is a double here but a String in HGBOffer and HGBPay. SYMJSL is also a double, while
     * SJMJSL stays a String.
     */
    private double PMLL;
    private double SYMJSL;
    private String DQSYL;
    private int CPQXINT;
    /**
     * CPQXSTR and FXPJ are typed Object, so any value fits and readers must check the runtime type
     * before casting. A wrong cast fails with ClassCastException where the value is read, not
     * where it is set.
     */
    private Object CPQXSTR;
    private double RGJD;
    private int TZQX;
    private double QTJE;
    private double FXJ;
    private String SHRY;
    private int FXDJ;
    private int FXRQ;
    private String QSSJ;
    private String GQDM;
    private String GQQC;
    private int JYZT;
    private int JJJYBZ;
    private String QSCPSX;
    private int FXKSRQ;
    private String JYJS;
    private double ZXLX;
    private Object FXPJ;
    private int BQQXRQ;
    private int DQRQ;
    private String local_tzje;
    private String local_yqbx;

    /**
     * isEnd, isXsty and isBindCard are primitive booleans read through isIsEnd-style getters.
     * JavaBeans introspection on isIsEnd and setIsEnd gives the property isEnd, which matches the
     * field name.
     */
    private boolean isEnd;

    private boolean isXsty;

    private boolean isBindCard;

    /**
     * Unlike the three flags above, isCanTz is a String, so its getter uses get and any test on it
     * must compare text.
     */
    private String isCanTz;

    private String gqzh;

    private int WTXX;
    private String kyje;

    public String getKyje() {
        return kyje;
    }

    public void setKyje(String kyje) {
        this.kyje = kyje;
    }

    public void setGqzh(String gqzh) {
        this.gqzh = gqzh;
    }

    public String getGqzh() {
        return gqzh;
    }

    public int getWTXX() {
        return WTXX;
    }

    public void setWTXX(int WTXX) {
        this.WTXX = WTXX;
    }

    /**
     * The empty no-argument constructor leaves every field at its default: null for references and
     * 0, 0.0 or false for primitives.
     */
    public GSLCProductNew() {

    }

    public String getCPMC() {
        return CPMC;
    }

    public String getQSCPXX() {
        return QSCPXX;
    }

    public String getGQLB() {
        return GQLB;
    }

    public String getIsCanTz() {
        return isCanTz;
    }

    public void setIsCanTz(String isCanTz) {
        this.isCanTz = isCanTz;
    }

    public int getCPZT() {
        return CPZT;
    }

    public String getFXMS() {
        return FXMS;
    }

    public String getZGB() {
        return ZGB;
    }

    public String getSJMJSL() {
        return SJMJSL;
    }

    public double getPMLL() {
        return PMLL;
    }

    public double getSYMJSL() {
        return SYMJSL;
    }

    public String getDQSYL() {
        return DQSYL;
    }

    public int getCPQXINT() {
        return CPQXINT;
    }

    /**
     * Returns the stored object as is, possibly null, with whatever runtime type the setter
     * received.
     */
    public Object getCPQXSTR() {
        return CPQXSTR;
    }

    public double getRGJD() {
        return RGJD;
    }

    public int getTZQX() {
        return TZQX;
    }

    public double getQTJE() {
        return QTJE;
    }

    public double getFXJ() {
        return FXJ;
    }

    public String getSHRY() {
        return SHRY;
    }

    public int getFXDJ() {
        return FXDJ;
    }

    public int getFXRQ() {
        return FXRQ;
    }

    public String getQSSJ() {
        return QSSJ;
    }

    public String getGQDM() {
        return GQDM;
    }

    public String getGQQC() {
        return GQQC;
    }

    public int getJYZT() {
        return JYZT;
    }

    public int getJJJYBZ() {
        return JJJYBZ;
    }

    public String getQSCPSX() {
        return QSCPSX;
    }

    public int getFXKSRQ() {
        return FXKSRQ;
    }

    public String getJYJS() {
        return JYJS;
    }

    public double getZXLX() {
        return ZXLX;
    }


    public Object getFXPJ() {
        return FXPJ;
    }


    public int getBQQXRQ() {
        return BQQXRQ;
    }


    public int getDQRQ() {
        return DQRQ;
    }


    public String getLocal_tzje() {
        return local_tzje;
    }

    public String getLocal_yqbx() {
        return local_yqbx;
    }

    public void setCPMC(String CPMC) {
        this.CPMC = CPMC;
    }

    public void setQSCPXX(String QSCPXX) {
        this.QSCPXX = QSCPXX;
    }

    public void setGQLB(String GQLB) {
        this.GQLB = GQLB;
    }

    public void setCPZT(int CPZT) {
        this.CPZT = CPZT;
    }

    public void setFXMS(String FXMS) {
        this.FXMS = FXMS;
    }

    public void setZGB(String ZGB) {
        this.ZGB = ZGB;
    }

    public void setSJMJSL(String SJMJSL) {
        this.SJMJSL = SJMJSL;
    }

    public void setPMLL(double PMLL) {
        this.PMLL = PMLL;
    }

    public void setSYMJSL(double SYMJSL) {
        this.SYMJSL = SYMJSL;
    }

    public void setDQSYL(String DQSYL) {
        this.DQSYL = DQSYL;
    }

    public void setCPQXINT(int CPQXINT) {
        this.CPQXINT = CPQXINT;
    }

    public void setCPQXSTR(Object CPQXSTR) {
        this.CPQXSTR = CPQXSTR;
    }

    public void setRGJD(double RGJD) {
        this.RGJD = RGJD;
    }

    public void setTZQX(int TZQX) {
        this.TZQX = TZQX;
    }

    public void setQTJE(double QTJE) {
        this.QTJE = QTJE;
    }

    public void setFXJ(double FXJ) {
        this.FXJ = FXJ;
    }

    public void setSHRY(String SHRY) {
        this.SHRY = SHRY;
    }

    public void setFXDJ(int FXDJ) {
        this.FXDJ = FXDJ;
    }

    public void setFXRQ(int FXRQ) {
        this.FXRQ = FXRQ;
    }

    public void setQSSJ(String QSSJ) {
        this.QSSJ = QSSJ;
    }

    public void setGQDM(String GQDM) {
        this.GQDM = GQDM;
    }

    public void setGQQC(String GQQC) {
        this.GQQC = GQQC;
    }

    public void setJYZT(int JYZT) {
        this.JYZT = JYZT;
    }

    public void setJJJYBZ(int JJJYBZ) {
        this.JJJYBZ = JJJYBZ;
    }

    public void setQSCPSX(String QSCPSX) {
        this.QSCPSX = QSCPSX;
    }

    public void setFXKSRQ(int FXKSRQ) {
        this.FXKSRQ = FXKSRQ;
    }

    public void setJYJS(String JYJS) {
        this.JYJS = JYJS;
    }

    public void setZXLX(double ZXLX) {
        this.ZXLX = ZXLX;
    }


    public void setFXPJ(Object FXPJ) {
        this.FXPJ = FXPJ;
    }


    public void setBQQXRQ(int BQQXRQ) {
        this.BQQXRQ = BQQXRQ;
    }


    public void setDQRQ(int DQRQ) {
        this.DQRQ = DQRQ;
    }


    public void setLocal_tzje(String local_tzje) {
        this.local_tzje = local_tzje;
    }

    public void setLocal_yqbx(String local_yqbx) {
        this.local_yqbx = local_yqbx;
    }

    /**
     * The getter is formed from the is prefix plus the field name isEnd. The setter's parameter is
     * named end, so it assigns the field without this.
     */
    public boolean isIsEnd() {
        return isEnd;
    }

    public void setIsEnd(boolean end) {
        isEnd = end;
    }

    public void setIsXsty(boolean xsty) {
        isXsty = xsty;
    }

    public boolean isIsXsty() {
        return isXsty;
    }

    public boolean isIsBindCard() {
        return isBindCard;
    }

    public void setIsBindCard(boolean bindCard) {
        isBindCard = bindCard;
    }
}
