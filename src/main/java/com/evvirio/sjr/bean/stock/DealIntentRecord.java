/*
 * Holds one order record as sixteen String properties with plain getters and setters. It extends
 * BaseViewModel without overriding anything. The one accessor that alters data is getFID_KHXM,
 * which returns a masked form built from the first character instead of the stored text.
 */
package com.evvirio.sjr.bean.stock;

import com.evvirio.sjr.adapters.list.BaseViewModel;

/**
 * 功    能: 交易委托记录
 */

public class DealIntentRecord extends BaseViewModel {
	private String FID_BROWINDEX;
	private String FID_DDLX;
	private String FID_DH;
	private String FID_GFXZ;
	private String FID_GQDM;
	private String FID_GQLB;
	private String FID_GQMC;
	private String FID_GQZH;
	private String FID_KHH;
	private String FID_KHXM;
	private String FID_MOBILE;
	private String FID_WTH;
	private String FID_WTJG;
	private String FID_WTLB;
	private String FID_WTSJ;
	private String FID_WTSL;

	public String getFID_BROWINDEX() {
		return FID_BROWINDEX;
	}

	public String getFID_DDLX() {
		return FID_DDLX;
	}

	public String getFID_DH() {
		return FID_DH;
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

	public String getFID_GQZH() {
		return FID_GQZH;
	}

	public String getFID_KHH() {
		return FID_KHH;
	}

	/**
	 * Keeps only the first char and appends two asterisks whatever the length, so "Abc" and "Ab"
	 * both give "A**". A null FID_KHXM throws NullPointerException and an empty one throws
	 * StringIndexOutOfBoundsException, so setFID_KHXM must have received non-empty text before
	 * this runs. A character outside the Basic Multilingual Plane is cut to the first half of its
	 * surrogate pair.
	 */
	public String getFID_KHXM() {
		return FID_KHXM.charAt(0) + "**";
	}

	public String getFID_MOBILE() {
		return FID_MOBILE;
	}

	public String getFID_WTH() {
		return FID_WTH;
	}

	public String getFID_WTJG() {
		return FID_WTJG;
	}

	public String getFID_WTLB() {
		return FID_WTLB;
	}

	public String getFID_WTSJ() {
		return FID_WTSJ;
	}

	public String getFID_WTSL() {
		return FID_WTSL;
	}

	public void setFID_BROWINDEX(String FID_BROWINDEX) {
		this.FID_BROWINDEX = FID_BROWINDEX;
	}

	public void setFID_DDLX(String FID_DDLX) {
		this.FID_DDLX = FID_DDLX;
	}

	public void setFID_DH(String FID_DH) {
		this.FID_DH = FID_DH;
	}

	public void setFID_GFXZ(String FID_GFXZ) {
		this.FID_GFXZ = FID_GFXZ;
	}

	public void setFID_GQDM(String FID_GQDM) {
		this.FID_GQDM = FID_GQDM;
	}

	public void setFID_GQLB(String FID_GQLB) {
		this.FID_GQLB = FID_GQLB;
	}

	public void setFID_GQMC(String FID_GQMC) {
		this.FID_GQMC = FID_GQMC;
	}

	public void setFID_GQZH(String FID_GQZH) {
		this.FID_GQZH = FID_GQZH;
	}

	public void setFID_KHH(String FID_KHH) {
		this.FID_KHH = FID_KHH;
	}

	/**
	 * Stores the full text. Only the getter applies the mask, so the unmasked value remains in
	 * this object.
	 */
	public void setFID_KHXM(String FID_KHXM) {
		this.FID_KHXM = FID_KHXM;
	}

	public void setFID_MOBILE(String FID_MOBILE) {
		this.FID_MOBILE = FID_MOBILE;
	}

	public void setFID_WTH(String FID_WTH) {
		this.FID_WTH = FID_WTH;
	}

	public void setFID_WTJG(String FID_WTJG) {
		this.FID_WTJG = FID_WTJG;
	}

	public void setFID_WTLB(String FID_WTLB) {
		this.FID_WTLB = FID_WTLB;
	}

	public void setFID_WTSJ(String FID_WTSJ) {
		this.FID_WTSJ = FID_WTSJ;
	}

	public void setFID_WTSL(String FID_WTSL) {
		this.FID_WTSL = FID_WTSL;
	}
}
