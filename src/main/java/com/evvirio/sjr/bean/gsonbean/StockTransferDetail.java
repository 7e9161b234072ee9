/*
 * Holds a detail record as a mutable Serializable bean of String fields, each with a getter and
 * setter that pass the value through unchanged. Numbered pairs such as FID_MCJG1 and FID_MCJG2 are
 * separate fields rather than an array or list. Supporting a third level therefore means adding a
 * new field, getter and setter, which also changes the computed serialization identifier. No field
 * is derived from another, and each is null until set.
 */
package com.evvirio.sjr.bean.gsonbean;

import java.io.Serializable;

public class StockTransferDetail implements Serializable {
	private String FID_GQDM;
	/**
	 * 股票类别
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
	 * 可用资金
	 */
	private String FID_KYZJ;
	/**
	 * 卖出价格1
	 */
	private String FID_MCJG1;
	/**
	 * 卖出价格2
	 */
	private String FID_MCJG2;
	/**
	 * FID_MCSL1 and FID_MCSL2 sit beside the numbered price fields, but nothing here ties suffix 1
	 * to suffix 1; a caller pairing them must match the suffixes itself.
	 */
	private String FID_MCSL1;
	private String FID_MCSL2;
	/**
	 * 买入价格1
	 */
	private String FID_MRJG1;
	/**
	 * 买入价格2
	 */
	private String FID_MRJG2;
	private String FID_MRSL1;
	private String FID_MRSL2;
	/**
	 * 融资证券
	 */
	private String FID_RZZQ;
	private String FID_ZDBJ;
	/**
	 * 总股本
	 */
	private String FID_ZGB;
	/**
	 * 最高报价
	 */
	private String FID_ZGBJ;
	/**
	 * 最新价
	 */
	private String FID_ZXJ;
	/**
	 * Declared last, out of name order. The default Java serialization form and its computed
	 * identifier order object fields by name, so moving this declaration changes neither.
	 */
	private String FID_ZSP;
	
	
	/**
	 * Each getter returns the stored reference unchanged and each setter assigns without checks.
	 * Parameters start with a lowercase f, so the bare field name on the left needs no this.
	 */
	public String getFID_GQDM() {
		return FID_GQDM;
	}


	public void setFID_GQDM(String fID_GQDM) {
		FID_GQDM = fID_GQDM;
	}


	public String getFID_GQLB() {
		return FID_GQLB;
	}


	public void setFID_GQLB(String fID_GQLB) {
		FID_GQLB = fID_GQLB;
	}


	public String getFID_GQLBMC() {
		return FID_GQLBMC;
	}


	public void setFID_GQLBMC(String fID_GQLBMC) {
		FID_GQLBMC = fID_GQLBMC;
	}


	public String getFID_GQMC() {
		return FID_GQMC;
	}


	public void setFID_GQMC(String fID_GQMC) {
		FID_GQMC = fID_GQMC;
	}


	public String getFID_JYJS() {
		return FID_JYJS;
	}


	public void setFID_JYJS(String fID_JYJS) {
		FID_JYJS = fID_JYJS;
	}


	public String getFID_KYZJ() {
		return FID_KYZJ;
	}


	public void setFID_KYZJ(String fID_KYZJ) {
		FID_KYZJ = fID_KYZJ;
	}


	public String getFID_MCJG1() {
		return FID_MCJG1;
	}


	public void setFID_MCJG1(String fID_MCJG1) {
		FID_MCJG1 = fID_MCJG1;
	}


	public String getFID_MCJG2() {
		return FID_MCJG2;
	}


	public void setFID_MCJG2(String fID_MCJG2) {
		FID_MCJG2 = fID_MCJG2;
	}


	public String getFID_MCSL1() {
		return FID_MCSL1;
	}


	public void setFID_MCSL1(String fID_MCSL1) {
		FID_MCSL1 = fID_MCSL1;
	}


	public String getFID_MCSL2() {
		return FID_MCSL2;
	}


	public void setFID_MCSL2(String fID_MCSL2) {
		FID_MCSL2 = fID_MCSL2;
	}


	public String getFID_MRJG1() {
		return FID_MRJG1;
	}


	public void setFID_MRJG1(String fID_MRJG1) {
		FID_MRJG1 = fID_MRJG1;
	}


	public String getFID_MRJG2() {
		return FID_MRJG2;
	}


	public void setFID_MRJG2(String fID_MRJG2) {
		FID_MRJG2 = fID_MRJG2;
	}


	public String getFID_MRSL1() {
		return FID_MRSL1;
	}


	public void setFID_MRSL1(String fID_MRSL1) {
		FID_MRSL1 = fID_MRSL1;
	}


	public String getFID_MRSL2() {
		return FID_MRSL2;
	}


	public void setFID_MRSL2(String fID_MRSL2) {
		FID_MRSL2 = fID_MRSL2;
	}


	public String getFID_RZZQ() {
		return FID_RZZQ;
	}


	public void setFID_RZZQ(String fID_RZZQ) {
		FID_RZZQ = fID_RZZQ;
	}


	public String getFID_ZDBJ() {
		return FID_ZDBJ;
	}


	public void setFID_ZDBJ(String fID_ZDBJ) {
		FID_ZDBJ = fID_ZDBJ;
	}


	public String getFID_ZGB() {
		return FID_ZGB;
	}


	public void setFID_ZGB(String fID_ZGB) {
		FID_ZGB = fID_ZGB;
	}


	public String getFID_ZGBJ() {
		return FID_ZGBJ;
	}


	public void setFID_ZGBJ(String fID_ZGBJ) {
		FID_ZGBJ = fID_ZGBJ;
	}


	public String getFID_ZXJ() {
		return FID_ZXJ;
	}


	public void setFID_ZXJ(String fID_ZXJ) {
		FID_ZXJ = fID_ZXJ;
	}


	public String getFID_ZSP() {
		return FID_ZSP;
	}


	public void setFID_ZSP(String fID_ZSP) {
		FID_ZSP = fID_ZSP;
	}

	
}
