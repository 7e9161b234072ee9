/*
 * Groups four sub-records under one object, each held in its own field with a getter and setter
 * and typed as one of the inner classes declared below. Every leaf value in those inner classes is
 * a String behind a plain accessor pair, so nothing here parses, validates or derives data, and an
 * unset field stays null. The inner classes are non-static, so each instance is bound to an
 * enclosing HotProduct and is created through one, as in outer.new GRT(). The outer object never
 * creates them itself, so its four getters return null until the matching setter has run.
 */
package com.evvirio.sjr.bean.gsonbean;

/**
 * Does not implement Serializable, and neither do its inner classes. Passing an instance to
 * ObjectOutputStream.writeObject therefore throws NotSerializableException, unlike HGBProduct.
 */
public class HotProduct {

    private GRT grt;
    /**
     * Holds a TSZC under the name zcjy, so its accessors are getZcjy and setZcjy rather than being
     * named after the type. Renaming the field or its accessors changes the names callers must
     * use.
     */
    private TSZC zcjy;
    private GSLC gslc;
    /**
     * Typed as the inner class HGB below, which is unrelated to HGBProduct even where field names
     * match. Values are never shared or converted between the two.
     */
    private HGB hgb;

    public GRT getGrt() {
        return grt;
    }

    /**
     * Stores the reference as given. A GRT created under a different HotProduct can be set here,
     * and it keeps its own hidden link to the outer instance that created it, not to this one.
     */
    public void setGrt(GRT grt) {
        this.grt = grt;
    }

    public TSZC getZcjy() {
        return zcjy;
    }

    public void setZcjy(TSZC zcjy) {
        this.zcjy = zcjy;
    }

    public GSLC getGslc() {
        return gslc;
    }

    public void setGslc(GSLC gslc) {
        this.gslc = gslc;
    }

    public HGB getHgb() {
        return hgb;
    }

    public void setHgb(HGB hgb) {
        this.hgb = hgb;
    }

    /**
     * A non-static inner class, so every GRT carries an implicit reference to the HotProduct that
     * created it. That outer object stays reachable for as long as the GRT does.
     */
    public class GRT {

        private String SP;
        /**
         * The fields whose names end in Uri hold text only. No parsing or checking happens on set,
         * so a malformed value passes through and comes back unchanged.
         */
        private String sytpUri;
        private String KHXM;
        private String CLRQ;
        private String YJHJS;
        private String MJDJS;
        private String CPDM;
        private String SYTS;
        private String SHTGSJ;
        private String XMZT;
        private String XMMC;
        private String RZBL;
        private String MJJSRQ;
        private String LXR;
        private String YMJRS;
        private String MJKSRQ;
        private String YRZJE;
        private String YMJJE;
        /**
         * Kept apart from RZBL. The class computes neither from the other, so whoever fills one
         * must also fill the other if both are read; the same holds for YYBL and YYBL_FMT.
         */
        private String RZBL_FMT;
        private String PPT;
        private String YYRGZRS;
        private String YYLTR;
        private String SQR_USERID;
        /**
         * Like every field here, this is a String, so a count arrives and leaves as text.
         * Comparing it numerically means parsing it first, and Integer.parseInt throws
         * NumberFormatException for null, empty or non-digit text such as "12 ".
         */
        private String COUNT;
        private String ZCX;
        private String SZHYMC;
        private String KHH;
        private String YYRGZJE;
        private String YYBL;
        private String RZJEXX;
        private String xqdtUri;
        private String YYBL_FMT;
        /**
         * A field of its own, not computed from SP or PPT. Setting SP or PPT leaves it untouched.
         */
        private String SPORPPT;
        private String XMZTMC;
        /**
         * The accessor order here does not follow the field order above. Each pair still touches
         * only its own field, so reordering accessors changes nothing.
         */
        public String getYJHJS() {
            return YJHJS;
        }

        public void setYJHJS(String YJHJS) {
            this.YJHJS = YJHJS;
        }

        public String getSP() {
            return SP;
        }

        public void setSP(String SP) {
            this.SP = SP;
        }

        public String getSytpUri() {
            return sytpUri;
        }

        public void setSytpUri(String sytpUri) {
            this.sytpUri = sytpUri;
        }

        public String getKHXM() {
            return KHXM;
        }

        public void setKHXM(String KHXM) {
            this.KHXM = KHXM;
        }

        public String getCLRQ() {
            return CLRQ;
        }

        public void setCLRQ(String CLRQ) {
            this.CLRQ = CLRQ;
        }

        public String getMJDJS() {
            return MJDJS;
        }

        public void setMJDJS(String MJDJS) {
            this.MJDJS = MJDJS;
        }

        public String getCPDM() {
            return CPDM;
        }

        public void setCPDM(String CPDM) {
            this.CPDM = CPDM;
        }

        public String getSYTS() {
            return SYTS;
        }

        public void setSYTS(String SYTS) {
            this.SYTS = SYTS;
        }

        public String getSHTGSJ() {
            return SHTGSJ;
        }

        public void setSHTGSJ(String SHTGSJ) {
            this.SHTGSJ = SHTGSJ;
        }

        public String getXMZT() {
            return XMZT;
        }

        public void setXMZT(String XMZT) {
            this.XMZT = XMZT;
        }

        public String getXMMC() {
            return XMMC;
        }

        public void setXMMC(String XMMC) {
            this.XMMC = XMMC;
        }

        public String getRZBL() {
            return RZBL;
        }

        public void setRZBL(String RZBL) {
            this.RZBL = RZBL;
        }

        public String getMJJSRQ() {
            return MJJSRQ;
        }

        public void setMJJSRQ(String MJJSRQ) {
            this.MJJSRQ = MJJSRQ;
        }

        public String getLXR() {
            return LXR;
        }

        public void setLXR(String LXR) {
            this.LXR = LXR;
        }

        public String getYMJRS() {
            return YMJRS;
        }

        public void setYMJRS(String YMJRS) {
            this.YMJRS = YMJRS;
        }

        public String getMJKSRQ() {
            return MJKSRQ;
        }

        public void setMJKSRQ(String MJKSRQ) {
            this.MJKSRQ = MJKSRQ;
        }

        public String getYRZJE() {
            return YRZJE;
        }

        public void setYRZJE(String YRZJE) {
            this.YRZJE = YRZJE;
        }

        public String getYMJJE() {
            return YMJJE;
        }

        public void setYMJJE(String YMJJE) {
            this.YMJJE = YMJJE;
        }

        public String getRZBL_FMT() {
            return RZBL_FMT;
        }

        public void setRZBL_FMT(String RZBL_FMT) {
            this.RZBL_FMT = RZBL_FMT;
        }

        public String getPPT() {
            return PPT;
        }

        public void setPPT(String PPT) {
            this.PPT = PPT;
        }

        public String getYYRGZRS() {
            return YYRGZRS;
        }

        public void setYYRGZRS(String YYRGZRS) {
            this.YYRGZRS = YYRGZRS;
        }

        public String getYYLTR() {
            return YYLTR;
        }

        public void setYYLTR(String YYLTR) {
            this.YYLTR = YYLTR;
        }

        public String getSQR_USERID() {
            return SQR_USERID;
        }

        public void setSQR_USERID(String SQR_USERID) {
            this.SQR_USERID = SQR_USERID;
        }

        public String getCOUNT() {
            return COUNT;
        }

        public void setCOUNT(String COUNT) {
            this.COUNT = COUNT;
        }

        public String getZCX() {
            return ZCX;
        }

        public void setZCX(String ZCX) {
            this.ZCX = ZCX;
        }

        public String getSZHYMC() {
            return SZHYMC;
        }

        public void setSZHYMC(String SZHYMC) {
            this.SZHYMC = SZHYMC;
        }

        public String getKHH() {
            return KHH;
        }

        public void setKHH(String KHH) {
            this.KHH = KHH;
        }

        public String getYYRGZJE() {
            return YYRGZJE;
        }

        public void setYYRGZJE(String YYRGZJE) {
            this.YYRGZJE = YYRGZJE;
        }

        public String getYYBL() {
            return YYBL;
        }

        public void setYYBL(String YYBL) {
            this.YYBL = YYBL;
        }

        public String getRZJEXX() {
            return RZJEXX;
        }

        public void setRZJEXX(String RZJEXX) {
            this.RZJEXX = RZJEXX;
        }

        public String getXqdtUri() {
            return xqdtUri;
        }

        public void setXqdtUri(String xqdtUri) {
            this.xqdtUri = xqdtUri;
        }

        public String getYYBL_FMT() {
            return YYBL_FMT;
        }

        public void setYYBL_FMT(String YYBL_FMT) {
            this.YYBL_FMT = YYBL_FMT;
        }

        public String getSPORPPT() {
            return SPORPPT;
        }

        public void setSPORPPT(String SPORPPT) {
            this.SPORPPT = SPORPPT;
        }

        public String getXMZTMC() {
            return XMZTMC;
        }

        public void setXMZTMC(String XMZTMC) {
            this.XMZTMC = XMZTMC;
        }
    }

    /**
     * Holds its own copy of JYZT and XMMC, separate from the same-named fields in GRT, GSLC and
     * HGB. Each inner class has its own storage, and setting one never affects another.
     */
    public class TSZC {

        private String JYZT;
        private String BZJ_BM;
        private String GPJE;
        private String GPJSRQ;
        private String SSHY;
        /**
         * The number fields in TSZC are plain text, like GPJE and ZQJE. Two values such as "9" and
         * "10" compare as strings with "9" greater, so ordering them needs parsing first.
         */
        private String XMBH;
        private String GPJSSJ;
        private String ZQJE;
        private String SSDQ;
        private String SUBCLASS_MC;
        private String XMMC;
        private String GPKSSJ;

        public String getJYZT() {
            return JYZT;
        }

        public void setJYZT(String JYZT) {
            this.JYZT = JYZT;
        }

        public String getBZJ_BM() {
            return BZJ_BM;
        }

        public void setBZJ_BM(String BZJ_BM) {
            this.BZJ_BM = BZJ_BM;
        }

        public String getGPJE() {
            return GPJE;
        }

        public void setGPJE(String GPJE) {
            this.GPJE = GPJE;
        }

        public String getGPJSRQ() {
            return GPJSRQ;
        }

        public void setGPJSRQ(String GPJSRQ) {
            this.GPJSRQ = GPJSRQ;
        }

        public String getSSHY() {
            return SSHY;
        }

        public void setSSHY(String SSHY) {
            this.SSHY = SSHY;
        }

        public String getXMBH() {
            return XMBH;
        }

        public void setXMBH(String XMBH) {
            this.XMBH = XMBH;
        }

        public String getGPJSSJ() {
            return GPJSSJ;
        }

        public void setGPJSSJ(String GPJSSJ) {
            this.GPJSSJ = GPJSSJ;
        }

        public String getZQJE() {
            return ZQJE;
        }

        public void setZQJE(String ZQJE) {
            this.ZQJE = ZQJE;
        }

        public String getSSDQ() {
            return SSDQ;
        }

        public void setSSDQ(String SSDQ) {
            this.SSDQ = SSDQ;
        }

        public String getSUBCLASS_MC() {
            return SUBCLASS_MC;
        }

        public void setSUBCLASS_MC(String SUBCLASS_MC) {
            this.SUBCLASS_MC = SUBCLASS_MC;
        }

        public String getXMMC() {
            return XMMC;
        }

        public void setXMMC(String XMMC) {
            this.XMMC = XMMC;
        }

        public String getGPKSSJ() {
            return GPKSSJ;
        }

        public void setGPKSSJ(String GPKSSJ) {
            this.GPKSSJ = GPKSSJ;
        }
    }

    /**
     * Every field of GSLC except tzje also appears with the same name in HGB below. The two types
     * still share no supertype other than Object, so a GSLC cannot be used where an HGB is
     * expected, and moving data between them needs explicit copying.
     */
    public class GSLC {

        private String GQDM;
        private String TZQX;
        private String FXJ;
        private String GQLBMC;
        /**
         * Spelled with a leading capital, and its accessors are getRgFlag and setRgFlag.
         * Name-based binding sees the field name exactly as written.
         */
        private String RgFlag;
        private String ZGB;
        private String QSCPXX;
        private String FXRQ;
        private String CPMC;
        private String JYZT;
        private String GQLB;
        private String YWTSL;
        private String ZYTP;
        private String PMLL;
        private String ZYTPID;
        /**
         * The only lower-case field in GSLC and the one field it has that HGB lacks. Code copying
         * GSLC into HGB has nowhere to put it.
         */
        private String tzje;
        public String getGQDM() {
            return GQDM;
        }

        public void setGQDM(String GQDM) {
            this.GQDM = GQDM;
        }

        public String getTZQX() {
            return TZQX;
        }

        public void setTZQX(String TZQX) {
            this.TZQX = TZQX;
        }

        public String getFXJ() {
            return FXJ;
        }

        public void setFXJ(String FXJ) {
            this.FXJ = FXJ;
        }

        public String getGQLBMC() {
            return GQLBMC;
        }

        public void setGQLBMC(String GQLBMC) {
            this.GQLBMC = GQLBMC;
        }

        public String getRgFlag() {
            return RgFlag;
        }

        public void setRgFlag(String RgFlag) {
            this.RgFlag = RgFlag;
        }

        public String getZGB() {
            return ZGB;
        }

        public void setZGB(String ZGB) {
            this.ZGB = ZGB;
        }

        public String getQSCPXX() {
            return QSCPXX;
        }

        public void setQSCPXX(String QSCPXX) {
            this.QSCPXX = QSCPXX;
        }

        public String getFXRQ() {
            return FXRQ;
        }

        public void setFXRQ(String FXRQ) {
            this.FXRQ = FXRQ;
        }

        public String getCPMC() {
            return CPMC;
        }

        public void setCPMC(String CPMC) {
            this.CPMC = CPMC;
        }

        public String getJYZT() {
            return JYZT;
        }

        public void setJYZT(String JYZT) {
            this.JYZT = JYZT;
        }

        public String getGQLB() {
            return GQLB;
        }

        public void setGQLB(String GQLB) {
            this.GQLB = GQLB;
        }

        public String getYWTSL() {
            return YWTSL;
        }

        public void setYWTSL(String YWTSL) {
            this.YWTSL = YWTSL;
        }

        public String getZYTP() {
            return ZYTP;
        }

        public void setZYTP(String ZYTP) {
            this.ZYTP = ZYTP;
        }

        public String getPMLL() {
            return PMLL;
        }

        public void setPMLL(String PMLL) {
            this.PMLL = PMLL;
        }

        public String getZYTPID() {
            return ZYTPID;
        }

        public void setZYTPID(String ZYTPID) {
            this.ZYTPID = ZYTPID;
        }

        public String getTzje() {
            return tzje;
        }

        public void setTzje(String tzje) {
            this.tzje = tzje;
        }
    }

    /**
     * Declares every GSLC field except tzje, plus KHQC, CPTX, KHXM, jyzt, sykwtsl, cz and flag.
     * Like the other inner classes, it is non-static and needs an enclosing HotProduct to be
     * created.
     */
    public class HGB {

        private String JYZT;
        private String CPMC;
        private String ZYTPID;
        private String GQDM;
        private String KHQC;
        private String TZQX;
        private String FXRQ;
        private String FXJ;
        private String PMLL;
        private String QSCPXX;
        private String RgFlag;
        private String ZGB;
        private String GQLB;
        private String GQLBMC;
        private String ZYTP;
        private String CPTX;
        private String YWTSL;
        private String KHXM;
        /**
         * JYZT and jyzt are two distinct fields because Java names are case-sensitive. getJYZT and
         * setJYZT touch only the first, getJyzt and setJyzt only the second, so setting one leaves
         * the other null.
         */
        private String jyzt;
        private String sykwtsl;
        /**
         * cz and flag share names with fields of HGBProduct, but they are separate storage. A
         * value set on an HGB never appears on an HGBProduct, or the other way round.
         */
        private String cz;
        private String flag;

        public String getJYZT() {
            return JYZT;
        }

        public void setJYZT(String JYZT) {
            this.JYZT = JYZT;
        }

        public String getCPMC() {
            return CPMC;
        }

        public void setCPMC(String CPMC) {
            this.CPMC = CPMC;
        }

        public String getZYTPID() {
            return ZYTPID;
        }

        public void setZYTPID(String ZYTPID) {
            this.ZYTPID = ZYTPID;
        }

        public String getGQDM() {
            return GQDM;
        }

        public void setGQDM(String GQDM) {
            this.GQDM = GQDM;
        }

        public String getKHQC() {
            return KHQC;
        }

        public void setKHQC(String KHQC) {
            this.KHQC = KHQC;
        }

        public String getTZQX() {
            return TZQX;
        }

        public void setTZQX(String TZQX) {
            this.TZQX = TZQX;
        }

        public String getFXRQ() {
            return FXRQ;
        }

        public void setFXRQ(String FXRQ) {
            this.FXRQ = FXRQ;
        }

        public String getFXJ() {
            return FXJ;
        }

        public void setFXJ(String FXJ) {
            this.FXJ = FXJ;
        }

        public String getPMLL() {
            return PMLL;
        }

        public void setPMLL(String PMLL) {
            this.PMLL = PMLL;
        }

        public String getQSCPXX() {
            return QSCPXX;
        }

        public void setQSCPXX(String QSCPXX) {
            this.QSCPXX = QSCPXX;
        }

        public String getRgFlag() {
            return RgFlag;
        }

        public void setRgFlag(String RgFlag) {
            this.RgFlag = RgFlag;
        }

        public String getZGB() {
            return ZGB;
        }

        public void setZGB(String ZGB) {
            this.ZGB = ZGB;
        }

        public String getGQLB() {
            return GQLB;
        }

        public void setGQLB(String GQLB) {
            this.GQLB = GQLB;
        }

        public String getGQLBMC() {
            return GQLBMC;
        }

        public void setGQLBMC(String GQLBMC) {
            this.GQLBMC = GQLBMC;
        }

        public String getZYTP() {
            return ZYTP;
        }

        public void setZYTP(String ZYTP) {
            this.ZYTP = ZYTP;
        }

        public String getCPTX() {
            return CPTX;
        }

        public void setCPTX(String CPTX) {
            this.CPTX = CPTX;
        }

        public String getYWTSL() {
            return YWTSL;
        }

        public void setYWTSL(String YWTSL) {
            this.YWTSL = YWTSL;
        }

        public String getKHXM() {
            return KHXM;
        }

        public void setKHXM(String KHXM) {
            this.KHXM = KHXM;
        }

        public String getJyzt() {
            return jyzt;
        }

        public void setJyzt(String jyzt) {
            this.jyzt = jyzt;
        }

        public String getSykwtsl() {
            return sykwtsl;
        }

        public void setSykwtsl(String sykwtsl) {
            this.sykwtsl = sykwtsl;
        }

        public String getCz() {
            return cz;
        }

        public void setCz(String cz) {
            this.cz = cz;
        }

        /**
         * All HGB fields are private, so any field added here is reachable from outside only once
         * it has a getter and setter following this same pattern.
         */
        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }
    }
}
