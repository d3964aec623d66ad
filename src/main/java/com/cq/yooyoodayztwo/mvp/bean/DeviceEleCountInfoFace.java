/*
 * Shared by the day, month and year beans: ordered values plus their total.
 */
package com.cq.yooyoodayztwo.mvp.bean;

import java.util.List;

/**
 * 接口
 */
public interface DeviceEleCountInfoFace {
   long getTotalElestric();
    List<Long> getTimes();

}
