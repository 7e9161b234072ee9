package com.evvirio.sjr.bean;

import java.io.Serializable;

/**
 * 省
 */
public class Province implements Serializable {
	/**
	 * 电话区号
	 */
	private String DHQH;
	/**
	 * @param value
	 */
	public void setDHQH(String value) {
		// Province declares no serialVersionUID, so its serialization id is computed from the
		// class. Adding, removing or renaming fields makes older serialized instances unreadable.
		this.DHQH = value;
	}

	/**
	 * @return the DHQH
	 */
	public java.lang.String getDHQH() {
		// java.lang.String is the same type as the field's String. The qualified name changes
		// nothing.
		return DHQH;
	}

	/**
	 * 排序代码
	 */
	private String PYDM;
	/**
	 * 设置 排序代码
	 * 
	 * @param value
	 */
	public void setPYDM(String value) {
		this.PYDM = value;
	}

	/**
	 * 获取 排序代码
	 * 
	 * @return
	 */
	public java.lang.String getPYDM() {
		return PYDM;
	}

	/**
	 * 上级行政区域代码
	 */
	private String SJXZQYDM;
	/**
	 * 设置 上级行政区域代码
	 * 
	 * @param value
	 */
	public void setSJXZQYDM(String value) {
		// Holds only the parent's code, not a reference. Nothing here checks that it matches any
		// XZQYDM.
		this.SJXZQYDM = value;
	}

	/**
	 * 获取 上级行政区域代码
	 * 
	 * @return
	 */
	public java.lang.String getSJXZQYDM() {
		return SJXZQYDM;
	}

	/**
	 * 行政区域代码
	 */
	private String XZQYDM;
	/**
	 * 设置 行政区域代码
	 * 
	 * @param value
	 */
	public void setXZQYDM(String value) {
		this.XZQYDM = value;
	}

	/**
	 * 获取 行政区域代码
	 * 
	 * @return
	 */
	public java.lang.String getXZQYDM() {
		return XZQYDM;
	}

	/**
	 * 行政区域类别
	 */
	private String XZQYLB;
	/**
	 * 设置 行政区域类别
	 * 
	 * @param value
	 */
	public void setXZQYLB(String value) {
		this.XZQYLB = value;
	}

	/**
	 * 获取 行政区域类别
	 * 
	 * @return
	 */
	public java.lang.String getXZQYLB() {
		return XZQYLB;
	}

	/**
	 * 行政区域名称
	 */
	private String XZQYMC;
	/**
	 * 设置 行政区域名称
	 * 
	 * @param value
	 */
	public void setXZQYMC(String value) {
		this.XZQYMC = value;
	}

	/**
	 * 获取 行政区域名称
	 * 
	 * @return
	 */
	public java.lang.String getXZQYMC() {
		return XZQYMC;
	}

	/**
	 * 邮政编码
	 */
	private String YZBM;
	/**
	 * 设置 邮政编码
	 * 
	 * @param value
	 */
	public void setYZBM(String value) {
		this.YZBM = value;
	}

	/**
	 * 获取 邮政编码
	 * 
	 * @return
	 */
	public java.lang.String getYZBM() {
		return YZBM;
	}
}
