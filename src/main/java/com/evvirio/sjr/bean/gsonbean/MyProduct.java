/*
 * Carries forty-eight text values for one record, each read and written through a plain getter and
 * setter, with no logic tying fields together. An instance starts with every field null and is
 * filled one setter at a time. Since all values are Strings, any numeric or yes/no meaning is left
 * to callers, who must handle null and empty text.
 */
package com.evvirio.sjr.bean.gsonbean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class's shape; adding,
 * removing or renaming a member changes it, and bytes written by the older shape then fail to
 * deserialize with InvalidClassException.
 */
public class MyProduct implements Serializable
{
	private String SIZE;
	private String backtime;
	private String dqll;
	private String dqrq;
	private String dzsl;
	private String flag;
	private String fxj;
	private String gqdm;
	private String gqlb;
	private String gqzh;
	private String gzll;
	/**
	 * A String, not a boolean: callers compare its text, and an unset value is null, which is
	 * neither yes nor no.
	 */
	private String isBingingCard;// 判断客户是否绑定银行卡
	private String jaje;
	private String jgsx;
	private String jgxx;
	private String jjjybz;
	private String jsjg;
	private String jxrq;
	private String jyjs;
	private String jyr;
	private String jzj;
	/**
	 * jzj, jzj1, jzj2 and jzj3 are four independent fields; setting one never changes the others.
	 */
	private String jzj1;
	private String jzj2;
	private String jzj3;
	private String kmcsl;
	private String kmcsl_sl;
	private String local_zrbj;
	private String local_zrjg;
	private String num;
	private String self;
	private String sxf;
	private String syfs;
	private String syts;
	private String wdflx;
	private String wsbj;
	private String wslx;
	private String wtxx;
	private String xmbj;
	private String xmmc;
	private String ysbj;
	private String yslx;
	private String yxsj;
	private String yxxzts;
	private String zdbj;
	private String zgbj;
	private String zxlx;
	private String zxzrbj;
	private String zxzrsl;

	/**
	 * The only constructor; it assigns nothing, so all forty-eight fields are null until setters
	 * run, and code that builds instances reflectively with no arguments depends on it.
	 */
	public MyProduct()
	{
	}

	public String getBacktime()
	{
		return backtime;
	}

	public String getDqll()
	{
		return dqll;
	}

	public String getDqrq()
	{
		return dqrq;
	}

	public String getDzsl()
	{
		return dzsl;
	}

	public String getFlag()
	{
		return flag;
	}

	public String getFxj()
	{
		return fxj;
	}

	public String getGqdm()
	{
		return gqdm;
	}

	public String getGqlb()
	{
		return gqlb;
	}

	public String getGqzh()
	{
		return gqzh;
	}

	public String getGzll()
	{
		return gzll;
	}

	/**
	 * Because the name starts with get and not is, JavaBeans tools expose this as a String
	 * property named isBingingCard rather than a boolean property named bingingCard.
	 */
	public String getIsBingingCard()
	{
		return isBingingCard;
	}

	public String getJaje()
	{
		return jaje;
	}

	public String getJgsx()
	{
		return jgsx;
	}

	public String getJgxx()
	{
		return jgxx;
	}

	public String getJjjybz()
	{
		return jjjybz;
	}

	public String getJsjg()
	{
		return jsjg;
	}

	public String getJxrq()
	{
		return jxrq;
	}

	public String getJyjs()
	{
		return jyjs;
	}

	public String getJyr()
	{
		return jyr;
	}

	public String getJzj()
	{
		return jzj;
	}

	public String getJzj1()
	{
		return jzj1;
	}

	public String getJzj2()
	{
		return jzj2;
	}

	public String getJzj3()
	{
		return jzj3;
	}

	public String getKmcsl()
	{
		return kmcsl;
	}

	/**
	 * kmcsl_sl is its own field, separate from kmcsl; each getter and setter pair reads and writes
	 * only its own field.
	 */
	public String getKmcsl_sl()
	{
		return kmcsl_sl;
	}

	public String getLocal_zrbj()
	{
		return local_zrbj;
	}

	public String getLocal_zrjg()
	{
		return local_zrjg;
	}

	public String getNum()
	{
		return num;
	}

	/**
	 * JavaBeans keeps SIZE as the property name because its first two letters are upper case, so
	 * it matches the field; every other getter here yields a lower-case name that also matches its
	 * field.
	 */
	public String getSIZE()
	{
		return SIZE;
	}

	public String getSelf()
	{
		return self;
	}

	public String getSxf()
	{
		return sxf;
	}

	public String getSyfs()
	{
		return syfs;
	}

	public String getSyts()
	{
		return syts;
	}

	public String getWdflx()
	{
		return wdflx;
	}

	public String getWsbj()
	{
		return wsbj;
	}

	public String getWslx()
	{
		return wslx;
	}

	public String getWtxx()
	{
		return wtxx;
	}

	public String getXmbj()
	{
		return xmbj;
	}

	public String getXmmc()
	{
		return xmmc;
	}

	public String getYsbj()
	{
		return ysbj;
	}

	public String getYslx()
	{
		return yslx;
	}

	public String getYxsj()
	{
		return yxsj;
	}

	public String getYxxzts()
	{
		return yxxzts;
	}

	public String getZdbj()
	{
		return zdbj;
	}

	public String getZgbj()
	{
		return zgbj;
	}

	public String getZxlx()
	{
		return zxlx;
	}

	public String getZxzrbj()
	{
		return zxzrbj;
	}

	public String getZxzrsl()
	{
		return zxzrsl;
	}

	public void setBacktime(String backtime)
	{
		this.backtime = backtime;
	}

	public void setDqll(String dqll)
	{
		this.dqll = dqll;
	}

	public void setDqrq(String dqrq)
	{
		this.dqrq = dqrq;
	}

	public void setDzsl(String dzsl)
	{
		this.dzsl = dzsl;
	}

	public void setFlag(String flag)
	{
		this.flag = flag;
	}

	public void setFxj(String fxj)
	{
		this.fxj = fxj;
	}

	public void setGqdm(String gqdm)
	{
		this.gqdm = gqdm;
	}

	public void setGqlb(String gqlb)
	{
		this.gqlb = gqlb;
	}

	public void setGqzh(String gqzh)
	{
		this.gqzh = gqzh;
	}

	public void setGzll(String gzll)
	{
		this.gzll = gzll;
	}

	public void setIsBingingCard(String isBingingCard)
	{
		this.isBingingCard = isBingingCard;
	}

	public void setJaje(String jaje)
	{
		this.jaje = jaje;
	}

	public void setJgsx(String jgsx)
	{
		this.jgsx = jgsx;
	}

	public void setJgxx(String jgxx)
	{
		this.jgxx = jgxx;
	}

	public void setJjjybz(String jjjybz)
	{
		this.jjjybz = jjjybz;
	}

	public void setJsjg(String jsjg)
	{
		this.jsjg = jsjg;
	}

	public void setJxrq(String jxrq)
	{
		this.jxrq = jxrq;
	}

	public void setJyjs(String jyjs)
	{
		this.jyjs = jyjs;
	}

	public void setJyr(String jyr)
	{
		this.jyr = jyr;
	}

	public void setJzj(String jzj)
	{
		this.jzj = jzj;
	}

	public void setJzj1(String jzj1)
	{
		this.jzj1 = jzj1;
	}

	public void setJzj2(String jzj2)
	{
		this.jzj2 = jzj2;
	}

	public void setJzj3(String jzj3)
	{
		this.jzj3 = jzj3;
	}

	public void setKmcsl(String kmcsl)
	{
		this.kmcsl = kmcsl;
	}

	public void setKmcsl_sl(String kmcsl_sl)
	{
		this.kmcsl_sl = kmcsl_sl;
	}

	public void setLocal_zrbj(String local_zrbj)
	{
		this.local_zrbj = local_zrbj;
	}

	public void setLocal_zrjg(String local_zrjg)
	{
		this.local_zrjg = local_zrjg;
	}

	public void setNum(String num)
	{
		this.num = num;
	}

	/**
	 * sIZE and SIZE differ in case, so this bare assignment writes the field; a parameter named
	 * SIZE would shadow it and leave it unchanged.
	 */
	public void setSIZE(String sIZE)
	{
		SIZE = sIZE;
	}

	public void setSelf(String self)
	{
		this.self = self;
	}

	public void setSxf(String sxf)
	{
		this.sxf = sxf;
	}

	public void setSyfs(String syfs)
	{
		this.syfs = syfs;
	}

	public void setSyts(String syts)
	{
		this.syts = syts;
	}

	public void setWdflx(String wdflx)
	{
		this.wdflx = wdflx;
	}

	public void setWsbj(String wsbj)
	{
		this.wsbj = wsbj;
	}

	public void setWslx(String wslx)
	{
		this.wslx = wslx;
	}

	public void setWtxx(String wtxx)
	{
		this.wtxx = wtxx;
	}

	public void setXmbj(String xmbj)
	{
		this.xmbj = xmbj;
	}

	public void setXmmc(String xmmc)
	{
		this.xmmc = xmmc;
	}

	public void setYsbj(String ysbj)
	{
		this.ysbj = ysbj;
	}

	public void setYslx(String yslx)
	{
		this.yslx = yslx;
	}

	public void setYxsj(String yxsj)
	{
		this.yxsj = yxsj;
	}

	public void setYxxzts(String yxxzts)
	{
		this.yxxzts = yxxzts;
	}

	public void setZdbj(String zdbj)
	{
		this.zdbj = zdbj;
	}

	public void setZgbj(String zgbj)
	{
		this.zgbj = zgbj;
	}

	public void setZxlx(String zxlx)
	{
		this.zxlx = zxlx;
	}

	public void setZxzrbj(String zxzrbj)
	{
		this.zxzrbj = zxzrbj;
	}

	public void setZxzrsl(String zxzrsl)
	{
		// Stores the argument with no copy, trim or check, and no synchronization guards the
		// write, so threads that share an instance need their own locking to see updates.
		this.zxzrsl = zxzrsl;
	}

}
