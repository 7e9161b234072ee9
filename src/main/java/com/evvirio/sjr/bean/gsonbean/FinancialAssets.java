/*
 * Holds one asset row as mutable Serializable state: a nullable Boolean flag and otherwise only
 * String fields, each with a getter and setter that store and return the value unchanged. Nothing
 * is parsed here, so turning any of these Strings into numbers or dates is left to callers.
 */
package com.evvirio.sjr.bean.gsonbean;

import java.io.Serializable;

public class FinancialAssets implements Serializable {

	/**
	 * Fixed at 1L so serialized instances stay compatible after recompiling; without it the JVM
	 * would derive a value from the field list and any field change would break older copies.
	 */
	private static final long serialVersionUID = 1L;
	private String FID_TZJE;
	private String FID_GQSL;
	private String FID_KMCSL;
	private String FID_GZLL;
	private String FID_SSRQ;
	private String FID_DQRQ;
	private String zxzrbj;
	private String FID_CPMC;
	private String FID_GQLB;
	/**
	 * A Boolean wrapper rather than a boolean, so it has three states: null until set, TRUE or
	 * FALSE; unboxing getFlag() into a boolean while it is null throws NullPointerException.
	 */
	private Boolean flag;

	private String FID_JXFS;
	private String FID_GQDM;
	private String zxlx;
	private String jzj;
	private String jaje;
	private String wsbj;
	private String ysbj;
	private String yslx;
	private String backtime;
	private String xmbj;
	private String jgsx;
	private String jgxx;
	private String syfs;

	private String jyjs;
	private String jyr;

	/**
	 * kmcsl and dqrq are separate fields from FID_KMCSL and FID_DQRQ above; setting one of a pair
	 * leaves the other untouched, so reading the other one still gives null.
	 */
	private String kmcsl;
	private String dqrq;
	private String wslx;
	private String fxj;
	private String sell;

	/**
	 * Static accessor for the serialization constant; it returns 1L and touches no instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getBacktime() {
		return backtime;
	}

	public String getDqrq() {
		return dqrq;
	}

	public String getFID_CPMC() {
		return FID_CPMC;
	}

	public String getFID_DQRQ() {
		return FID_DQRQ;
	}

	public String getFID_GQDM() {
		return FID_GQDM;
	}

	public String getFID_GQLB() {
		return FID_GQLB;
	}

	public String getFID_GQSL() {
		return FID_GQSL;
	}

	public String getFID_GZLL() {
		return FID_GZLL;
	}

	public String getFID_JXFS() {
		return FID_JXFS;
	}

	public String getFID_KMCSL() {
		return FID_KMCSL;
	}

	public String getFID_SSRQ() {
		return FID_SSRQ;
	}

	public String getFID_TZJE() {
		return FID_TZJE;
	}

	/**
	 * Returns the wrapper as stored, null included; Boolean.TRUE.equals(getFlag()) reads null as
	 * false without risking an unboxing exception.
	 */
	public Boolean getFlag() {
		return flag;
	}

	public String getFxj() {
		return fxj;
	}

	public String getJaje() {
		return jaje;
	}

	public String getJgsx() {
		return jgsx;
	}

	public String getJgxx() {
		return jgxx;
	}

	public String getJyjs() {
		return jyjs;
	}

	public String getJyr() {
		return jyr;
	}

	public String getJzj() {
		return jzj;
	}

	public String getKmcsl() {
		return kmcsl;
	}

	public String getSell() {
		return sell;
	}

	public String getSyfs() {
		return syfs;
	}

	public String getWsbj() {
		return wsbj;
	}

	public String getWslx() {
		return wslx;
	}

	public String getXmbj() {
		return xmbj;
	}

	public String getYsbj() {
		return ysbj;
	}

	public String getYslx() {
		return yslx;
	}

	public String getZxlx() {
		return zxlx;
	}

	public String getZxzrbj() {
		return zxzrbj;
	}

	public void setBacktime(String backtime) {
		this.backtime = backtime;
	}

	public void setDqrq(String dqrq) {
		this.dqrq = dqrq;
	}

	public void setFID_CPMC(String fID_CPMC) {
		FID_CPMC = fID_CPMC;
	}

	public void setFID_DQRQ(String fID_DQRQ) {
		FID_DQRQ = fID_DQRQ;
	}

	public void setFID_GQDM(String fID_GQDM) {
		FID_GQDM = fID_GQDM;
	}

	public void setFID_GQLB(String fID_GQLB) {
		FID_GQLB = fID_GQLB;
	}

	public void setFID_GQSL(String fID_GQSL) {
		FID_GQSL = fID_GQSL;
	}

	public void setFID_GZLL(String fID_GZLL) {
		FID_GZLL = fID_GZLL;
	}

	public void setFID_JXFS(String fID_JXFS) {
		FID_JXFS = fID_JXFS;
	}

	public void setFID_KMCSL(String fID_KMCSL) {
		FID_KMCSL = fID_KMCSL;
	}

	public void setFID_SSRQ(String fID_SSRQ) {
		FID_SSRQ = fID_SSRQ;
	}

	public void setFID_TZJE(String fID_TZJE) {
		FID_TZJE = fID_TZJE;
	}

	/**
	 * Accepts null, which puts the flag back into the unset state that getFlag() reports as null.
	 */
	public void setFlag(Boolean flag) {
		this.flag = flag;
	}

	public void setFxj(String fxj) {
		this.fxj = fxj;
	}

	public void setJaje(String jaje) {
		this.jaje = jaje;
	}

	public void setJgsx(String jgsx) {
		this.jgsx = jgsx;
	}

	public void setJgxx(String jgxx) {
		this.jgxx = jgxx;
	}

	public void setJyjs(String jyjs) {
		this.jyjs = jyjs;
	}

	public void setJyr(String jyr) {
		this.jyr = jyr;
	}

	public void setJzj(String jzj) {
		this.jzj = jzj;
	}

	public void setKmcsl(String kmcsl) {
		this.kmcsl = kmcsl;
	}

	public void setSell(String sell) {
		this.sell = sell;
	}

	public void setSyfs(String syfs) {
		this.syfs = syfs;
	}

	public void setWsbj(String wsbj) {
		this.wsbj = wsbj;
	}

	public void setWslx(String wslx) {
		this.wslx = wslx;
	}

	public void setXmbj(String xmbj) {
		this.xmbj = xmbj;
	}

	public void setYsbj(String ysbj) {
		this.ysbj = ysbj;
	}

	public void setYslx(String yslx) {
		this.yslx = yslx;
	}

	public void setZxlx(String zxlx) {
		this.zxlx = zxlx;
	}

	public void setZxzrbj(String zxzrbj) {
		this.zxzrbj = zxzrbj;
	}

}
