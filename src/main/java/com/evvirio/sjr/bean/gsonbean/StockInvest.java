/*
 * Carries six String values as a Serializable bean, each read by a getter and replaced by a setter
 * with no conversion or checking, and null until set. Its field names also appear in
 * ProductTransfer, but the two classes share no supertype or code, so moving data between them
 * means copying field by field.
 */
package com.evvirio.sjr.bean.gsonbean;

import java.io.Serializable;

public class StockInvest implements Serializable{
	private String FID_GQDM;
	private String FID_GQMC;
	private String FID_WTH;
	private String FID_WTJG;
	private String FID_WTSL;
	private String FID_ZXJ;

	public String getFID_GQDM() {
		return FID_GQDM;
	}

	public String getFID_GQMC() {
		return FID_GQMC;
	}

	public String getFID_WTH() {
		return FID_WTH;
	}

	public String getFID_WTJG() {
		return FID_WTJG;
	}

	public String getFID_WTSL() {
		return FID_WTSL;
	}

	public String getFID_ZXJ() {
		return FID_ZXJ;
	}

	public void setFID_GQDM(String fID_GQDM) {
		FID_GQDM = fID_GQDM;
	}

	public void setFID_GQMC(String fID_GQMC) {
		FID_GQMC = fID_GQMC;
	}

	public void setFID_WTH(String fID_WTH) {
		FID_WTH = fID_WTH;
	}

	public void setFID_WTJG(String fID_WTJG) {
		FID_WTJG = fID_WTJG;
	}

	public void setFID_WTSL(String fID_WTSL) {
		FID_WTSL = fID_WTSL;
	}

	public void setFID_ZXJ(String fID_ZXJ) {
		FID_ZXJ = fID_ZXJ;
	}
}
