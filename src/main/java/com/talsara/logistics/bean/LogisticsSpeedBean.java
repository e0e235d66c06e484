/*
 * One progress entry, a time string and a text line, both read-only and filled by Gson.
 */
package com.talsara.logistics.bean;

/**
 * 物流进度的一条记录，见 OrderLogisticsSpeedBean.logistics_speed。
 */
public class LogisticsSpeedBean {
    private String create_time;// 时间
    private String content;// 内容

    public String getCreate_time() {
        return create_time;
    }

    public String getContent() {
        return content;
    }
}
