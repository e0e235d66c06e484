/*
 * One page of a list result; total counts items across all pages, so it can exceed the size of
 * data.
 */
package com.talsara.logistics.processor.http.response;

import java.util.List;

/**
 * 分页列表：当前页的数据与总条数
 */
public class BaseListResponse<T> {
    private List<T> data;
    private int total;

    public List<T> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
