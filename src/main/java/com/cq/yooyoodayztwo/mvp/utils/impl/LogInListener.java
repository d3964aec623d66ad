package com.cq.yooyoodayztwo.mvp.utils.impl;

/**
 * 第三方登录的监听；LoginUtil 只持有它
 */
public interface LogInListener {
}
