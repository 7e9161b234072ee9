/*
 * Holds data on one held equity position offered for sale, as 27 String fields with a getter and a
 * setter each and no logic between them. Every value, including quantities, prices, rates and
 * dates, is stored and returned as the exact text given, so parsing and formatting fall to the
 * code that reads it.
 */
package com.evvirio.sjr.bean;

import java.io.Serializable;

/**
 * 持有股权卖出
 */
public class StockSell implements Serializable {
	/**
	 * 股权名称
	 */
	private String FID_GQMC;
	
	/**
	 * 股权代码
	 */
	private String FID_GQDM;
	
	/**
	 * 股权分类
	 */
	private String FID_GQLB;
	
	/**
	 * 股权帐号
	 */
	private String FID_GQZH;
	
	/**
	 * 开放期，直接显示开放期是否开放（0-不开放，1-开放）
	 */
	private String FID_KHQZ;
	
	/**
	 * 总现市值
	 */
	private String FID_ZXSZ;
	
	/**
	 * 浮动盈亏
	 */
	private String FID_FDYK;
	
	/**
	 * 累计盈亏
	 */
	private String FID_LJYK;
	
	/**
	 * 可卖出数量
	 */
	private String FID_KMCSL;
	
	/**
	 * 收益率
	 */
	private String FID_GZLL;
	
	/**
	 * 收益方式
	 */
	private String FID_JXFS;
	
	/**
	 * 到期日期
	 */
	private String FID_DQRQ;
	
	/**
	 * 份额净值
	 */
	private String FID_CCJJ;
	
	/**
	 * 冻结数量
	 */
	private String FID_DJSL;
	
	/**
	 * 买入次数
	 */
	private String FID_QQSL;
	
	/**
	 * 起息日期
	 */
	private String FID_SSRQ;
	
	/**
	 * 币种
	 */
	private String FID_BZ;
	
	/**
	 * 股权数量
	 */
	private String FID_GQSL;
	
	/**
	 * 最新价
	 */
	private String FID_ZXJ;
	
	/**
	 * 结册差率
	 */
	private String FID_JCCL;
	
	/**
	 * 发行价
	 */
	private String FID_FXJ;
	
	/**
	 * 投资金额
	 */
	private String FID_TZJE;
	
	/**
	 *  营业部
	 */
	private String FID_YYB;
	
	/**
	 * 当日卖出委托数量
	 */
	private String FID_DRMCWTSL;
	
	/**
	 * 当日买入委托数量
	 */
	private String FID_DRMRWTSL;
	
	/**
	 * 产品名称
	 */
	private String FID_CPMC;
	
	/**
	 *股份性质
	 */
	private String FID_GFXZ;

	/**
	 * The getters are ordered alphabetically by field name rather than in declaration order; each
	 * returns null until its setter has run.
	 */
	public String getFID_BZ() {
		return FID_BZ;
	}

	public String getFID_CCJJ() {
		return FID_CCJJ;
	}

	public String getFID_CPMC() {
		return FID_CPMC;
	}

	public String getFID_DJSL() {
		return FID_DJSL;
	}

	public String getFID_DQRQ() {
		return FID_DQRQ;
	}

	/**
	 * Same-day sell and buy order counts are kept in two separate text fields and are set
	 * independently.
	 */
	public String getFID_DRMCWTSL() {
		return FID_DRMCWTSL;
	}

	public String getFID_DRMRWTSL() {
		return FID_DRMRWTSL;
	}

	public String getFID_FDYK() {
		return FID_FDYK;
	}

	public String getFID_FXJ() {
		return FID_FXJ;
	}

	public String getFID_GFXZ() {
		return FID_GFXZ;
	}

	public String getFID_GQDM() {
		return FID_GQDM;
	}

	public String getFID_GQLB() {
		return FID_GQLB;
	}

	public String getFID_GQMC() {
		return FID_GQMC;
	}

	public String getFID_GQSL() {
		return FID_GQSL;
	}

	public String getFID_GQZH() {
		return FID_GQZH;
	}

	/**
	 * Returns the rate as stored text; no scaling or rounding is applied.
	 */
	public String getFID_GZLL() {
		return FID_GZLL;
	}

	public String getFID_JCCL() {
		return FID_JCCL;
	}

	public String getFID_JXFS() {
		return FID_JXFS;
	}

	/**
	 * Returns the raw open-period text. The field comment gives 0 and 1, but nothing here checks
	 * that or converts it to a boolean, so callers must compare the string themselves.
	 */
	public String getFID_KHQZ() {
		return FID_KHQZ;
	}

	/**
	 * Returns the sellable quantity as text. Any arithmetic against FID_DJSL or FID_GQSL needs
	 * parsing first, and a null or non-numeric value will fail there, not here.
	 */
	public String getFID_KMCSL() {
		return FID_KMCSL;
	}

	public String getFID_LJYK() {
		return FID_LJYK;
	}

	public String getFID_QQSL() {
		return FID_QQSL;
	}

	public String getFID_SSRQ() {
		return FID_SSRQ;
	}

	public String getFID_TZJE() {
		return FID_TZJE;
	}

	public String getFID_YYB() {
		return FID_YYB;
	}

	public String getFID_ZXJ() {
		return FID_ZXJ;
	}

	public String getFID_ZXSZ() {
		return FID_ZXSZ;
	}

	/**
	 * Setters store the reference as passed and accept null or empty text without checks; a later
	 * call simply overwrites the earlier value.
	 */
	public void setFID_BZ(String fIDBZ) {
		FID_BZ = fIDBZ;
	}

	public void setFID_CCJJ(String fIDCCJJ) {
		FID_CCJJ = fIDCCJJ;
	}

	public void setFID_CPMC(String fIDCPMC) {
		FID_CPMC = fIDCPMC;
	}

	public void setFID_DJSL(String fIDDJSL) {
		FID_DJSL = fIDDJSL;
	}

	public void setFID_DQRQ(String fIDDQRQ) {
		FID_DQRQ = fIDDQRQ;
	}

	public void setFID_DRMCWTSL(String fIDDRMCWTSL) {
		FID_DRMCWTSL = fIDDRMCWTSL;
	}

	public void setFID_DRMRWTSL(String fIDDRMRWTSL) {
		FID_DRMRWTSL = fIDDRMRWTSL;
	}

	public void setFID_FDYK(String fIDFDYK) {
		FID_FDYK = fIDFDYK;
	}

	public void setFID_FXJ(String fIDFXJ) {
		FID_FXJ = fIDFXJ;
	}

	public void setFID_GFXZ(String fIDGFXZ) {
		FID_GFXZ = fIDGFXZ;
	}

	public void setFID_GQDM(String fIDGQDM) {
		FID_GQDM = fIDGQDM;
	}

	public void setFID_GQLB(String fIDGQLB) {
		FID_GQLB = fIDGQLB;
	}

	public void setFID_GQMC(String fIDGQMC) {
		FID_GQMC = fIDGQMC;
	}

	public void setFID_GQSL(String fIDGQSL) {
		FID_GQSL = fIDGQSL;
	}

	public void setFID_GQZH(String fIDGQZH) {
		FID_GQZH = fIDGQZH;
	}

	public void setFID_GZLL(String fIDGZLL) {
		FID_GZLL = fIDGZLL;
	}

	public void setFID_JCCL(String fIDJCCL) {
		FID_JCCL = fIDJCCL;
	}

	public void setFID_JXFS(String fIDJXFS) {
		FID_JXFS = fIDJXFS;
	}

	/**
	 * Accepts any string for the open-period flag, not only 0 or 1.
	 */
	public void setFID_KHQZ(String fIDKHQZ) {
		FID_KHQZ = fIDKHQZ;
	}

	/**
	 * No rule ties the sellable quantity to FID_GQSL or FID_DJSL; each is set independently.
	 */
	public void setFID_KMCSL(String fIDKMCSL) {
		FID_KMCSL = fIDKMCSL;
	}

	public void setFID_LJYK(String fIDLJYK) {
		FID_LJYK = fIDLJYK;
	}

	public void setFID_QQSL(String fIDQQSL) {
		FID_QQSL = fIDQQSL;
	}

	public void setFID_SSRQ(String fIDSSRQ) {
		FID_SSRQ = fIDSSRQ;
	}

	public void setFID_TZJE(String fIDTZJE) {
		FID_TZJE = fIDTZJE;
	}

	public void setFID_YYB(String fIDYYB) {
		FID_YYB = fIDYYB;
	}

	public void setFID_ZXJ(String fIDZXJ) {
		FID_ZXJ = fIDZXJ;
	}

	/**
	 * Total market value is stored as given and is never recomputed from FID_ZXJ and FID_GQSL.
	 */
	public void setFID_ZXSZ(String fIDZXSZ) {
		FID_ZXSZ = fIDZXSZ;
	}

	

}
