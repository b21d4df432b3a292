/*
 * Holds six text values for one key set, each behind a plain getter and setter with no checks or
 * derived values. No field has an initializer, so a key missing from the data reads back as null,
 * and callers test for null before use.
 */
package com.garrilix.common.bean;

/**
 * Baidu/Tencent location keys decoded from the config; the keys are the server's, kept verbatim.
 */
public class AppTencentBaiduBean {
    /**
     * The field names are the keys read, so renaming any of these fields stops its value from
     * being filled, even though the accessors keep working.
     */
    private String baidu_qweasdzxcrfv;
    private String tencent_poiulkjhmnb;
    private String tyuighjkbnm;
    private String poiuytrewqasdf;
    private String lkjhgfdsasdf;
    private String mnbvzxcasd;

    public String getBaidu_qweasdzxcrfv() {
        return baidu_qweasdzxcrfv;
    }

    public void setBaidu_qweasdzxcrfv(String baidu_qweasdzxcrfv) {
        this.baidu_qweasdzxcrfv = baidu_qweasdzxcrfv;
    }

    public String getTencent_poiulkjhmnb() {
        return tencent_poiulkjhmnb;
    }

    public void setTencent_poiulkjhmnb(String tencent_poiulkjhmnb) {
        this.tencent_poiulkjhmnb = tencent_poiulkjhmnb;
    }

    public String getTyuighjkbnm() {
        return tyuighjkbnm;
    }

    public void setTyuighjkbnm(String tyuighjkbnm) {
        this.tyuighjkbnm = tyuighjkbnm;
    }

    public String getPoiuytrewqasdf() {
        return poiuytrewqasdf;
    }

    public void setPoiuytrewqasdf(String poiuytrewqasdf) {
        this.poiuytrewqasdf = poiuytrewqasdf;
    }

    public String getLkjhgfdsasdf() {
        return lkjhgfdsasdf;
    }

    public void setLkjhgfdsasdf(String lkjhgfdsasdf) {
        this.lkjhgfdsasdf = lkjhgfdsasdf;
    }

    public String getMnbvzxcasd() {
        return mnbvzxcasd;
    }

    public void setMnbvzxcasd(String mnbvzxcasd) {
        this.mnbvzxcasd = mnbvzxcasd;
    }
}
