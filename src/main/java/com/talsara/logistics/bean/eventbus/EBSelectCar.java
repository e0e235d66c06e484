/*
 * Wraps one VechicleBean reference through a getter and setter; it starts null, and the setter
 * stores the caller's object itself.
 */
package com.talsara.logistics.bean.eventbus;

import com.talsara.logistics.bean.VechicleBean;

public class EBSelectCar {
    private VechicleBean vechicleBean;

    public VechicleBean getVechicleBean() {
        return vechicleBean;
    }

    public void setVechicleBean(VechicleBean vechicleBean) {
        this.vechicleBean = vechicleBean;
    }

}
