/*
 * Holds fourteen String values of one record in a Serializable bean whose getters and setters
 * store and return each value unchanged, with no validation and no default other than null. The
 * class declares no serialVersionUID, so its serialized form depends on the exact field list.
 */
package com.evvirio.sjr.bean.gsonbean;

import java.io.Serializable;

public class GRTLeadRecord implements Serializable {
	private String BZZY;
	private String CPDM;
	private String ID;
	private String KHH;
	private String KHXM;
	private String LTJE;
	private String NOTE;
	private String QTCL;
	private String SQSJ;
	/**
	 * STATUS and STATUS_SM are independent fields; setting one never updates the other, so each
	 * must be set separately when both are needed.
	 */
	private String STATUS;
	private String STATUS_SM;
	private String XMF;
	/**
	 * XMF and XMFXM are likewise separate; a value set in one is never copied into the other.
	 */
	private String XMFXM;
	private String XMMC;

	public String getBZZY() {
		return BZZY;
	}

	public String getCPDM() {
		return CPDM;
	}

	public String getID() {
		return ID;
	}

	public String getKHH() {
		return KHH;
	}

	public String getKHXM() {
		return KHXM;
	}

	public String getLTJE() {
		return LTJE;
	}

	public String getNOTE() {
		return NOTE;
	}

	public String getQTCL() {
		return QTCL;
	}

	public String getSQSJ() {
		return SQSJ;
	}

	public String getSTATUS() {
		return STATUS;
	}

	public String getSTATUS_SM() {
		return STATUS_SM;
	}

	public String getXMF() {
		return XMF;
	}

	public String getXMFXM() {
		return XMFXM;
	}

	public String getXMMC() {
		return XMMC;
	}

	public void setBZZY(String bZZY) {
		BZZY = bZZY;
	}

	public void setCPDM(String cPDM) {
		CPDM = cPDM;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public void setKHH(String kHH) {
		KHH = kHH;
	}

	public void setKHXM(String kHXM) {
		KHXM = kHXM;
	}

	public void setLTJE(String lTJE) {
		LTJE = lTJE;
	}

	public void setNOTE(String nOTE) {
		NOTE = nOTE;
	}

	public void setQTCL(String qTCL) {
		QTCL = qTCL;
	}

	public void setSQSJ(String sQSJ) {
		SQSJ = sQSJ;
	}

	public void setSTATUS(String sTATUS) {
		STATUS = sTATUS;
	}

	public void setSTATUS_SM(String sTATUS_SM) {
		STATUS_SM = sTATUS_SM;
	}

	public void setXMF(String xMF) {
		XMF = xMF;
	}

	public void setXMFXM(String xMFXM) {
		XMFXM = xMFXM;
	}

	public void setXMMC(String xMMC) {
		XMMC = xMMC;
	}

}
