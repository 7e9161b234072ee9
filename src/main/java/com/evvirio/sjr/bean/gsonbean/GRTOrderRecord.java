/*
 * Holds eight String values of one record with pass-through getters and setters; every field
 * starts null, and the class declares no serialVersionUID, so its serialized form changes with its
 * field list.
 */
package com.evvirio.sjr.bean.gsonbean;

import java.io.Serializable;

public class GRTOrderRecord implements Serializable {

	private String PHONE;// 业务号码
	private String XMMC;
	private String CPDM;
	private String XMZTMC;
	private String FBR;
	/**
	 * RGJE also exists in GRTInvestRecord, but the two types share no code, so a value set here is
	 * never visible there.
	 */
	private String RGJE;
	private String FBRXM;
	private String FBSJ;

	public String getCPDM() {
		return CPDM;
	}

	public String getFBR() {
		return FBR;
	}

	public String getFBRXM() {
		return FBRXM;
	}

	public String getFBSJ() {
		return FBSJ;
	}

	public String getPHONE() {
		return PHONE;
	}

	public String getRGJE() {
		return RGJE;
	}

	public String getXMMC() {
		return XMMC;
	}

	public String getXMZTMC() {
		return XMZTMC;
	}

	public void setCPDM(String cPDM) {
		CPDM = cPDM;
	}

	public void setFBR(String fBR) {
		FBR = fBR;
	}

	public void setFBRXM(String fBRXM) {
		FBRXM = fBRXM;
	}

	public void setFBSJ(String fBSJ) {
		FBSJ = fBSJ;
	}

	public void setPHONE(String pHONE) {
		PHONE = pHONE;
	}

	public void setRGJE(String rGJE) {
		RGJE = rGJE;
	}

	public void setXMMC(String xMMC) {
		XMMC = xMMC;
	}

	public void setXMZTMC(String xMZTMC) {
		XMZTMC = xMZTMC;
	}

}
