/*
 * Holds one record's values as text in private String fields, each read and written only through
 * its own getter and setter, with no checking, conversion or defaults. There is no initializer or
 * constructor logic, so every field starts as null and stays so until its setter runs. Getters
 * hand back whatever was last stored, null included. The class is Serializable but declares no
 * serialVersionUID, so the runtime derives one from the class shape. Adding, removing or retyping
 * a field therefore makes copies serialized before the change unreadable.
 */
package com.evvirio.sjr.bean.gsonbean;

import java.io.Serializable;

/**
 * No constructor is declared, so instances come from the implicit no-argument constructor, which
 * leaves every field null.
 */
public class GRTProduct  implements Serializable {
	/**
	 * Most fields use upper-case names while sytpUri and xqdtUri use mixed case. Each accessor
	 * copies its field's spelling exactly, as in getPPT and getSytpUri.
	 */
	private String PPT;
	/**
	 * 完整图片路径
	 */
	private String sytpUri;
	/**
	 * 完整描述图片路径
	 */
	private String xqdtUri;

	private String CLRQ;
	/**
	 * Held as text like every other field, so a caller that needs a number must parse it and
	 * handle null or non-numeric content itself.
	 */
	private String COUNT;
	private String CPDM;
	private String KHH;
	private String KHXM;
	private String LXR;
	private String MJDJS;
	private String MJJSRQ;
	private String MJKSRQ;

	private String RZBL;
	/**
	 * RZBL and RZBL_FMT are independent fields, and YYBL and YYBL_FMT below are the same; setting
	 * one leaves its partner unchanged.
	 */
	private String RZBL_FMT;
	private String RZJEXX;
	private String SHTGSJ;
	private String SP;
	private String SPORPPT;
	private String SQR_USERID;
	private String SYTS;
	private String SZHYMC;
	private String XMMC;
	private String XMZT;
	private String XMZTMC;
	private String YJHJS;
	private String YMJJE;
	private String YMJRS;
	private String YRZJE;
	private String YYBL;
	private String YYBL_FMT;
	private String YYLTR;
	private String YYRGZJE;
	private String YYRGZRS;
	private String ZCX;

	/**
	 * Getters return the stored reference directly. String is immutable, so callers cannot alter
	 * this object through the result.
	 */
	public String getCLRQ() {
		return CLRQ;
	}

	public String getCOUNT() {
		return COUNT;
	}

	public String getCPDM() {
		return CPDM;
	}

	public String getKHH() {
		return KHH;
	}

	public String getKHXM() {
		return KHXM;
	}

	public String getLXR() {
		return LXR;
	}

	public String getMJDJS() {
		return MJDJS;
	}

	public String getMJJSRQ() {
		return MJJSRQ;
	}

	public String getMJKSRQ() {
		return MJKSRQ;
	}

	public String getPPT() {
		return PPT;
	}

	public String getRZBL() {
		return RZBL;
	}

	public String getRZBL_FMT() {
		return RZBL_FMT;
	}

	public String getRZJEXX() {
		return RZJEXX;
	}

	public String getSHTGSJ() {
		return SHTGSJ;
	}

	public String getSP() {
		return SP;
	}

	public String getSPORPPT() {
		return SPORPPT;
	}

	public String getSQR_USERID() {
		return SQR_USERID;
	}

	public String getSYTS() {
		return SYTS;
	}

	public String getSZHYMC() {
		return SZHYMC;
	}

	public String getSytpUri() {
		return sytpUri;
	}

	public String getXMMC() {
		return XMMC;
	}

	public String getXMZT() {
		return XMZT;
	}

	public String getXMZTMC() {
		return XMZTMC;
	}

	public String getXqdtUri() {
		return xqdtUri;
	}

	public String getYJHJS() {
		return YJHJS;
	}

	public String getYMJJE() {
		return YMJJE;
	}

	public String getYMJRS() {
		return YMJRS;
	}

	public String getYRZJE() {
		return YRZJE;
	}

	public String getYYBL() {
		return YYBL;
	}

	public String getYYBL_FMT() {
		return YYBL_FMT;
	}

	public String getYYLTR() {
		return YYLTR;
	}

	public String getYYRGZJE() {
		return YYRGZJE;
	}

	public String getYYRGZRS() {
		return YYRGZRS;
	}

	public String getZCX() {
		return ZCX;
	}

	/**
	 * Setters accept null or empty text without complaint and overwrite any earlier value, so the
	 * last call wins.
	 */
	public void setCLRQ(String value) {
		this.CLRQ=value;
	}

	public void setCOUNT(String value) {
		this.COUNT=value;
	}

	public void setCPDM(String value) {
		this.CPDM=value;
	}

	public void setKHH(String value) {
		this.KHH=value;
	}

	public void setKHXM(String value) {
		this.KHXM=value;
	}

	public void setLXR(String value) {
		this.LXR=value;
	}

	public void setMJDJS(String value) {
		this.MJDJS=value;
	}

	public void setMJJSRQ(String value) {
		this.MJJSRQ=value;
	}

	public void setMJKSRQ(String value) {
		this.MJKSRQ=value;
	}

	public void setPPT(String value) {
		this.PPT=value;
	}

	public void setRZBL(String value) {
		this.RZBL=value;
	}

	public void setRZBL_FMT(String value) {
		this.RZBL_FMT=value;
	}

	public void setRZJEXX(String value) {
		this.RZJEXX=value;
	}

	public void setSHTGSJ(String value) {
		this.SHTGSJ=value;
	}

	public void setSP(String value) {
		this.SP=value;
	}

	public void setSPORPPT(String value) {
		this.SPORPPT=value;
	}

	public void setSQR_USERID(String value) {
		this.SQR_USERID=value;
	}

	public void setSYTS(String value) {
		this.SYTS=value;
	}

	public void setSZHYMC(String value) {
		this.SZHYMC=value;
	}

	/**
	 * The parameter shadows the field, so the this. qualifier is what makes the assignment reach
	 * the field rather than the parameter itself.
	 */
	public void setSytpUri(String sytpUri) {
		this.sytpUri = sytpUri;
	}

	public void setXMMC(String value) {
		this.XMMC=value;
	}

	public void setXMZT(String value) {
		this.XMZT=value;
	}

	public void setXMZTMC(String value) {
		this.XMZTMC=value;
	}

	public void setXqdtUri(String xqdtUri) {
		this.xqdtUri = xqdtUri;
	}

	public void setYJHJS(String value) {
		this.YJHJS=value;
	}

	public void setYMJJE(String value) {
		this.YMJJE=value;
	}

	public void setYMJRS(String value) {
		this.YMJRS=value;
	}

	public void setYRZJE(String value) {
		this.YRZJE=value;
	}

	public void setYYBL(String value) {
		this.YYBL=value;
	}

	public void setYYBL_FMT(String value) {
		this.YYBL_FMT=value;
	}

	public void setYYLTR(String value) {
		this.YYLTR=value;
	}

	public void setYYRGZJE(String value) {
		this.YYRGZJE=value;
	}

	public void setYYRGZRS(String value) {
		this.YYRGZRS=value;
	}

	/**
	 * None of the accessors are synchronized, so an instance shared between threads needs outside
	 * coordination for writes to become visible.
	 */
	public void setZCX(String value) {
		this.ZCX=value;
	}
}
