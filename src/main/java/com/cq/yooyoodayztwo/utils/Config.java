/*
 * Holds static settings shared across the app: domain names and ids, the cloud service name, SMS
 * template and lock codes, and LAN/cloud flags. The non-final fields are mutable statics, so any
 * assignment changes what every later reader sees.
 */
package com.cq.yooyoodayztwo.utils;

public class Config {
    public static final long SUBDOMAINID = 6878;
    public static final long SUBDOMAINID_SX = Config.SUBDOMAINID;    //测试域下的子域
    public static int SMSTemplate = 1;  //手机号验证模板

    public static String SUBDOMAIN = "";  //当前选择域下

    public static String SERVICENAME = "HandleService";  //云端服务 --- handle

    public static String MajorDomain = "MAJOR_DOMAIN_PLACEHOLDER";  //主域名
    public static int MajorDomainId = 6868;  //主域ID

    public static int LOCKED = 1002;
    public static int LOCK_CANCEL = 1003;

    public static int isLAN = 0;   //局域网

    public static int AC_LAN_PRIORITY = 4;  //云 + 局域网

}
