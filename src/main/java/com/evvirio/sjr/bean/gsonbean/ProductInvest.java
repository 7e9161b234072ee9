/*
 * Holds twenty-seven text values for one record, each behind a plain getter and setter, with no
 * computation and no checks across fields. Fields start null, setters store what they are given,
 * and callers interpret the text themselves.
 */
package com.evvirio.sjr.bean.gsonbean;

import java.io.Serializable;

/**
 * With no declared serialVersionUID, the runtime computes one from the class's members, so
 * changing them makes previously serialized instances unreadable.
 */
public class ProductInvest implements Serializable
{
	private String beginTime;
	private String CPTX;
	private String cpmc;
	private String cz;
	private String deltaTime;
	private String dqrq;
	private String flag;
	private String FID_GQLBMC;
	private String FID_ZGB;
	private String gqdm;
	private String gqlb;
	private String gqmc;
	private String gzll;
	private String ISJxrq;
	private String ISQszt;
	private String IsMjjszt;
	private String jxfs;
	private String jyzt;
	private String KHQC;
	private String lasEntrustTime;
	private String mjsj;
	private String syktje;
	/**
	 * TZJD1 and tzjd are separate fields with separate accessors; writing one leaves the other as
	 * it was, so a reader must use the same one the writer set.
	 */
	private String TZJD1; // 投资进度
	private String tzjd;
	private String tzje;
	private String tzqx;
	private String zgb;

	/**
	 * The only constructor; it assigns nothing, so each field stays null until its setter is
	 * called.
	 */
	public ProductInvest()
	{
	}

	public String getBeginTime()
	{
		return beginTime;
	}

	public String getCPTX()
	{
		return CPTX;
	}

	public String getCpmc()
	{
		return cpmc;
	}

	public String getCz()
	{
		return cz;
	}

	public String getDeltaTime()
	{
		return deltaTime;
	}

	public String getDqrq()
	{
		return dqrq;
	}

	public String getFID_GQLBMC()
	{
		return FID_GQLBMC;
	}

	public String getFID_ZGB()
	{
		return FID_ZGB;
	}

	public String getFlag()
	{
		return flag;
	}

	public String getGqdm()
	{
		return gqdm;
	}

	public String getGqlb()
	{
		return gqlb;
	}

	public String getGqmc()
	{
		return gqmc;
	}

	public String getGzll()
	{
		return gzll;
	}

	public String getISJxrq()
	{
		return ISJxrq;
	}

	public String getISQszt()
	{
		return ISQszt;
	}

	/**
	 * JavaBeans turns this getter's name into the property isMjjszt while the field is IsMjjszt;
	 * getISJxrq and getISQszt keep their upper-case start, so of the three only this one differs
	 * between getter view and field view.
	 */
	public String getIsMjjszt()
	{
		return IsMjjszt;
	}

	public String getJxfs()
	{
		return jxfs;
	}

	public String getJyzt()
	{
		return jyzt;
	}

	public String getKHQC()
	{
		return KHQC;
	}

	public String getLasEntrustTime()
	{
		return lasEntrustTime;
	}

	public String getMjsj()
	{
		return mjsj;
	}

	public String getSyktje()
	{
		return syktje;
	}

	public String getTZJD1()
	{
		return TZJD1;
	}

	public String getTzjd()
	{
		return tzjd;
	}

	public String getTzje()
	{
		return tzje;
	}

	public String getTzqx()
	{
		return tzqx;
	}

	public String getZgb()
	{
		return zgb;
	}

	public void setBeginTime(String beginTime)
	{
		this.beginTime = beginTime;
	}

	public void setCPTX(String cPTX)
	{
		CPTX = cPTX;
	}

	public void setCpmc(String cpmc)
	{
		this.cpmc = cpmc;
	}

	public void setCz(String cz)
	{
		this.cz = cz;
	}

	public void setDeltaTime(String deltaTime)
	{
		this.deltaTime = deltaTime;
	}

	public void setDqrq(String dqrq)
	{
		this.dqrq = dqrq;
	}

	public void setFID_GQLBMC(String fID_GQLBMC)
	{
		FID_GQLBMC = fID_GQLBMC;
	}

	public void setFID_ZGB(String fID_ZGB)
	{
		FID_ZGB = fID_ZGB;
	}

	public void setFlag(String flag)
	{
		this.flag = flag;
	}

	public void setGqdm(String gqdm)
	{
		this.gqdm = gqdm;
	}

	public void setGqlb(String gqlb)
	{
		this.gqlb = gqlb;
	}

	public void setGqmc(String gqmc)
	{
		this.gqmc = gqmc;
	}

	public void setGzll(String gzll)
	{
		this.gzll = gzll;
	}

	public void setISJxrq(String iSJxrq)
	{
		ISJxrq = iSJxrq;
	}

	public void setISQszt(String iSQszt)
	{
		ISQszt = iSQszt;
	}

	/**
	 * isMjjszt and IsMjjszt differ only in case, so the bare assignment reaches the field.
	 */
	public void setIsMjjszt(String isMjjszt)
	{
		IsMjjszt = isMjjszt;
	}

	public void setJxfs(String jxfs)
	{
		this.jxfs = jxfs;
	}

	public void setJyzt(String jyzt)
	{
		this.jyzt = jyzt;
	}

	public void setKHQC(String kHQC)
	{
		KHQC = kHQC;
	}

	public void setLasEntrustTime(String lasEntrustTime)
	{
		this.lasEntrustTime = lasEntrustTime;
	}

	public void setMjsj(String mjsj)
	{
		this.mjsj = mjsj;
	}

	public void setSyktje(String syktje)
	{
		this.syktje = syktje;
	}

	public void setTZJD1(String tZJD1)
	{
		TZJD1 = tZJD1;
	}

	public void setTzjd(String tzjd)
	{
		this.tzjd = tzjd;
	}

	public void setTzje(String tzje)
	{
		this.tzje = tzje;
	}

	public void setTzqx(String tzqx)
	{
		this.tzqx = tzqx;
	}

	/**
	 * Stores the reference as passed; passing null clears a previous value, and nothing is
	 * validated.
	 */
	public void setZgb(String zgb)
	{
		this.zgb = zgb;
	}

}
