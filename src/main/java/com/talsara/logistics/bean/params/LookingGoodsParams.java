package com.talsara.logistics.bean.params;

/**
 * 找货列表的查询条件，公开字段直接赋值。OrderModel 用 GsonUtil.Object2Map 拍平成查询参数，
 * null 字段不发送；两个 int 经过 JSON 往返后以 "1.0" 这样的文本发送。
 */
public class LookingGoodsParams {
    public int page_index;// 页码
    public int page_size;// 每页数量
    public String type;// 类型
    public String longitude;// 经度
    public String latitude;// 纬度
    public String start_city;// 出发城市
    public String end_city;// 到达城市
    public String weight;// 重量
    public String volume;// 体积
}
