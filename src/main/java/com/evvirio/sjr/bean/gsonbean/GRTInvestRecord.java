/*
 * Holds twenty String values of one record in a Serializable bean with pass-through accessors.
 * Several field names also appear in GRTCancelRecord, GRTLeadRecord and GRTOrderRecord, but
 * nothing in these types links them, so any matching between records is done by callers.
 */
package com.evvirio.sjr.bean.gsonbean;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, the serialization version follows the exact field set, so
 * adding a field here breaks deserialization of stored older instances.
 */
public class GRTInvestRecord implements Serializable {

	private String ZJZH;// 资金账户
	private String CPDM;
	private String CXWTH;// 撤消委托号
	private String DJJE;// 冻结金额
	private String NOTE;
	private String XMMC;
	private String RGLX_SM;
	private String ZCJKRQ;
	private String ZJDJXMLSH;
	private String ZJMXLSH;
	private String RGRQ;
	private String RGLX;
	private String WTH;
	private String RGSJ;
	private String ZT;
	private String ZT_SM;
	private String KHH;
	private String KHMC;
	private String RGJE;
	/**
	 * Declared last but, like all twenty fields, it starts null and stays null until setID is
	 * called; no accessor supplies a default.
	 */
	private String ID;
	

	public String getCPDM() {
		return CPDM;
	}

	public String getCXWTH() {
		return CXWTH;
	}

	/**
	 * Returns the raw String given to setDJJE; reading it as a number, and handling null or empty
	 * values, is up to the caller.
	 */
	public String getDJJE() {
		return DJJE;
	}

	public String getID() {
		return ID;
	}

	public String getKHH() {
		return KHH;
	}

	public String getKHMC() {
		return KHMC;
	}

	public String getNOTE() {
		return NOTE;
	}

	public String getRGJE() {
		return RGJE;
	}

	public String getRGLX() {
		return RGLX;
	}

	public String getRGLX_SM() {
		return RGLX_SM;
	}

	public String getRGRQ() {
		return RGRQ;
	}

	public String getRGSJ() {
		return RGSJ;
	}

	public String getWTH() {
		return WTH;
	}

	public String getXMMC() {
		return XMMC;
	}

	public String getZCJKRQ() {
		return ZCJKRQ;
	}

	public String getZJDJXMLSH() {
		return ZJDJXMLSH;
	}

	public String getZJMXLSH() {
		return ZJMXLSH;
	}

	public String getZJZH() {
		return ZJZH;
	}

	public String getZT() {
		return ZT;
	}

	public String getZT_SM() {
		return ZT_SM;
	}

	public void setCPDM(String cPDM) {
		CPDM = cPDM;
	}

	public void setCXWTH(String cXWTH) {
		CXWTH = cXWTH;
	}

	public void setDJJE(String dJJE) {
		DJJE = dJJE;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public void setKHH(String kHH) {
		KHH = kHH;
	}

	public void setKHMC(String kHMC) {
		KHMC = kHMC;
	}

	public void setNOTE(String nOTE) {
		NOTE = nOTE;
	}

	public void setRGJE(String rGJE) {
		RGJE = rGJE;
	}

	public void setRGLX(String rGLX) {
		RGLX = rGLX;
	}

	public void setRGLX_SM(String rGLX_SM) {
		RGLX_SM = rGLX_SM;
	}

	public void setRGRQ(String rGRQ) {
		RGRQ = rGRQ;
	}

	public void setRGSJ(String rGSJ) {
		RGSJ = rGSJ;
	}

	public void setWTH(String wTH) {
		WTH = wTH;
	}

	public void setXMMC(String xMMC) {
		XMMC = xMMC;
	}

	public void setZCJKRQ(String zCJKRQ) {
		ZCJKRQ = zCJKRQ;
	}

	public void setZJDJXMLSH(String zJDJXMLSH) {
		ZJDJXMLSH = zJDJXMLSH;
	}

	public void setZJMXLSH(String zJMXLSH) {
		ZJMXLSH = zJMXLSH;
	}

	/**
	 * Stores the reference as passed, null included; nothing ties ZJZH to KHH or to any other
	 * field.
	 */
	public void setZJZH(String zJZH) {
		ZJZH = zJZH;
	}

	public void setZT(String zT) {
		ZT = zT;
	}

	public void setZT_SM(String zT_SM) {
		ZT_SM = zT_SM;
	}

}
