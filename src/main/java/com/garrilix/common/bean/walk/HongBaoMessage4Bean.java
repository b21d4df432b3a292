/*
 * Extends HongBaoBean with a loaded flag, false by default, and an ad id that starts as an empty
 * string, not null.
 */
package com.garrilix.common.bean.walk;

public class HongBaoMessage4Bean extends HongBaoBean{

    private boolean loadedAD;

    private String adId = "";

    public String getAdId() {
        return adId;
    }

    public boolean isLoadedAD() {
        return loadedAD;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setLoadedAD(boolean loadedAD) {
        this.loadedAD = loadedAD;
    }
}
