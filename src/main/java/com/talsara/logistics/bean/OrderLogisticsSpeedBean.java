/*
 * Read-only tracking data: order details, three coordinate pairs and a list of progress entries.
 * The coordinates are text, so a map caller must parse each one, for example Double.parseDouble on
 * start_latitude, before building a point. A caller must also handle null when the server omits a
 * value.
 */
package com.talsara.logistics.bean;

import java.util.List;

/**
 * 运单物流追踪，GET v1/app/OrderLogisticsSpeed/{id}：起点、终点和司机当前位置的坐标（文本），
 * 运单信息和物流进度列表。
 */
public class OrderLogisticsSpeedBean {
    private String order_code;// 运单号
    private String start_city;// 出发城市
    private String end_city;// 到达城市
    private String create_time;// 下单时间
    private String start_latitude;// 起点纬度
    private String start_longitude;// 起点经度
    private String end_latitude;// 终点纬度
    private String end_longitude;// 终点经度
    private String drive_latitude;// 司机纬度
    private String drive_longitude;// 司机经度
    /**
     * Null if the server omits the list, so check it before iterating.
     */
    private List<LogisticsSpeedBean> logistics_speed;// 物流进度

    public String getOrder_code() {
        return order_code;
    }

    public String getStart_city() {
        return start_city;
    }

    public String getEnd_city() {
        return end_city;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getStart_latitude() {
        return start_latitude;
    }

    public String getStart_longitude() {
        return start_longitude;
    }

    public String getEnd_latitude() {
        return end_latitude;
    }

    public String getEnd_longitude() {
        return end_longitude;
    }

    public String getDrive_latitude() {
        return drive_latitude;
    }

    public String getDrive_longitude() {
        return drive_longitude;
    }

    public List<LogisticsSpeedBean> getLogistics_speed() {
        return logistics_speed;
    }
}
