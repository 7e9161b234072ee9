/*
 * Holds one business detail record as twenty-three String properties, each with a plain getter and
 * setter pair that does no parsing, validation or defaulting. Every value stays as text until a
 * caller converts it. It extends BaseViewModel from the list adapter package and overrides
 * nothing, so any behaviour beyond storage, such as click handling, comes from that parent. Fields
 * start out null and stay null until their setter runs.
 */
package com.evvirio.sjr.bean.stock;

import com.evvirio.sjr.adapters.list.BaseViewModel;

/**
 * 功    能: 交易业务详情
 */

public class DealBusinessDetail extends BaseViewModel {
	/**
	 * Fields are declared in one order while the accessors below follow alphabetical order. Adding
	 * a property means adding a field plus a matching getter and setter under the same upper-case
	 * name.
	 */
	private String GQZH;
	private String GQLB;
	private String GQDM;
	private String GQMC;
	private String GQQC;
	private String JYJS;
	private String JYJW;
	private String WTSX;
	private String FXRQ;
	private String ZDBJ;
	private String ZGBJ;
	private String ZSP;
	private String KYJE;
	private String CPTX;
	private String CPTX_MC;
	private String JYZT;
	private String QSCPXX;
	private String QSSJ;
	private String FXKSRQ;
	private String FXJ;
	private String ZXJ;
	private String WTXX;
	private String ZGB;

	/**
	 * Each getter returns the stored String reference unchanged. That includes null when the
	 * matching setter was never called.
	 */
	public String getCPTX() {
		return CPTX;
	}

	public String getCPTX_MC() {
		return CPTX_MC;
	}

	public String getFXJ() {
		return FXJ;
	}

	public String getFXKSRQ() {
		return FXKSRQ;
	}

	public String getFXRQ() {
		return FXRQ;
	}

	public String getGQDM() {
		return GQDM;
	}

	public String getGQLB() {
		return GQLB;
	}

	public String getGQMC() {
		return GQMC;
	}

	public String getGQQC() {
		return GQQC;
	}

	public String getGQZH() {
		return GQZH;
	}

	public String getJYJS() {
		return JYJS;
	}

	public String getJYJW() {
		return JYJW;
	}

	public String getJYZT() {
		return JYZT;
	}

	public String getKYJE() {
		return KYJE;
	}

	public String getQSCPXX() {
		return QSCPXX;
	}

	public String getQSSJ() {
		return QSSJ;
	}

	public String getWTSX() {
		return WTSX;
	}

	public String getWTXX() {
		return WTXX;
	}

	public String getZDBJ() {
		return ZDBJ;
	}

	public String getZGB() {
		return ZGB;
	}

	public String getZGBJ() {
		return ZGBJ;
	}

	public String getZSP() {
		return ZSP;
	}

	public String getZXJ() {
		return ZXJ;
	}

	/**
	 * Each setter replaces the stored value outright and accepts null or empty text without
	 * checks, so the last call wins.
	 */
	public void setCPTX(String CPTX) {
		this.CPTX = CPTX;
	}

	public void setCPTX_MC(String CPTX_MC) {
		this.CPTX_MC = CPTX_MC;
	}

	public void setFXJ(String FXJ) {
		this.FXJ = FXJ;
	}

	public void setFXKSRQ(String FXKSRQ) {
		this.FXKSRQ = FXKSRQ;
	}

	public void setFXRQ(String FXRQ) {
		this.FXRQ = FXRQ;
	}

	public void setGQDM(String GQDM) {
		this.GQDM = GQDM;
	}

	public void setGQLB(String GQLB) {
		this.GQLB = GQLB;
	}

	public void setGQMC(String GQMC) {
		this.GQMC = GQMC;
	}

	public void setGQQC(String GQQC) {
		this.GQQC = GQQC;
	}

	public void setGQZH(String GQZH) {
		this.GQZH = GQZH;
	}

	public void setJYJS(String JYJS) {
		this.JYJS = JYJS;
	}

	public void setJYJW(String JYJW) {
		this.JYJW = JYJW;
	}

	public void setJYZT(String JYZT) {
		this.JYZT = JYZT;
	}

	public void setKYJE(String KYJE) {
		this.KYJE = KYJE;
	}

	public void setQSCPXX(String QSCPXX) {
		this.QSCPXX = QSCPXX;
	}

	public void setQSSJ(String QSSJ) {
		this.QSSJ = QSSJ;
	}

	public void setWTSX(String WTSX) {
		this.WTSX = WTSX;
	}

	public void setWTXX(String WTXX) {
		this.WTXX = WTXX;
	}

	public void setZDBJ(String ZDBJ) {
		this.ZDBJ = ZDBJ;
	}

	public void setZGB(String ZGB) {
		this.ZGB = ZGB;
	}

	public void setZGBJ(String ZGBJ) {
		this.ZGBJ = ZGBJ;
	}

	public void setZSP(String ZSP) {
		this.ZSP = ZSP;
	}

	public void setZXJ(String ZXJ) {
		this.ZXJ = ZXJ;
	}
}
