/*
 * Holds a detailed record as text fields, plus two lists of nested records and one nested summary
 * object, all set and read through plain accessors with no checking. TDXX, THGL and
 * BottomRightList are non-static inner classes, so each instance is tied to an enclosing
 * GRTProductDetail and must be created through one, as outer.new TDXX(). Serializing the outer
 * object also writes the nested object and the lists' elements, provided the list implementation
 * is itself serializable. Each inner instance also carries a hidden link back to its outer object.
 * Nothing here fills the lists, so they stay null until setTdxxs or setThgls is called.
 */
package com.evvirio.sjr.bean.gsonbean;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the implicit one leaves every field, lists included, null. No
 * serialVersionUID is declared either, so the runtime derives one from the class shape, and any
 * field change breaks reading of older serialized copies.
 */
public class GRTProductDetail  implements Serializable {

	/**
	 * 完整描述图片路径
	 */
	private String xqdtUri;
		/**
		 * 完整图片路径
		 */
		private String sytpUri;
		/*
		团队信息
		 */
		private List<TDXX> tdxxs;
		/*
		投后管理
		 */
		private List<THGL> thgls;
		/**
		 * Holds a single BottomRightList instance, not a collection, and is null until
		 * setBottomRightList runs.
		 */
		private BottomRightList bottomRightList;
		/**
		 * Returns the held instance itself, so changes made through the result show up in this
		 * object.
		 */
		public BottomRightList getBottomRightList() {
			return bottomRightList;
		}

		/**
		 * Stores the reference as given. A BottomRightList built from a different outer instance
		 * keeps its hidden link to that other object, not to this one.
		 */
		public void setBottomRightList(BottomRightList bottomRightList) {
			this.bottomRightList = bottomRightList;
		}

		/**
		 * The text fields start here. Each is a String that nothing in this class parses or
		 * validates, so callers convert values and handle null themselves.
		 */
		private String CLRQ;
	private String CMCLFSMC;
	private String CPDM;
	private String CS;
	private String DZYX;
	private String FWJGYJ;
	private String GQCRSX;
	private String GQCRXX;
	private String GTBZJBL;
	private String GTJESX;
	private String GTJEXX;
	private String JYFW;
	private String KHH;
	private String KHXM;
	private String LTBZJBL;
	private String LTJESX;
	private String LTJEXX;
	private String LTRXM;
	private String LTRYJ;
	private String LXDH;
	private String LXR;
	private String MJDJS;
	private String MJJSRQ;
	private String MJKSRQ;
	private String QYFZGH;
	private String QYFZQJ;
	private String QYFZQK;
	private String RGRSSX;
	/**
	 * RZBL and RZBL_FMT, like YYBL and YYBL_FMT below, are independent fields; setting one leaves
	 * the other unchanged.
	 */
	private String RZBL;
	private String RZBL_FMT;
	private String RZJESX;
	private String RZJEXX;
	private String SCFX;
	private String SF;
	private String SFLT;
	private String SFYXCM;
	private String SHTGSJ;
	private String SQR_USERID;
	private String SSJDMC;
	private String SYMS;
	private String SYTS;
	private String SZHYMC;
	private String XMJJ;
	private String XMMC;
	private String XMZT;
	private String YJHJS;
	private String YMJRS;
	private String YRZJE;
	private String YYBL;
	private String YYBL_FMT;
	private String YYLTR;
	private String YYRGZJE;
	private String YYRGZRS;
	private String ZCX;
	private String ZCZB;
	private String ZYYW;

	/**
	 * Getters return what was last stored without copying or defaulting. A value that was never
	 * set comes back as null, not as an empty string.
	 */
	public String getCLRQ() {
		return CLRQ;
	}

	public String getCMCLFSMC() {
		return CMCLFSMC;
	}

	public String getCPDM() {
		return CPDM;
	}

	public String getCS() {
		return CS;
	}

	public String getDZYX() {
		return DZYX;
	}

	public String getFWJGYJ() {
		return FWJGYJ;
	}

	public String getGQCRSX() {
		return GQCRSX;
	}

	public String getGQCRXX() {
		return GQCRXX;
	}

	public String getGTBZJBL() {
		return GTBZJBL;
	}

	public String getGTJESX() {
		return GTJESX;
	}

	public String getGTJEXX() {
		return GTJEXX;
	}

	public String getJYFW() {
		return JYFW;
	}

	public String getKHH() {
		return KHH;
	}

	public String getKHXM() {
		return KHXM;
	}

	public String getLTBZJBL() {
		return LTBZJBL;
	}

	public String getLTJESX() {
		return LTJESX;
	}

	public String getLTJEXX() {
		return LTJEXX;
	}

	public String getLTRXM() {
		return LTRXM;
	}

	public String getLTRYJ() {
		return LTRYJ;
	}

	public String getLXDH() {
		return LXDH;
	}

	public String getLXR() {
		return LXR;
	}

	public String getMJDJS() {
		return MJDJS;
	}

	public String getMJJSRQ() {
		return MJJSRQ;
	}

	public String getMJKSRQ() {
		return MJKSRQ;
	}

	public String getQYFZGH() {
		return QYFZGH;
	}

	public String getQYFZQJ() {
		return QYFZQJ;
	}

	public String getQYFZQK() {
		return QYFZQK;
	}

	public String getRGRSSX() {
		return RGRSSX;
	}

	public String getRZBL() {
		return RZBL;
	}

	public String getRZBL_FMT() {
		return RZBL_FMT;
	}

	public String getRZJESX() {
		return RZJESX;
	}

	public String getRZJEXX() {
		return RZJEXX;
	}

	public String getSCFX() {
		return SCFX;
	}

	public String getSF() {
		return SF;
	}

	public String getSFLT() {
		return SFLT;
	}

	public String getSFYXCM() {
		return SFYXCM;
	}

	public String getSHTGSJ() {
		return SHTGSJ;
	}

	public String getSQR_USERID() {
		return SQR_USERID;
	}

	public String getSSJDMC() {
		return SSJDMC;
	}

	public String getSYMS() {
		return SYMS;
	}

	public String getSYTS() {
		return SYTS;
	}

	public String getSZHYMC() {
		return SZHYMC;
	}
	public String getSytpUri() {
		return sytpUri;
	}
	/**
	 * Returns the very list passed to setTdxxs, not a copy. Adding or removing elements through
	 * the result changes this object's contents, and a list that was never set comes back as null.
	 */
	public List<TDXX> getTdxxs() {
		return tdxxs;
	}
	/**
	 * Shares its list the same way as getTdxxs, so the caller and this object see one list.
	 */
	public List<THGL> getThgls() {
		return thgls;
	}

	public String getXMJJ() {
		return XMJJ;
	}

	public String getXMMC() {
		return XMMC;
	}

	public String getXMZT() {
		return XMZT;
	}

	public String getXqdtUri() {
		return xqdtUri;
	}

	public String getYJHJS() {
		return YJHJS;
	}

	public String getYMJRS() {
		return YMJRS;
	}

	public String getYRZJE() {
		return YRZJE;
	}

	public String getYYBL() {
		return YYBL;
	}

	public String getYYBL_FMT() {
		return YYBL_FMT;
	}

	public String getYYLTR() {
		return YYLTR;
	}

	public String getYYRGZJE() {
		return YYRGZJE;
	}

	public String getYYRGZRS() {
		return YYRGZRS;
	}

	public String getZCX() {
		return ZCX;
	}

	public String getZCZB() {
		return ZCZB;
	}

	public String getZYYW() {
		return ZYYW;
	}

	/**
	 * Setters accept any value, null included, and replace the previous one.
	 */
	public void setCLRQ(String value) {
		this.CLRQ=value;
	}
	public void setCMCLFSMC(String value) {
		this.CMCLFSMC=value;
	}

	public void setCPDM(String value) {
		this.CPDM=value;
	}

	public void setCS(String value) {
		this.CS=value;
	}

	public void setDZYX(String value) {
		this.DZYX=value;
	}

	public void setFWJGYJ(String value) {
		this.FWJGYJ=value;
	}

	public void setGQCRSX(String value) {
		this.GQCRSX=value;
	}
	public void setGQCRXX(String value) {
		this.GQCRXX=value;
	}
	public void setGTBZJBL(String value) {
		this.GTBZJBL=value;
	}

	public void setGTJESX(String value) {
		this.GTJESX=value;
	}

	public void setGTJEXX(String value) {
		this.GTJEXX=value;
	}

	public void setJYFW(String value) {
		this.JYFW=value;
	}

	public void setKHH(String value) {
		this.KHH=value;
	}

	public void setKHXM(String value) {
		this.KHXM=value;
	}

	public void setLTBZJBL(String value) {
		this.LTBZJBL=value;
	}

	public void setLTJESX(String value) {
		this.LTJESX=value;
	}

	public void setLTJEXX(String value) {
		this.LTJEXX=value;
	}

	public void setLTRXM(String value) {
		this.LTRXM=value;
	}

	public void setLTRYJ(String value) {
		this.LTRYJ=value;
	}

	public void setLXDH(String value) {
		this.LXDH=value;
	}

	public void setLXR(String value) {
		this.LXR=value;
	}

	public void setMJDJS(String value) {
		this.MJDJS=value;
	}

	public void setMJJSRQ(String value) {
		this.MJJSRQ=value;
	}

	public void setMJKSRQ(String value) {
		this.MJKSRQ=value;
	}

	public void setQYFZGH(String value) {
		this.QYFZGH=value;
	}

	public void setQYFZQJ(String value) {
		this.QYFZQJ=value;
	}

	public void setQYFZQK(String value) {
		this.QYFZQK=value;
	}

	public void setRGRSSX(String value) {
		this.RGRSSX=value;
	}

	public void setRZBL(String value) {
		this.RZBL=value;
	}

	public void setRZBL_FMT(String value) {
		this.RZBL_FMT=value;
	}

	public void setRZJESX(String value) {
		this.RZJESX=value;
	}

	public void setRZJEXX(String value) {
		this.RZJEXX=value;
	}

	public void setSCFX(String value) {
		this.SCFX=value;
	}

	public void setSF(String value) {
		this.SF=value;
	}
	public void setSFLT(String value) {
		this.SFLT=value;
	}
	public void setSFYXCM(String value) {
		this.SFYXCM=value;
	}
	public void setSHTGSJ(String value) {
		this.SHTGSJ=value;
	}
	public void setSQR_USERID(String value) {
		this.SQR_USERID=value;
	}
	public void setSSJDMC(String value) {
		this.SSJDMC=value;
	}
	public void setSYMS(String value) {
		this.SYMS=value;
	}
	public void setSYTS(String value) {
		this.SYTS=value;
	}

	public void setSZHYMC(String value) {
		this.SZHYMC=value;
	}

	/**
	 * The parameter shadows the field, so the this. qualifier is required; without it the
	 * assignment would only change the parameter.
	 */
	public void setSytpUri(String sytpUri) {
		this.sytpUri = sytpUri;
	}

	/**
	 * Keeps the caller's list reference, so later changes the caller makes to that list show
	 * through getTdxxs. Because TDXX is an inner class, its elements have to be created through an
	 * outer instance.
	 */
	public void setTdxxs(List<TDXX> tdxxs) {
		this.tdxxs = tdxxs;
	}

	public void setThgls(List<THGL> thgls) {
		this.thgls = thgls;
	}

	public void setXMJJ(String value) {
		this.XMJJ=value;
	}

	public void setXMMC(String value) {
		this.XMMC=value;
	}

	public void setXMZT(String value) {
		this.XMZT=value;
	}

	public void setXqdtUri(String xqdtUri) {
		this.xqdtUri = xqdtUri;
	}

	public void setYJHJS(String value) {
		this.YJHJS=value;
	}

	public void setYMJRS(String value) {
		this.YMJRS=value;
	}

	public void setYRZJE(String value) {
		this.YRZJE=value;
	}

	public void setYYBL(String value) {
		this.YYBL=value;
	}

	public void setYYBL_FMT(String value) {
		this.YYBL_FMT=value;
	}

	public void setYYLTR(String value) {
		this.YYLTR=value;
	}

	public void setYYRGZJE(String value) {
		this.YYRGZJE=value;
	}

	public void setYYRGZRS(String value) {
		this.YYRGZRS=value;
	}

	public void setZCX(String value) {
		this.ZCX=value;
	}

	public void setZCZB(String value) {
		this.ZCZB=value;
	}

	public void setZYYW(String value) {
		this.ZYYW=value;
	}

	/**
	 * Non-static inner class, so every instance holds a hidden reference to the GRTProductDetail
	 * that created it. That reference keeps the outer object reachable and is written out with the
	 * instance when it is serialized.
	 */
	public class TDXX implements Serializable{
		private String GLXM;//管理项目
		private String KEYID;//编号
		private String TX;//头像
		private String XL;//学历
		private String XLMC;//学历名称
		private String XM;//姓名
		private String ZW;//职务
		private String ZYJL;//从业经历

		/**
		 * txUri is set independently of TX; nothing in this class derives one from the other.
		 */
		private String txUri;
		public String getGLXM() {
			return GLXM;
		}
		public String getKEYID() {
			return KEYID;
		}
		public String getTX() {
			return TX;
		}
		public String getTxUri() {
			return txUri;
		}
		public String getXL() {
			return XL;
		}
		public String getXLMC() {
			return XLMC;
		}
		public String getXM() {
			return XM;
		}
		public String getZW() {
			return ZW;
		}
		public String getZYJL() {
			return ZYJL;
		}
		/**
		 * Each parameter here is named after its field, so this. is what directs the assignment to
		 * the field.
		 */
		public void setGLXM(String GLXM) {
			this.GLXM = GLXM;
		}
		public void setKEYID(String KEYID) {
			this.KEYID = KEYID;
		}
		public void setTX(String TX) {
			this.TX = TX;
		}
		public void setTxUri(String txUri) {
			this.txUri = txUri;
		}
		public void setXL(String XL) {
			this.XL = XL;
		}
		public void setXLMC(String XLMC) {
			this.XLMC = XLMC;
		}
		public void setXM(String XM) {
			this.XM = XM;
		}
		public void setZW(String ZW) {
			this.ZW = ZW;
		}
		public void setZYJL(String ZYJL) {
			this.ZYJL = ZYJL;
		}

	}

	/**
	 * An inner class like TDXX, so it also needs an enclosing instance to be created and is
	 * serialized together with that instance.
	 */
	public class THGL implements Serializable{
		private String CONTENT;
		/**
		 * This CPDM is separate from the outer class's CPDM; nothing copies one into the other or
		 * checks that they match.
		 */
		private String CPDM;
		private String FJ;//附件
		private String ID;
		private String PLLX;//评论类型
		private String PLLX_MC;
		/**
		 * Kept as text; nothing here imposes or checks a format.
		 */
		private String PUBTIME;
		private String SQHY;
		private String STATUS_MC;
		private String TITLE;
		private String XPNRFL;
		private String XPNRFL_MC;

		public String getCONTENT() {
			return CONTENT;
		}

		public String getCPDM() {
			return CPDM;
		}

		public String getFJ() {
			return FJ;
		}

		public String getID() {
			return ID;
		}

		public String getPLLX() {
			return PLLX;
		}

		public String getPLLX_MC() {
			return PLLX_MC;
		}

		public String getPUBTIME() {
			return PUBTIME;
		}

		public String getSQHY() {
			return SQHY;
		}

		public String getSTATUS_MC() {
			return STATUS_MC;
		}

		public String getTITLE() {
			return TITLE;
		}

		public String getXPNRFL() {
			return XPNRFL;
		}

		public String getXPNRFL_MC() {
			return XPNRFL_MC;
		}

		public void setCONTENT(String CONTENT) {
			this.CONTENT = CONTENT;
		}

		public void setCPDM(String CPDM) {
			this.CPDM = CPDM;
		}

		public void setFJ(String FJ) {
			this.FJ = FJ;
		}

		public void setID(String ID) {
			this.ID = ID;
		}

		public void setPLLX(String PLLX) {
			this.PLLX = PLLX;
		}

		public void setPLLX_MC(String PLLX_MC) {
			this.PLLX_MC = PLLX_MC;
		}

		public void setPUBTIME(String PUBTIME) {
			this.PUBTIME = PUBTIME;
		}

		public void setSQHY(String SQHY) {
			this.SQHY = SQHY;
		}

		public void setSTATUS_MC(String STATUS_MC) {
			this.STATUS_MC = STATUS_MC;
		}

		public void setTITLE(String TITLE) {
			this.TITLE = TITLE;
		}

		public void setXPNRFL(String XPNRFL) {
			this.XPNRFL = XPNRFL;
		}

		public void setXPNRFL_MC(String XPNRFL_MC) {
			this.XPNRFL_MC = XPNRFL_MC;
		}

	}
	/**
	 * Also a non-static inner class, so the object passed to setBottomRightList must have been
	 * created through an outer instance, which it then keeps reachable.
	 */
	public class BottomRightList implements Serializable{
		/**
		 * These fields use lower-case names, unlike the outer class, and the accessors follow that
		 * spelling, such as getIsTX for isTX.
		 */
		private  String hydm;
		private  String jgjc;
		private  String logo;
		private  String logoUri;
		private  String txUri;
		/**
		 * The count fields are Strings like the rest, so any arithmetic on them needs parsing and
		 * a plan for null or non-numeric text.
		 */
		private  String xmfqrCount;
		private  String xmtjrCount;
		private  String isTX;

		public String getHydm() {
			return hydm;
		}

		/**
		 * Returns a String, not a boolean, so callers compare text rather than test a flag, and
		 * get null when the value was never set.
		 */
		public String getIsTX() {
			return isTX;
		}

		public String getJgjc() {
			return jgjc;
		}

		public String getLogo() {
			return logo;
		}

		public String getLogoUri() {
			return logoUri;
		}

		public String getTxUri() {
			return txUri;
		}

		public String getXmfqrCount() {
			return xmfqrCount;
		}

		public String getXmtjrCount() {
			return xmtjrCount;
		}

		public void setHydm(String hydm) {
			this.hydm = hydm;
		}

		public void setIsTX(String isTX) {
			this.isTX = isTX;
		}

		public void setJgjc(String jgjc) {
			this.jgjc = jgjc;
		}

		public void setLogo(String logo) {
			this.logo = logo;
		}

		public void setLogoUri(String logoUri) {
			this.logoUri = logoUri;
		}

		public void setTxUri(String txUri) {
			this.txUri = txUri;
		}

		public void setXmfqrCount(String xmfqrCount) {
			this.xmfqrCount = xmfqrCount;
		}

		/**
		 * Like every setter in this class and its inner classes, it is unsynchronized, so sharing
		 * one instance across threads needs outside coordination.
		 */
		public void setXmtjrCount(String xmtjrCount) {
			this.xmtjrCount = xmtjrCount;
		}

	}

}
