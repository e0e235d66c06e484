/*
 * Public mutable fields with no constructor; unset strings stay null and type stays 0.
 */
package com.talsara.logistics.bean.eventbus;

public class EBSearchFindGoods {
    public String start_city;
    public String end_city;
    public String weight;
    public int type;//类型
    public String volume;

}
