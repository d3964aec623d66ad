/*
 * Translates numeric error codes from the cloud SDK and server into Chinese messages for display.
 * GetErrorMsg sorts codes by range: 19xx for client connection and login failures, 30xx for
 * request and service errors, 35xx for accounts and tokens, 36xx for groups and members, 38xx for
 * devices and share codes, and 40xx for push. It also handles 6012 for an error reply from a
 * device. Any code not listed returns a generic prompt to retry.
 */
package com.cq.yooyoodayztwo.mvp.utils;

public class UtileEorr {
    /**
     * Never returns null or an empty string, because the default branch covers every unlisted
     * code, so callers can show the result directly.
     */
    public static String GetErrorMsg(int Eorrid) {
        String msg = "";
        switch (Eorrid) {
            // The only 6xxx code: the device answered a control command with an error.
            case 6012: msg = "错误结果(如设备对控制指令回复了Error)"; break;

            // Client-side codes; 1993 here means login timeout, while Util.getErrorMessage shows
            // the same number as a binding timeout.
            case 1984: msg = "CRC校验错误"; break;
            case 1985: msg = "需要先调用connect接口"; break;
            case 1986: msg = "手机没有WiFi连接"; break;
            case 1987: msg = "手机无法连接外网"; break;
            case 1988: msg = "局域网无法搜索到错误"; break;
            case 1989: msg = "解密出错"; break;
            case 1990: msg = "无法匹配设备"; break;
            case 1991: msg = "无效的参数"; break;
            case 1992: msg = "需要先调用登录接口"; break;
            case 1993: msg = "登录超时"; break;
            case 1998: msg = "网络错误"; break;
            case 1999: msg = "服务器内部错误"; break;

            // Request-level failures reported by the server, ranging from bad headers and
            // signatures to timeouts and interfaces that are not implemented.
            case 3000: msg = "系统内部错误"; break;
            case 3001: msg = "请求HEADER错误"; break;
            case 3002: msg = "请求参数不合法"; break;
            case 3003: msg = "不支持的请求"; break;
            case 3004: msg = "不允许的请求"; break;
            case 3005: msg = "请求没有权限"; break;
            case 3006: msg = "请求URI错误"; break;
            case 3007: msg = "请求主域不存在"; break;
            case 3008: msg = "请求子域不存在"; break;
            case 3009: msg = "请求服务不存在"; break;
            case 3010: msg = "请求方法不存在"; break;
            case 3011: msg = "服务暂不可用"; break;
            case 3012: msg = "请求超时"; break;
            case 3013: msg = "网络异常"; break;
            case 3014: msg = "签名已失效"; break;
            case 3015: msg = "签名错误"; break;
            case 3016: msg = "接口没有实现"; break;
            case 3017: msg = "http error"; break;
            case 3018: msg = "服务错误"; break;

            // Account and token errors; 3514 to 3516 concern refresh and access tokens, and 3516
            // asks the user to log in again.
            case 3501: msg = "帐号不存在"; break;
            case 3502: msg = "帐号已存在"; break;
            case 3503: msg = "帐号不合法"; break;
            case 3504: msg = "密码错误"; break;
            case 3505: msg = "验证码错误"; break;
            case 3506: msg = "验证码已失效"; break;
            case 3507: msg = "邮箱不合法"; break;
            case 3508: msg = "手机不合法"; break;
            case 3509: msg = "帐号状态异常"; break;
            case 3510: msg = "账号已经绑定"; break;
            case 3511: msg = "安全认证失败"; break;
            case 3512: msg = "帐号扩展信息错误"; break;
            case 3514: msg = "refresh token错误"; break;
            case 3515: msg = "access token已经过期"; break;
            case 3516: msg = "refresh token已经过期，需要用户重新登录"; break;

            case 3517: msg = "用户自定义扩展字段已经存在"; break;
            case 3518: msg = "用户自定义扩展字段不存在"; break;
            case 3519: msg = "账号配额使用超出限制"; break;
            case 3520: msg = "不允许使用保留字段"; break;

            // Group and member errors, split into not found, already present and abnormal state
            // for each.
            case 3601: msg = "分组不存在"; break;
            case 3602: msg = "分组已存在"; break;
            case 3603: msg = "分组状态异常"; break;
            case 3604: msg = "成员不存在"; break;
            case 3605: msg = "成员已存在"; break;
            case 3606: msg = "成员状态异常"; break;

            // Device errors; 3815 to 3818 match the share-code texts in Util.getErrorMessage, but
            // 3811 and 3822 are worded differently there.
            case 3801: msg = "设备消息码非法"; break;
            case 3802: msg = "设备不存在"; break;
            case 3803: msg = "设备已存在"; break;
            case 3804: msg = "消息不合法"; break;
            case 3805: msg = "绑定码已失效"; break;
            case 3806: msg = "绑定码错误"; break;
            case 3807: msg = "设备不在线"; break;
            case 3808: msg = "主设备不存在"; break;
            case 3809: msg = "设备为主机"; break;
            case 3810: msg = "消息为备机"; break;
            case 3811: msg = "设备已绑定"; break;
            case 3812: msg = "设备未绑定"; break;
            case 3813: msg = "设备状态异常"; break;
            case 3814: msg = "设备响应超时"; break;
            case 3815: msg = "分享码不存在"; break;
            case 3816: msg = "分享码不合法"; break;
            case 3817: msg = "分享码已过期"; break;
            case 3818: msg = "绑定设备超时"; break;
            case 3819: msg = "不存在的管理员"; break;
            case 3820: msg = "网关不匹配"; break;
            case 3821: msg = "管理员不匹配"; break;
            case 3822: msg = "设备未激活"; break;
            case 3823: msg = "设备忙"; break;

            // Push errors, covering empty titles or content, missing target devices, whitelist and
            // signature problems, and push-platform configuration.
            case 4001: msg = "推送标题为空"; break;
            case 4002: msg = "推送内容为空"; break;
            case 4003: msg = "iOS推送错误，没有有效的iOS设备"; break;
            case 4004: msg = "安卓推送错误，没有有效的安卓设备"; break;
            case 4005: msg = "没有设定白名单"; break;
            case 4006: msg = "签名错误，请核对 ak/sk"; break;
            case 4007: msg = "推送信息错误，请检查平台的推送信息"; break;
            case 4008: msg = "请求友盟服务失败"; break;
            case 4009: msg = "AppKey不存在，请检查友盟配置"; break;
            case 4010: msg = "生产证书不存在，请在友盟平台上传证书"; break;
            case 4011: msg = "开发证书不存在，请在友盟平台上传证书"; break;
            case 4012: msg = "用户列表为空或是用户不存在"; break;
            // Fallback for every unlisted code, including unused numbers inside the ranges such as
            // 3513 or 3824.
            default: msg = "请重新操作"; break;
        }
        return msg;
    }

    public static String ErrorMsgAcSDK(int Eorrid) {
        return null;
    }

    public static String ErrorMsgBradaLin(int Eorrid) {
        return null;
    }

    public static String ErrorMsgAccountManage(int Eorrid) {
        return null;
    }

    public static String ErrorMsgDevice(int Eorrid) {
        return null;
    }

    public static String ErrorMsgStorage(int Eorrid) {
        return null;
    }

    public static String ErrorMsgPush(int Eorrid) {
        return null;
    }

    public static String ErrorMsgFeedbasck(int Eorrid) {
        return null;
    }
}
