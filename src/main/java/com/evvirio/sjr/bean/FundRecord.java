/*
 * Holds one fund record as nine String fields, each filled through a setter and read back through
 * a getter, with no logic linking them. Values are stored exactly as passed, so amounts and dates
 * stay text and any parsing falls to the caller.
 */
package com.evvirio.sjr.bean;

import java.io.Serializable;

/**
 * 资金记录
 */
public class FundRecord implements Serializable{
	/**
	 * Fixed at 1 so that instances written by Java serialization can still be read back after the
	 * class is recompiled, as long as the field layout stays compatible.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 本次资金余额
	 */
	private String FID_BCZJYE;

	/**
	 * 币种
	 */
	private String FID_BZ;
	/**
	 * 发出金额
	 */
	private String  FID_FCJE;
	/**
	 * 发送时间
	 */
	private String   FID_FSSJ;
	/**
	 * 流水号
	 */
	private String   FID_LSH;
	/**
	 * 日期
	 */
	private String   FID_RQ;
	/**
	 * 收入金额
	 */
	private String   FID_SRJE;
	/**
	 * 资金帐号
	 */
	private String   FID_ZJZH;
	/**
	 * 摘要
	 */
	private String   FID_ZY;
	/**
	 * Leaves every field null until the matching setter is called.
	 */
	public FundRecord(){
		
	}
	public String getFID_BCZJYE() {
		return FID_BCZJYE;
	}
	public String getFID_BZ() {
		return FID_BZ;
	}
	public String getFID_FCJE() {
		return FID_FCJE;
	}
	public String getFID_FSSJ() {
		return FID_FSSJ;
	}
	public String getFID_LSH() {
		return FID_LSH;
	}
	public String getFID_RQ() {
		return FID_RQ;
	}
	public String getFID_SRJE() {
		return FID_SRJE;
	}
	public String getFID_ZJZH() {
		return FID_ZJZH;
	}
	public String getFID_ZY() {
		return FID_ZY;
	}
	public void setFID_BCZJYE(String fIDBCZJYE) {
		FID_BCZJYE = fIDBCZJYE;
	}
	public void setFID_BZ(String fIDBZ) {
		FID_BZ = fIDBZ;
	}
	public void setFID_FCJE(String fIDFCJE) {
		FID_FCJE = fIDFCJE;
	}
	public void setFID_FSSJ(String fIDFSSJ) {
		FID_FSSJ = fIDFSSJ;
	}
	public void setFID_LSH(String fIDLSH) {
		FID_LSH = fIDLSH;
	}
	public void setFID_RQ(String fIDRQ) {
		FID_RQ = fIDRQ;
	}
	public void setFID_SRJE(String fIDSRJE) {
		FID_SRJE = fIDSRJE;
	}
	public void setFID_ZJZH(String fIDZJZH) {
		FID_ZJZH = fIDZJZH;
	}
	public void setFID_ZY(String fIDZY) {
		FID_ZY = fIDZY;
	}
	

}
