package com.cq.yooyoodayztwo.entitys;

import java.io.Serializable;

/**
 * 分路线路（LouBao 的对应类）
 */
public class FenLu implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
