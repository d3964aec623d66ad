// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh): the header text the app sets.
package com.scwang.smartrefresh.layout.header;

public class ClassicsHeader {
    public static String REFRESH_HEADER_FAILED = "刷新失败";
}
