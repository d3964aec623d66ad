package com.huawei.hiai.nlu.model;

import com.huawei.hiai.nlu.sdk.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ResponseResult class.
 */
public class ResponseResult {
    private String jsonRes;

    private int code;

    private String message;

    public ResponseResult() {
    }

    /**
     * Constructor
     *
     * @param code    response code
     * @param message response message
     */
    public ResponseResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getJsonRes() {
        return jsonRes;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Gets the result corresponding to jsonResult
     *
     * @param jsonResult jsonResult
     * @return parsed result
     */
    public static ResponseResult parserResult(String jsonResult) {
        ResponseResult result = new ResponseResult();
        if (jsonResult != null) {
            try {
                // jsonRes is set before parsing, so it is kept even when parsing fails; a parse
                // failure sets code 4, as for a null response.
                result.jsonRes = jsonResult;
                JSONObject object = new JSONObject(result.jsonRes);
                result.code = object.getInt("code");
                result.message = object.getString("message");
                // A nonzero code is only logged; the result is returned as is.
                if (result.getCode() != 0) {
                    LogUtil.e("ResponseResult", "get ResponseResult fail. errorCode=" + result.getCode());
                    LogUtil.e("ResponseResult", "get ResponseResult fail. message=" + result.getMessage());
                }
            } catch (JSONException e) {
                LogUtil.e("ResponseResult", "ResponseResult parserResult.");
                result.code = 4;
            }
        } else {
            result.code = 4;
        }
        return result;
    }
}
