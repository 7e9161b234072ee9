package com.evvirio.sjr.bean;

import java.io.Serializable;

/**
 * 我的投资交易
 */
public class MyInvestTrans implements Serializable{
	/**
	 * Keep this at 1 while the field layout stays compatible. Changing it breaks reading instances
	 * serialized with the old id.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 交割说明
	 */
	private String FID_JGSM;
	/**
	 * 委托类别
	 */
	private String FID_WTLB;
	/**
	 * 委托成交数量
	 */
	private String FID_WTJE;
	/**
	 * 产品名称
	 */
	private String FID_CPMC;
	/**
	 * 委托记录中股权名称
	 */
	private String FID_GQMC;
	/**
	 * 产品段代码
	 */
	private String FID_GQDM;
	/**
	 * 委托日期
	 */
	private String FID_WTRQ;

	/**
	 * 委托时间
	 */
	private String FID_WTSJ;

	/**
	 * 退订、参与电子合同url
	 */
	private String bqUrl;
	/**
	 * 退订确认书编号
	 */
	private String recordNo;
	/*
	 * 参与
	 */
	private String rgxyUri;
	
	private String zt;
	
	public String getZt() {
		return zt;
	}

	public void setZt(String zt) {
		this.zt = zt;
	}

	/**
	 * All fields start null and stay so until set. Dates, times and amounts are kept as raw
	 * Strings, unparsed.
	 */
	public MyInvestTrans(){
		
	}

	/**
	 * @return the serialversionuid
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * @return the fID_JGSM
	 */
	public String getFID_JGSM() {
		return FID_JGSM;
	}

	/**
	 * @param fIDJGSM the fID_JGSM to set
	 */
	public void setFID_JGSM(String fIDJGSM) {
		FID_JGSM = fIDJGSM;
	}

	/**
	 * @return the fID_WTLB
	 */
	public String getFID_WTLB() {
		return FID_WTLB;
	}

	/**
	 * @param fIDWTLB the fID_WTLB to set
	 */
	public void setFID_WTLB(String fIDWTLB) {
		FID_WTLB = fIDWTLB;
	}

	/**
	 * @return the fID_WTJE
	 */
	public String getFID_WTJE() {
		return FID_WTJE;
	}

	/**
	 * @param fIDWTCJSL the fID_WTJE to set
	 */
	public void setFID_WTJE(String fIDWTCJSL) {
		FID_WTJE = fIDWTCJSL;
	}

	/**
	 * @return the fID_CPMC
	 */
	public String getFID_CPMC() {
		return FID_CPMC;
	}

	/**
	 * @param fIDCPMC the fID_CPMC to set
	 */
	public void setFID_CPMC(String fIDCPMC) {
		FID_CPMC = fIDCPMC;
	}

	/**
	 * @return the fID_GQMC
	 */
	public String getFID_GQMC() {
		return FID_GQMC;
	}

	/**
	 * @param fIDGQMC the fID_GQMC to set
	 */
	public void setFID_GQMC(String fIDGQMC) {
		FID_GQMC = fIDGQMC;
	}

	/**
	 * @return the fID_GQDM
	 */
	public String getFID_GQDM() {
		return FID_GQDM;
	}

	/**
	 * @param fIDGQDM the fID_GQDM to set
	 */
	public void setFID_GQDM(String fIDGQDM) {
		FID_GQDM = fIDGQDM;
	}

	/**
	 * @return the fID_WTRQ
	 */
	public String getFID_WTRQ() {
		return FID_WTRQ;
	}

	/**
	 * @param fIDWTRQ the fID_WTRQ to set
	 */
	public void setFID_WTRQ(String fIDWTRQ) {
		FID_WTRQ = fIDWTRQ;
	}

	/**
	 * @return the fID_WTSJ
	 */
	public String getFID_WTSJ() {
		return FID_WTSJ;
	}

	/**
	 * @param fIDWTSJ the fID_WTSJ to set
	 */
	public void setFID_WTSJ(String fIDWTSJ) {
		FID_WTSJ = fIDWTSJ;
	}

	/**
	 * Returns null until setBqUrl is called. The value is stored exactly as given, with no URL
	 * format check.
	 */
	public String getBqUrl() {
		return bqUrl;
	}

	public void setBqUrl(String bqUrl) {
		this.bqUrl = bqUrl;
	}

	public String getRecordNo() {
		return recordNo;
	}

	/**
	 * Stored as given. Nothing here ties it to bqUrl or checks that both are set together.
	 */
	public void setRecordNo(String recordNo) {
		this.recordNo = recordNo;
	}

	/**
	 * Returns null until setRgxyUri is called. It is independent of bqUrl and recordNo.
	 */
	public String getRgxyUri() {
		return rgxyUri;
	}

	public void setRgxyUri(String rgxyUri) {
		this.rgxyUri = rgxyUri;
	}
}
