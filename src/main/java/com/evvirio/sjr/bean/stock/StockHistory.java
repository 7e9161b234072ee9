/*
 * Holds one record of 34 FID_ values as Strings in a plain object. Each field has a getter that
 * returns it as set and a setter that stores its argument unchanged. It does not extend
 * BaseViewModel, so unlike DealRevoke it has no listener and no computed getCPDM(); any display
 * label must be built by the caller. Several field names also appear on DealRevoke, but the two
 * sets differ, so moving data between the classes needs field-by-field mapping.
 */
package com.evvirio.sjr.bean.stock;

public class StockHistory {
    /**
     * The whitespace before the semicolons is only layout. Every field starts null, and since each
     * is a String, comparing FID_BROWINDEX or any other value orders it as text: "10" sorts before
     * "9" unless the caller parses it first.
     */
    private String FID_BROWINDEX	;
    private String FID_BZ		;
    private String FID_CDSL		;
    private String FID_CJJE		;
    private String FID_CJJG		;
    private String FID_CJSJ		;
    private String FID_CJSL		;
    private String FID_CPMC		;
    private String FID_CXBZ		;
    /**
     * FID_CXWTH is a separate field from FID_WTH; setting one never changes the other.
     */
    private String FID_CXWTH	;
    private String FID_DJZJ		;
    private String FID_FSYYB	;
    private String FID_GFXZ	;
    /**
     * FID_GQDJLSH and FID_ZJDJLSH are separate fields with separate setters, not two views of one
     * value.
     */
    private String FID_GQDJLSH	;
    private String FID_GQDM		;
    private String FID_GQLB		;
    private String FID_GQMC		;
    private String FID_GQZH		;
    private String FID_JGSM		;
    private String FID_JSJG		;
    private String FID_JSZH		;
    /**
     * DealRevoke holds a field named FID_WTPCH while this class holds FID_PLWTPCH. Because the
     * names do not match, copying by name would skip this value.
     */
    private String FID_PLWTPCH	;
    private String FID_QSZJ		;
    private String FID_SBJG		;
    private String FID_SBJLH	;
    private String FID_SBSJ		;
    private String FID_WTH		;
    private String FID_WTJE		;
    private String FID_WTJG		;
    /**
     * Stored raw. Nothing here derives a buy flag from it, unlike DealOfferRecord.isBuy(), which
     * returns true only for "1".
     */
    private String FID_WTLB		;
    private String FID_WTRQ		;
    private String FID_WTSJ		;
    private String FID_WTSL	;
    private String FID_ZJDJLSH;

    /**
     * From here on, the getters and setters follow field declaration order. None of them parses,
     * trims or checks for null.
     */
    public String getFID_BROWINDEX() {
        return FID_BROWINDEX;
    }

    public void setFID_BROWINDEX(String FID_BROWINDEX) {
        this.FID_BROWINDEX = FID_BROWINDEX;
    }

    public String getFID_BZ() {
        return FID_BZ;
    }

    public void setFID_BZ(String FID_BZ) {
        this.FID_BZ = FID_BZ;
    }

    public String getFID_CDSL() {
        return FID_CDSL;
    }

    public void setFID_CDSL(String FID_CDSL) {
        this.FID_CDSL = FID_CDSL;
    }

    public String getFID_CJJE() {
        return FID_CJJE;
    }

    public void setFID_CJJE(String FID_CJJE) {
        this.FID_CJJE = FID_CJJE;
    }

    public String getFID_CJJG() {
        return FID_CJJG;
    }

    public void setFID_CJJG(String FID_CJJG) {
        this.FID_CJJG = FID_CJJG;
    }

    public String getFID_CJSJ() {
        return FID_CJSJ;
    }

    public void setFID_CJSJ(String FID_CJSJ) {
        this.FID_CJSJ = FID_CJSJ;
    }

    public String getFID_CJSL() {
        return FID_CJSL;
    }

    public void setFID_CJSL(String FID_CJSL) {
        this.FID_CJSL = FID_CJSL;
    }

    public String getFID_CPMC() {
        return FID_CPMC;
    }

    public void setFID_CPMC(String FID_CPMC) {
        this.FID_CPMC = FID_CPMC;
    }

    public String getFID_CXBZ() {
        return FID_CXBZ;
    }

    public void setFID_CXBZ(String FID_CXBZ) {
        this.FID_CXBZ = FID_CXBZ;
    }

    public String getFID_CXWTH() {
        return FID_CXWTH;
    }

    public void setFID_CXWTH(String FID_CXWTH) {
        this.FID_CXWTH = FID_CXWTH;
    }

    public String getFID_DJZJ() {
        return FID_DJZJ;
    }

    public void setFID_DJZJ(String FID_DJZJ) {
        this.FID_DJZJ = FID_DJZJ;
    }

    public String getFID_FSYYB() {
        return FID_FSYYB;
    }

    public void setFID_FSYYB(String FID_FSYYB) {
        this.FID_FSYYB = FID_FSYYB;
    }

    public String getFID_GFXZ() {
        return FID_GFXZ;
    }

    public void setFID_GFXZ(String FID_GFXZ) {
        this.FID_GFXZ = FID_GFXZ;
    }

    public String getFID_GQDJLSH() {
        return FID_GQDJLSH;
    }

    public void setFID_GQDJLSH(String FID_GQDJLSH) {
        this.FID_GQDJLSH = FID_GQDJLSH;
    }

    public String getFID_GQDM() {
        return FID_GQDM;
    }

    public void setFID_GQDM(String FID_GQDM) {
        this.FID_GQDM = FID_GQDM;
    }

    public String getFID_GQLB() {
        return FID_GQLB;
    }

    public void setFID_GQLB(String FID_GQLB) {
        this.FID_GQLB = FID_GQLB;
    }

    public String getFID_GQMC() {
        return FID_GQMC;
    }

    public void setFID_GQMC(String FID_GQMC) {
        this.FID_GQMC = FID_GQMC;
    }

    public String getFID_GQZH() {
        return FID_GQZH;
    }

    public void setFID_GQZH(String FID_GQZH) {
        this.FID_GQZH = FID_GQZH;
    }

    public String getFID_JGSM() {
        return FID_JGSM;
    }

    public void setFID_JGSM(String FID_JGSM) {
        this.FID_JGSM = FID_JGSM;
    }

    public String getFID_JSJG() {
        return FID_JSJG;
    }

    public void setFID_JSJG(String FID_JSJG) {
        this.FID_JSJG = FID_JSJG;
    }

    public String getFID_JSZH() {
        return FID_JSZH;
    }

    public void setFID_JSZH(String FID_JSZH) {
        this.FID_JSZH = FID_JSZH;
    }

    public String getFID_PLWTPCH() {
        return FID_PLWTPCH;
    }

    public void setFID_PLWTPCH(String FID_PLWTPCH) {
        this.FID_PLWTPCH = FID_PLWTPCH;
    }

    public String getFID_QSZJ() {
        return FID_QSZJ;
    }

    public void setFID_QSZJ(String FID_QSZJ) {
        this.FID_QSZJ = FID_QSZJ;
    }

    public String getFID_SBJG() {
        return FID_SBJG;
    }

    public void setFID_SBJG(String FID_SBJG) {
        this.FID_SBJG = FID_SBJG;
    }

    public String getFID_SBJLH() {
        return FID_SBJLH;
    }

    public void setFID_SBJLH(String FID_SBJLH) {
        this.FID_SBJLH = FID_SBJLH;
    }

    public String getFID_SBSJ() {
        return FID_SBSJ;
    }

    public void setFID_SBSJ(String FID_SBSJ) {
        this.FID_SBSJ = FID_SBSJ;
    }

    public String getFID_WTH() {
        return FID_WTH;
    }

    public void setFID_WTH(String FID_WTH) {
        this.FID_WTH = FID_WTH;
    }

    public String getFID_WTJE() {
        return FID_WTJE;
    }

    public void setFID_WTJE(String FID_WTJE) {
        this.FID_WTJE = FID_WTJE;
    }

    public String getFID_WTJG() {
        return FID_WTJG;
    }

    public void setFID_WTJG(String FID_WTJG) {
        this.FID_WTJG = FID_WTJG;
    }

    public String getFID_WTLB() {
        return FID_WTLB;
    }

    public void setFID_WTLB(String FID_WTLB) {
        this.FID_WTLB = FID_WTLB;
    }

    public String getFID_WTRQ() {
        return FID_WTRQ;
    }

    public void setFID_WTRQ(String FID_WTRQ) {
        this.FID_WTRQ = FID_WTRQ;
    }

    public String getFID_WTSJ() {
        return FID_WTSJ;
    }

    public void setFID_WTSJ(String FID_WTSJ) {
        this.FID_WTSJ = FID_WTSJ;
    }

    public String getFID_WTSL() {
        return FID_WTSL;
    }

    public void setFID_WTSL(String FID_WTSL) {
        this.FID_WTSL = FID_WTSL;
    }

    /**
     * The last accessor pair. Like the rest, it returns null until setFID_ZJDJLSH has been called.
     */
    public String getFID_ZJDJLSH() {
        return FID_ZJDJLSH;
    }

    public void setFID_ZJDJLSH(String FID_ZJDJLSH) {
        this.FID_ZJDJLSH = FID_ZJDJLSH;
    }
}
