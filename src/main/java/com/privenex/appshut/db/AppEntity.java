/*
 * Holds one row of the app tables: an integer id that mirrors the table's primary key, and a
 * package name that starts as an empty string rather than null when none is given.
 */
package com.privenex.appshut.db;

import com.privenex.taflib.helpers.LogHelper;

public class AppEntity implements Cloneable {
    public static String TAG = AppEntity.class.getSimpleName();


    private int mId;
    private String mPackage;

    public AppEntity () {
        init ();
    }

    public AppEntity (String strPackage) {
        init ();
        mPackage = strPackage;
    }

    private void init () {
        mPackage = "";
    }



    public void setId(int mId) {
        this.mId = mId;
    }

    public int getId() {
        return mId;
    }


    public void setPackage(String mPackage) {
        this.mPackage = mPackage;
    }

    public String getPackage() {
        return mPackage;
    }


    /**
     * Copies id and package field by field. If super.clone throws, the error is logged and this
     * same instance is returned.
     */
    @Override
    public AppEntity clone(){
        AppEntity clone = this;
        try {
            clone = (AppEntity) super.clone();
        }catch (Exception e){
            LogHelper.logx (e);
        }
        return clone;
    }
}
