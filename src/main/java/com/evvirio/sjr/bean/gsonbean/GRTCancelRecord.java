/*
 * Holds ten String values of one record, matching the key list in the existing comment, with
 * getters and setters that pass values through unchanged. No serialVersionUID is declared, so the
 * JVM computes one from the class structure, and adding, removing or retyping a field makes
 * earlier serialized copies unreadable.
 */
package com.evvirio.sjr.bean.gsonbean;

import java.io.Serializable;

public class GRTCancelRecord implements Serializable {

	// "CDJE","CPDM","CDRQ","NOTE","XMMC","RGLX_SM","ZJDJXMLSH","RGLX","WTH","CDSJ"
	private String CDJE;
	private String CPDM;
	private String CDRQ;
	private String NOTE;
	private String XMMC;
	private String RGLX_SM;
	private String ZJDJXMLSH;
	private String RGLX;
	private String WTH;
	private String CDSJ;

	/**
	 * Accessors are sorted alphabetically, not in declaration order; each one reads or writes only
	 * its own field.
	 */
	public String getCDJE() {
		return CDJE;
	}

	public String getCDRQ() {
		return CDRQ;
	}

	public String getCDSJ() {
		return CDSJ;
	}

	public String getCPDM() {
		return CPDM;
	}

	public String getNOTE() {
		return NOTE;
	}

	public String getRGLX() {
		return RGLX;
	}

	public String getRGLX_SM() {
		return RGLX_SM;
	}

	public String getWTH() {
		return WTH;
	}

	public String getXMMC() {
		return XMMC;
	}

	public String getZJDJXMLSH() {
		return ZJDJXMLSH;
	}

	public void setCDJE(String cDJE) {
		CDJE = cDJE;
	}

	public void setCDRQ(String cDRQ) {
		CDRQ = cDRQ;
	}

	public void setCDSJ(String cDSJ) {
		CDSJ = cDSJ;
	}

	public void setCPDM(String cPDM) {
		CPDM = cPDM;
	}

	public void setNOTE(String nOTE) {
		NOTE = nOTE;
	}

	public void setRGLX(String rGLX) {
		RGLX = rGLX;
	}

	public void setRGLX_SM(String rGLX_SM) {
		RGLX_SM = rGLX_SM;
	}

	public void setWTH(String wTH) {
		WTH = wTH;
	}

	public void setXMMC(String xMMC) {
		XMMC = xMMC;
	}

	public void setZJDJXMLSH(String zJDJXMLSH) {
		ZJDJXMLSH = zJDJXMLSH;
	}
}
