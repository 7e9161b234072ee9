/*
 * Holds eight String values as a Serializable bean, with each getter placed beside its setter and
 * passing the value through unchanged. Nothing is summed or derived here, so Total holds only what
 * a caller or deserializer puts in it and stays null otherwise.
 */
package com.evvirio.sjr.bean.gsonbean;

import java.io.Serializable;

public class StockTransfer implements Serializable{
	/**
	 * 基础持量
	 */
	private String FID_JCCL;
	/**
	 * 可卖出数量
	 */
	private String FID_KMCSL;
	/**
	 * 股票代码
	 */
	private String FID_GQDM;
	/**
	 * 股票名称
	 */
	private String FID_GQMC;
	private String FID_ZDBJ;
	/**
	 * 最高报价
	 */
	private String FID_ZGBJ;
	/**
	 * 最新价
	 */
	private String FID_ZXJ;
	/**
	 * 总盈亏
	 */
	private String Total;
	
	public String getFID_JCCL() {
		return FID_JCCL;
	}
	public void setFID_JCCL(String fID_JCCL) {
		FID_JCCL = fID_JCCL;
	}
	public String getFID_KMCSL() {
		return FID_KMCSL;
	}
	public void setFID_KMCSL(String fID_KMCSL) {
		FID_KMCSL = fID_KMCSL;
	}
	public String getFID_GQDM() {
		return FID_GQDM;
	}
	public void setFID_GQDM(String fID_GQDM) {
		FID_GQDM = fID_GQDM;
	}
	public String getFID_GQMC() {
		return FID_GQMC;
	}
	public void setFID_GQMC(String fID_GQMC) {
		FID_GQMC = fID_GQMC;
	}
	public String getFID_ZDBJ() {
		return FID_ZDBJ;
	}
	public void setFID_ZDBJ(String fID_ZDBJ) {
		FID_ZDBJ = fID_ZDBJ;
	}
	
	
	public String getFID_ZGBJ() {
		return FID_ZGBJ;
	}
	public void setFID_ZGBJ(String fID_ZGBJ) {
		FID_ZGBJ = fID_ZGBJ;
	}
	public String getFID_ZXJ() {
		return FID_ZXJ;
	}
	public void setFID_ZXJ(String fID_ZXJ) {
		FID_ZXJ = fID_ZXJ;
	}
	/**
	 * JavaBeans introspection names this property total, since the second letter of Total is
	 * lowercase, while anything reading the field directly sees Total.
	 */
	public String getTotal() {
		return Total;
	}
	public void setTotal(String total) {
		Total = total;
	}
}
