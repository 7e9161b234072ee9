package com.evvirio.sjr.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A tree node whose children live in childs. No serialVersionUID is declared, so the serialization
 * id is computed from the class shape, and any field change alters it.
 */
public class Menus implements Serializable {
	private String FID;
	/**
	 * 名称
	 */
	private String NAME;
	/**
	 * 状态大类60000-规划中；80000-计息中；50000-推介中；40000-已售罄；10000-已终止；200000-已到期
	 */
	private String ZT;
	/**
	 * 状态说明 1. 规划中:产品处于计划阶段向上级主管部门申请立项备案或者获取准文（备案）等，即拟成立未在\r
	监管部门立项（备案），或者是已设立产品，但拟推介阶段。\r
 	2.在售:产品已经获得证监会或者协会等产品备案，正在推介。\r
 	3.计息中：产品推介完成，正常存续阶段（日常业务操作）\r
 	4.已到期:已到期，不包含展期\r
 	5.已终止:产品设立推介失败，或者产品终止\r
 	6.发行失败：不是正常到期（注意：产品兑付后如果仍然有收益这种情况，也叫产品到期，产品终止阶段），也就是提前中止。
	 */
	private String ZTSM;
	private String ZSMS;
	private String ZSMSSM;
	/**
	 * 显示排序 
	 */
	private String XSPX;
	private String ID;
	/**
	 * 级次
	 */
	private String GRADE;
	/**
	 * 子项
	 */
	private List<Menus> childs;

	/**
	 * Creates an empty list on first access so callers can add children without a null check. The
	 * returned list is the live field, so changing it changes this node.
	 */
	public List<Menus> getChilds() {
		if (childs == null) {
			childs = new ArrayList<Menus>();
		}
		return childs;
	}
	public String getFID() {
		return FID;
	}

	public String getGRADE() {
		return GRADE;
	}
	public String getID() {
		return ID;
	}
	public String getNAME() {
		return NAME;
	}
	public String getXSPX() {
		return XSPX;
	}
	public String getZSMS() {
		return ZSMS;
	}

	public String getZSMSSM() {
		return ZSMSSM;
	}
	public String getZT() {
		return ZT;
	}
	public String getZTSM() {
		return ZTSM;
	}
	/**
	 * @param childs
	 *            the childs to set
	 */
	public void setChilds(List<Menus> childs) {
		// Stores the given list itself, not a copy. Passing null resets it, and the next getChilds
		// call replaces it with a new empty list.
		this.childs = childs;
	}
	/**
	 * @param fID
	 *            the fID to set
	 */
	public void setFID(String fID) {
		FID = fID;
	}
	
	/**
	 * @param gRADE
	 *            the gRADE to set
	 */
	public void setGRADE(String gRADE) {
		GRADE = gRADE;
	}
	
	/**
	 * @param iD
	 *            the iD to set
	 */
	public void setID(String iD) {
		ID = iD;
	}
	
	/**
	 * @param nAME
	 *            the nAME to set
	 */
	public void setNAME(String nAME) {
		NAME = nAME;
	}
	
	/**
	 * @param xSPX
	 *            the xSPX to set
	 */
	public void setXSPX(String xSPX) {
		XSPX = xSPX;
	}
	
	/**
	 * @param zSMS
	 *            the zSMS to set
	 */
	public void setZSMS(String zSMS) {
		ZSMS = zSMS;
	}
	
	/**
	 * @param zSMSSM
	 *            the zSMSSM to set
	 */
	public void setZSMSSM(String zSMSSM) {
		ZSMSSM = zSMSSM;
	}
	
	/**
	 * @param zT
	 *            the zT to set
	 */
	public void setZT(String zT) {
		ZT = zT;
	}
	
	/**
	 * @param zTSM
	 *            the zTSM to set
	 */
	public void setZTSM(String zTSM) {
		ZTSM = zTSM;
	}

}
