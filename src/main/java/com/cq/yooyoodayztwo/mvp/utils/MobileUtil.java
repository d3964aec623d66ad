/*
 * Checks for a mainland China mobile number with a precompiled regular expression.
 */
package com.cq.yooyoodayztwo.mvp.utils;

import java.util.regex.Pattern;

/**
 * 手机号校验
 */
public class MobileUtil {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 中国大陆手机号：1开头，第二位3-9，共11位数字
     */
    public static boolean isMobile(String number) {
        // Null returns false. "13800000000" matches, but "12800000000" (second digit 2) and
        // 10-digit strings do not.
        return number != null && MOBILE.matcher(number).matches();
    }
}
