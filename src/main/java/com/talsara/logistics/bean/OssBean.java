/*
 * Holds a single URL string with a plain getter and setter.
 */
package com.talsara.logistics.bean;

public class OssBean {
    String oss_url;

    public String getOss_url() {
        return oss_url;
    }

    public void setOss_url(String oss_url) {
        this.oss_url = oss_url;
    }
}
