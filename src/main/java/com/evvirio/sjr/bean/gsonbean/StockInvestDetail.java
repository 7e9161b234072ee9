/*
 * Holds a set of String values as a mutable Serializable bean whose getters and setters pass
 * values through unchanged. Nothing is computed, parsed or cross-checked, so no relation between
 * fields such as FID_WTJG and FID_ZXJ is enforced. Every field starts null. With no
 * serialVersionUID declared, changing the field list alters the computed serialization identifier
 * and breaks reading older serialized copies.
 */
package com.evvirio.sjr.bean.gsonbean;

import java.io.Serializable;

public class StockInvestDetail implements Serializable {
	/**
	 * 股票代码
	 */
	private String FID_GQDM;
	/**
	 * 股票类别代码
	 */
	private String FID_GQLB;
	/**
	 * 股票类别名称
	 */
	private String FID_GQLBMC;
	/**
	 * 股票名称
	 */
	private String FID_GQMC;
	private String FID_JYJS;
	/**
	 * 客户号
	 */
	private String FID_KHH;
	/**
	 * 客户姓名
	 */
	private String FID_KHXM;
	/**
	 * 可用资金
	 */
	private String FID_KYZJ;
	/**
	 * 委托价格
	 */
	private String FID_WTJG;
	private String FID_ZDBJ;
	/**
	 * 最高报价
	 */
	private String FID_ZGBJ;
	/**
	 * 最新价
	 */
	private String FID_ZXJ;

	/**
	 * 委托类别
	 */
	private String WTLB;

	/**
	 * 委托数量
	 */
	private String WTSL;

	/**
	 * WTLB, WTSL and ZRJG lack the FID_ prefix of the other fields, so anything that matches on
	 * field or property names must use them without it.
	 */
	private String ZRJG;

	public String getFID_GQDM() {
		return FID_GQDM;
	}

	public String getFID_GQLB() {
		return FID_GQLB;
	}

	public String getFID_GQLBMC() {
		return FID_GQLBMC;
	}

	public String getFID_GQMC() {
		return FID_GQMC;
	}

	public String getFID_JYJS() {
		return FID_JYJS;
	}

	public String getFID_KHH() {
		return FID_KHH;
	}

	public String getFID_KHXM() {
		return FID_KHXM;
	}

	public String getFID_KYZJ() {
		return FID_KYZJ;
	}

	public String getFID_WTJG() {
		return FID_WTJG;
	}

	public String getFID_ZDBJ() {
		return FID_ZDBJ;
	}

	public String getFID_ZGBJ() {
		return FID_ZGBJ;
	}

	public String getFID_ZXJ() {
		return FID_ZXJ;
	}

	public String getWTLB() {
		return WTLB;
	}

	public String getWTSL() {
		return WTSL;
	}

	public String getZRJG() {
		return ZRJG;
	}

	public void setFID_GQDM(String fID_GQDM) {
		FID_GQDM = fID_GQDM;
	}

	public void setFID_GQLB(String fID_GQLB) {
		FID_GQLB = fID_GQLB;
	}

	public void setFID_GQLBMC(String fID_GQLBMC) {
		FID_GQLBMC = fID_GQLBMC;
	}

	public void setFID_GQMC(String fID_GQMC) {
		FID_GQMC = fID_GQMC;
	}

	public void setFID_JYJS(String fID_JYJS) {
		FID_JYJS = fID_JYJS;
	}

	public void setFID_KHH(String fID_KHH) {
		FID_KHH = fID_KHH;
	}

	public void setFID_KHXM(String fID_KHXM) {
		FID_KHXM = fID_KHXM;
	}

	public void setFID_KYZJ(String fID_KYZJ) {
		FID_KYZJ = fID_KYZJ;
	}

	public void setFID_WTJG(String fID_WTJG) {
		FID_WTJG = fID_WTJG;
	}

	public void setFID_ZDBJ(String fID_ZDBJ) {
		FID_ZDBJ = fID_ZDBJ;
	}

	public void setFID_ZGBJ(String fID_ZGBJ) {
		FID_ZGBJ = fID_ZGBJ;
	}

	public void setFID_ZXJ(String fID_ZXJ) {
		FID_ZXJ = fID_ZXJ;
	}

	/**
	 * wTLB differs from the field WTLB only in the case of its first letter. Java names are
	 * case-sensitive, so the bare WTLB on the left is the field and no this. is needed.
	 */
	public void setWTLB(String wTLB) {
		WTLB = wTLB;
	}

	public void setWTSL(String wTSL) {
		WTSL = wTSL;
	}

	public void setZRJG(String zRJG) {
		ZRJG = zRJG;
	}

}
