/*
 * Holds one product income entry as six String fields with plain getters and setters and no logic
 * between them.
 */
package com.evvirio.sjr.bean;

import java.io.Serializable;

/**
 * 产品收益
 */
public class Myproceed implements Serializable{
	/**
	 * 产品名称
	 */
	private String FID_CPMC;
	/**
	 * 最大年化申报收益率
	 */
	private String FID_GZLL;
	/**
	 * 结息方式
	 */
	private String FID_JXFS;
	/**
	 * 利息
	 */
	private String FID_LX;
	/**
	 * 起息日
	 */
	private String FID_RZRQ;
	/**
	 * 应收金额
	 */
	private String FID_YSJE;
	/**
	 * Leaves all six fields null until the setters run; values such as interest and amount are
	 * kept as unparsed text.
	 */
	public Myproceed(){
		
	}
	public String getFID_CPMC() {
		return FID_CPMC;
	}
	public String getFID_GZLL() {
		return FID_GZLL;
	}
	public String getFID_JXFS() {
		return FID_JXFS;
	}
	/**
	 * Returns whatever text was set, or null, with no formatting.
	 */
	public String getFID_LX() {
		return FID_LX;
	}
	public String getFID_RZRQ() {
		return FID_RZRQ;
	}
	public String getFID_YSJE() {
		return FID_YSJE;
	}
	public void setFID_CPMC(String fIDCPMC) {
		FID_CPMC = fIDCPMC;
	}
	public void setFID_GZLL(String fIDGZLL) {
		FID_GZLL = fIDGZLL;
	}
	public void setFID_JXFS(String fIDJXFS) {
		FID_JXFS = fIDJXFS;
	}
	public void setFID_LX(String fIDLX) {
		FID_LX = fIDLX;
	}
	public void setFID_RZRQ(String fIDRZRQ) {
		FID_RZRQ = fIDRZRQ;
	}
	public void setFID_YSJE(String fIDYSJE) {
		FID_YSJE = fIDYSJE;
	}


}
