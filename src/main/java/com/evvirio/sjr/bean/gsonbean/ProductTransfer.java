/*
 * Holds one record of text values as a mutable Serializable bean. Each private field has a public
 * getter that returns it unchanged and a setter that replaces it, with no parsing, validation or
 * derived values in between. Every field is a String, including ones whose comments describe
 * names, rates or earnings. Each field stays null until its setter runs or a deserializer fills
 * it. No serialVersionUID is declared, so Java serialization computes one from the class shape.
 * Adding, removing or renaming a field or public method changes that value, and copies serialized
 * before the change fail to read back.
 */
package com.evvirio.sjr.bean.gsonbean;

import java.io.Serializable;

public class ProductTransfer implements Serializable{
	/**
	 * Fields have no initializer, so a fresh instance holds null everywhere. Code that needs a
	 * number or date from any of them must parse the text itself and handle null or malformed
	 * input.
	 */
	private String FID_CBJ;
	private String FID_CJ;
	private String FID_CJBS;
	private String FID_CJJE;
	private String FID_CJJG;
	private String FID_CJRQ;
	private String FID_CJSJ;
	private String FID_CJSL;
	private String FID_CODE;
	private String FID_COUNT;
	/*产品名称*/
	private String FID_CPMC;
	private String FID_DDYXRQ;
	private String FID_DFRQ;
	private String FID_DQBX;
	/*到期预期利率*/
	private String FID_DQLL;
	private String FID_DQRQ;
	private String FID_FXJ;
	private String FID_FXLB;
	private String FID_FXRQ;
	private String FID_GQDM;
	/*产品类别*/
	private String FID_GQLB;
	/*产品类别名称*/
	private String FID_GQLBMC;
	/*产品名称*/
	private String FID_GQMC;
	/*产品账户号*/
	private String FID_GQZH;
	private String FID_JXRQ;
	private String FID_JZJ;
	/*客户号*/
	private String FID_KHH;
	private String FID_KHXM;
	private String FID_LL;
	private String FID_LX;
	private String FID_LXTS;
	private String FID_MESSAGE;
	private String FID_PLWTPCH;
	private String FID_SYL;
	private String FID_SYTS;
	private String FID_WTH;
	private String FID_WTJE;
	private String FID_WTJG;
	private String FID_WTLB;
	private String FID_WTSL;
	/*累计收益*/
	private String FID_YCSSY;
	private String FID_ZGB;
	private String FID_ZRYXQ;
	private String FID_ZSY;
	private String FID_ZXJ;
	/**
	 * Nothing in this class links GQLBClass to FID_GQLB or FID_GQLBMC; all three are set and read
	 * separately.
	 */
	private String GQLBClass;
	/**
	 * Independent of FID_KHH: neither setter copies into the other, so a value supplied under one
	 * name leaves the other null.
	 */
	private String khh;
	private String rangli;

	/**
	 * Getters return the stored reference as is, null included; nothing here supplies a default,
	 * trims or copies.
	 */
	public String getFID_CBJ() {
		return FID_CBJ;
	}

	public String getFID_CJ() {
		return FID_CJ;
	}

	public String getFID_CJBS() {
		return FID_CJBS;
	}

	public String getFID_CJJE() {
		return FID_CJJE;
	}

	public String getFID_CJJG() {
		return FID_CJJG;
	}

	public String getFID_CJRQ() {
		return FID_CJRQ;
	}

	public String getFID_CJSJ() {
		return FID_CJSJ;
	}

	public String getFID_CJSL() {
		return FID_CJSL;
	}

	public String getFID_CODE() {
		return FID_CODE;
	}

	public String getFID_COUNT() {
		return FID_COUNT;
	}

	public String getFID_CPMC() {
		return FID_CPMC;
	}

	public String getFID_DDYXRQ() {
		return FID_DDYXRQ;
	}

	public String getFID_DFRQ() {
		return FID_DFRQ;
	}

	public String getFID_DQBX() {
		return FID_DQBX;
	}

	public String getFID_DQLL() {
		return FID_DQLL;
	}

	public String getFID_DQRQ() {
		return FID_DQRQ;
	}

	public String getFID_FXJ() {
		return FID_FXJ;
	}

	public String getFID_FXLB() {
		return FID_FXLB;
	}

	public String getFID_FXRQ() {
		return FID_FXRQ;
	}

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

	public String getFID_GQZH() {
		return FID_GQZH;
	}

	public String getFID_JXRQ() {
		return FID_JXRQ;
	}

	public String getFID_JZJ() {
		return FID_JZJ;
	}

	public String getFID_KHH() {
		return FID_KHH;
	}

	public String getFID_KHXM() {
		return FID_KHXM;
	}

	public String getFID_LL() {
		return FID_LL;
	}

	public String getFID_LX() {
		return FID_LX;
	}

	public String getFID_LXTS() {
		return FID_LXTS;
	}

	public String getFID_MESSAGE() {
		return FID_MESSAGE;
	}

	public String getFID_PLWTPCH() {
		return FID_PLWTPCH;
	}

	public String getFID_SYL() {
		return FID_SYL;
	}

	public String getFID_SYTS() {
		return FID_SYTS;
	}

	public String getFID_WTH() {
		return FID_WTH;
	}

	public String getFID_WTJE() {
		return FID_WTJE;
	}

	public String getFID_WTJG() {
		return FID_WTJG;
	}

	public String getFID_WTLB() {
		return FID_WTLB;
	}

	public String getFID_WTSL() {
		return FID_WTSL;
	}

	public String getFID_YCSSY() {
		return FID_YCSSY;
	}

	public String getFID_ZGB() {
		return FID_ZGB;
	}

	public String getFID_ZRYXQ() {
		return FID_ZRYXQ;
	}

	public String getFID_ZSY() {
		return FID_ZSY;
	}

	public String getFID_ZXJ() {
		return FID_ZXJ;
	}

	/**
	 * Under JavaBeans introspection the property name comes from the accessor name. getFID_CBJ
	 * gives FID_CBJ and getGQLBClass gives GQLBClass because their first two letters are both
	 * uppercase, while getKhh and getRangli give khh and rangli because only the first letter is.
	 */
	public String getGQLBClass() {
		return GQLBClass;
	}

	public String getKhh() {
		return khh;
	}

	public String getRangli() {
		return rangli;
	}

	/**
	 * Setter parameters begin with a lowercase f, so the bare name on the left is the field.
	 * Values are stored without any check, so null, empty or non-numeric text is accepted.
	 */
	public void setFID_CBJ(String fID_CBJ) {
		FID_CBJ = fID_CBJ;
	}

	public void setFID_CJ(String fID_CJ) {
		FID_CJ = fID_CJ;
	}

	public void setFID_CJBS(String fID_CJBS) {
		FID_CJBS = fID_CJBS;
	}

	public void setFID_CJJE(String fID_CJJE) {
		FID_CJJE = fID_CJJE;
	}

	public void setFID_CJJG(String fID_CJJG) {
		FID_CJJG = fID_CJJG;
	}

	public void setFID_CJRQ(String fID_CJRQ) {
		FID_CJRQ = fID_CJRQ;
	}

	public void setFID_CJSJ(String fID_CJSJ) {
		FID_CJSJ = fID_CJSJ;
	}

	public void setFID_CJSL(String fID_CJSL) {
		FID_CJSL = fID_CJSL;
	}

	public void setFID_CODE(String fID_CODE) {
		FID_CODE = fID_CODE;
	}

	public void setFID_COUNT(String fID_COUNT) {
		FID_COUNT = fID_COUNT;
	}

	public void setFID_CPMC(String fID_CPMC) {
		FID_CPMC = fID_CPMC;
	}

	public void setFID_DDYXRQ(String fID_DDYXRQ) {
		FID_DDYXRQ = fID_DDYXRQ;
	}

	public void setFID_DFRQ(String fID_DFRQ) {
		FID_DFRQ = fID_DFRQ;
	}

	public void setFID_DQBX(String fID_DQBX) {
		FID_DQBX = fID_DQBX;
	}

	public void setFID_DQLL(String fID_DQLL) {
		FID_DQLL = fID_DQLL;
	}

	public void setFID_DQRQ(String fID_DQRQ) {
		FID_DQRQ = fID_DQRQ;
	}

	public void setFID_FXJ(String fID_FXJ) {
		FID_FXJ = fID_FXJ;
	}

	public void setFID_FXLB(String fID_FXLB) {
		FID_FXLB = fID_FXLB;
	}

	public void setFID_FXRQ(String fID_FXRQ) {
		FID_FXRQ = fID_FXRQ;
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

	public void setFID_GQZH(String fID_GQZH) {
		FID_GQZH = fID_GQZH;
	}

	public void setFID_JXRQ(String fID_JXRQ) {
		FID_JXRQ = fID_JXRQ;
	}

	public void setFID_JZJ(String fID_JZJ) {
		FID_JZJ = fID_JZJ;
	}

	/**
	 * Writes FID_KHH only; khh keeps whatever setKhh stored.
	 */
	public void setFID_KHH(String fID_KHH) {
		FID_KHH = fID_KHH;
	}

	public void setFID_KHXM(String fID_KHXM) {
		FID_KHXM = fID_KHXM;
	}

	public void setFID_LL(String fID_LL) {
		FID_LL = fID_LL;
	}

	public void setFID_LX(String fID_LX) {
		FID_LX = fID_LX;
	}

	public void setFID_LXTS(String fID_LXTS) {
		FID_LXTS = fID_LXTS;
	}

	public void setFID_MESSAGE(String fID_MESSAGE) {
		FID_MESSAGE = fID_MESSAGE;
	}

	public void setFID_PLWTPCH(String fID_PLWTPCH) {
		FID_PLWTPCH = fID_PLWTPCH;
	}

	public void setFID_SYL(String fID_SYL) {
		FID_SYL = fID_SYL;
	}

	public void setFID_SYTS(String fID_SYTS) {
		FID_SYTS = fID_SYTS;
	}

	public void setFID_WTH(String fID_WTH) {
		FID_WTH = fID_WTH;
	}

	public void setFID_WTJE(String fID_WTJE) {
		FID_WTJE = fID_WTJE;
	}

	public void setFID_WTJG(String fID_WTJG) {
		FID_WTJG = fID_WTJG;
	}

	public void setFID_WTLB(String fID_WTLB) {
		FID_WTLB = fID_WTLB;
	}

	public void setFID_WTSL(String fID_WTSL) {
		FID_WTSL = fID_WTSL;
	}

	public void setFID_YCSSY(String fID_YCSSY) {
		FID_YCSSY = fID_YCSSY;
	}

	public void setFID_ZGB(String fID_ZGB) {
		FID_ZGB = fID_ZGB;
	}

	public void setFID_ZRYXQ(String fID_ZRYXQ) {
		FID_ZRYXQ = fID_ZRYXQ;
	}

	public void setFID_ZSY(String fID_ZSY) {
		FID_ZSY = fID_ZSY;
	}

	public void setFID_ZXJ(String fID_ZXJ) {
		FID_ZXJ = fID_ZXJ;
	}

	/**
	 * The parameter has exactly the field's name and shadows it, so this. is required. Without it
	 * the assignment would write the parameter to itself and the field would stay null.
	 */
	public void setGQLBClass(String GQLBClass) {
		this.GQLBClass = GQLBClass;
	}

	public void setKhh(String khh) {
		this.khh = khh;
	}

	public void setRangli(String rangli) {
		this.rangli = rangli;
	}
}
