package com.evvirio.sjr.bean;

import java.io.Serializable;

/**
 * 交易记录
 */
public class TranRecord implements Serializable{
	/**
	 * Keep this at 1 while the field layout stays compatible. Changing it breaks reading instances
	 * serialized with the old id.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 本次资金余额
	 */
	private String FID_BCZJYE;
	/**
	 * 成交结果
	 */
	private String FID_CLJG;
	/**
	 * 币种
	 */
	private String  FID_FQF;
	/**
	 * 成交数量(份/元)
	 */
	private String   FID_FSJE;
	/**
	 * 申请日期
	 */
	private String   FID_SQRQ;
	/**
	 * 申请时间
	 */
	private String   FID_SQSJ;
	/**
	 * 业务类别
	 */
	private String   FID_YWLB;
	/**
	 * All fields start null. Dates, times and amounts are held as raw Strings, unparsed.
	 */
	public TranRecord(){
		
	}
	/**
	 * @return the serialversionuid
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	/**
	 * @return the fID_BCZJYE
	 */
	public String getFID_BCZJYE() {
		return FID_BCZJYE;
	}
	/**
	 * @param fIDBCZJYE the fID_BCZJYE to set
	 */
	public void setFID_BCZJYE(String fIDBCZJYE) {
		// Stored as given. It is not recomputed from FID_FSJE or any other field.
		FID_BCZJYE = fIDBCZJYE;
	}
	/**
	 * @return the fID_CLJG
	 */
	public String getFID_CLJG() {
		return FID_CLJG;
	}
	/**
	 * @param fIDCLJG the fID_CLJG to set
	 */
	public void setFID_CLJG(String fIDCLJG) {
		FID_CLJG = fIDCLJG;
	}
	/**
	 * @return the fID_FQF
	 */
	public String getFID_FQF() {
		return FID_FQF;
	}
	/**
	 * @param fIDFQF the fID_FQF to set
	 */
	public void setFID_FQF(String fIDFQF) {
		FID_FQF = fIDFQF;
	}
	/**
	 * @return the fID_FSJE
	 */
	public String getFID_FSJE() {
		return FID_FSJE;
	}
	/**
	 * @param fIDFSJE the fID_FSJE to set
	 */
	public void setFID_FSJE(String fIDFSJE) {
		FID_FSJE = fIDFSJE;
	}
	/**
	 * @return the fID_SQRQ
	 */
	public String getFID_SQRQ() {
		return FID_SQRQ;
	}
	/**
	 * @param fIDSQRQ the fID_SQRQ to set
	 */
	public void setFID_SQRQ(String fIDSQRQ) {
		FID_SQRQ = fIDSQRQ;
	}
	/**
	 * @return the fID_SQSJ
	 */
	public String getFID_SQSJ() {
		return FID_SQSJ;
	}
	/**
	 * @param fIDSQSJ the fID_SQSJ to set
	 */
	public void setFID_SQSJ(String fIDSQSJ) {
		FID_SQSJ = fIDSQSJ;
	}
	/**
	 * @return the fID_YWLB
	 */
	public String getFID_YWLB() {
		return FID_YWLB;
	}
	/**
	 * @param fIDYWLB the fID_YWLB to set
	 */
	public void setFID_YWLB(String fIDYWLB) {
		FID_YWLB = fIDYWLB;
	}
}
