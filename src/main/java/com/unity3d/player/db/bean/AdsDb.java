package com.unity3d.player.db.bean;

/** One promotion: the promoted app's package, its title, and whether it is a paid ("money") one. */
public class AdsDb {
    private String mPkgName;
    private String mTitle;
    private boolean mIsMoney;

    public String getMPkgName() {
        return mPkgName;
    }

    public void setMPkgName(String pkgName) {
        mPkgName = pkgName;
    }

    public String getMTitle() {
        return mTitle;
    }

    public void setMTitle(String title) {
        mTitle = title;
    }

    public boolean getMIsMoney() {
        return mIsMoney;
    }

    public void setMIsMoney(boolean isMoney) {
        mIsMoney = isMoney;
    }
}
