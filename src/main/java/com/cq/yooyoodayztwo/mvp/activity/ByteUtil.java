package com.cq.yooyoodayztwo.mvp.activity;

import java.nio.charset.StandardCharsets;

/**
 * 字符串转字节
 */
public class ByteUtil {
    public static byte[] getBytesByString(String data) {
        return data == null ? new byte[0] : data.getBytes(StandardCharsets.UTF_8);
    }
}
