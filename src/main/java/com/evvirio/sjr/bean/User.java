/*
 * Holds one user's account and session values as a mutable Serializable bean; every accessor reads
 * or writes only its own field, with no checks or conversion, so the String fields start null and
 * the three booleans start false until set. The explicit serialVersionUID keeps serialized
 * instances readable after recompiling, as long as it stays 1L.
 */
package com.evvirio.sjr.bean;

import java.io.Serializable;

public class User implements Serializable{
	/**
	 * Fixed at 1L; changing it makes previously serialized User objects fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private String bindBankCardWay;
	private String email;
	private String FID_JGBZ;
	private String FID_MOBILE;
	private String FXDJ_DJMC;
	private String FXDJ_ID;
	private String FXDJ_ZDF;
	private String khh;
	private String khqz;
	private String khxm;
	private String mobilePhone;
	private String name;
	/**
	 * The boolean fields carry the is-prefix in their own names, so the accessors are
	 * isOpenAccount() and setOpenAccount(), which by JavaBeans naming rules expose a property
	 * called openAccount, not isOpenAccount.
	 */
	private boolean isOpenAccount;
	private String sessionId;
	private boolean isSetGesturePwd;
	private boolean isTX;
	private String userID;
	private String username;
	private String yhzh;
	private String yyb;
	private String zjbh;
	private String zjzh;
	
	
	/**
	 * Static accessor for the serialization constant; it always returns 1L and reads no instance
	 * state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
	public String getBindBankCardWay() {
		return bindBankCardWay;
	}
	
	public String getEmail() {
		return email;
	}
	public String getFID_JGBZ() {
		return FID_JGBZ;
	}
	public String getFID_MOBILE() {
		return FID_MOBILE;
	}
	public String getFXDJ_DJMC() {
		return FXDJ_DJMC;
	}
	public String getFXDJ_ID() {
		return FXDJ_ID;
	}
	public String getFXDJ_ZDF() {
		return FXDJ_ZDF;
	}
	public String getKhh() {
		return khh;
	}
	public String getKhqz() {
		return khqz;
	}
	public String getKhxm() {
		return khxm;
	}
	public String getMobilePhone() {
		return mobilePhone;
	}
	public String getName() {
		return name;
	}
	public String getSessionId() {
		return sessionId;
	}
	public String getUserID() {
		return userID;
	}
	public String getUsername() {
		return username;
	}
	public String getYhzh() {
		return yhzh;
	}
	public String getYyb() {
		return yyb;
	}
	public String getZjbh() {
		return zjbh;
	}
	public String getZjzh() {
		return zjzh;
	}
	public boolean isOpenAccount() {
		return isOpenAccount;
	}
	public boolean isSetGesturePwd() {
		return isSetGesturePwd;
	}
	
	public boolean isTX() {
		return isTX;
	}
	public void setBindBankCardWay(String bindBankCardWay) {
		this.bindBankCardWay = bindBankCardWay;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	/**
	 * The parameter differs from the uppercase field only in its first letter, so the bare
	 * assignment reaches the field without this.; renaming the parameter to exactly match the
	 * field would turn this into a self-assignment that leaves the field unchanged.
	 */
	public void setFID_JGBZ(String fID_JGBZ) {
		FID_JGBZ = fID_JGBZ;
	}
	public void setFID_MOBILE(String fID_MOBILE) {
		FID_MOBILE = fID_MOBILE;
	}
	public void setFXDJ_DJMC(String fXDJ_DJMC) {
		FXDJ_DJMC = fXDJ_DJMC;
	}
	public void setFXDJ_ID(String fXDJ_ID) {
		FXDJ_ID = fXDJ_ID;
	}
	public void setFXDJ_ZDF(String fXDJ_ZDF) {
		FXDJ_ZDF = fXDJ_ZDF;
	}
	/**
	 * setIsTX and setTX both write the same isTX field, so either one has the same effect and the
	 * later call wins.
	 */
	public void setIsTX(boolean isTX) {
		this.isTX = isTX;
	}
	public void setKhh(String khh) {
		this.khh = khh;
	}
	public void setKhqz(String khqz) {
		this.khqz = khqz;
	}
	public void setKhxm(String khxm) {
		this.khxm = khxm;
	}
	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOpenAccount(boolean isOpenAccount) {
		this.isOpenAccount = isOpenAccount;
	}
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	public void setSetGesturePwd(boolean isSetGesturePwd) {
		this.isSetGesturePwd = isSetGesturePwd;
	}
	public void setTX(boolean isTX) {
		this.isTX = isTX;
	}
	public void setUserID(String userID) {
		this.userID = userID;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public void setYhzh(String yhzh) {
		this.yhzh = yhzh;
	}
	public void setYyb(String yyb) {
		this.yyb = yyb;
	}
	public void setZjbh(String zjbh) {
		this.zjbh = zjbh;
	}
	public void setZjzh(String zjzh) {
		this.zjzh = zjzh;
	}

}
