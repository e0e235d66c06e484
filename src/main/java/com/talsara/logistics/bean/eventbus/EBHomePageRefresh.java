/*
 * Immutable event: the class token is set once in the constructor and has only a getter.
 */
package com.talsara.logistics.bean.eventbus;

/**
 * 找货页刷新事件。aClass 是要刷新的页面类，订阅者只在与自己的类相同时刷新。
 */
public class EBHomePageRefresh {
    private Class<?> aClass;

    public EBHomePageRefresh(Class<?> aClass) {
        this.aClass = aClass;
    }

    public Class<?> getaClass() {
        return aClass;
    }
}
