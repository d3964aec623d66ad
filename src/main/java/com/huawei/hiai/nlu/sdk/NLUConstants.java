/*
 * Shared constants for the NLU SDK: service binding names, the request-type codes checked by the
 * API service, JSON keys used to read and rewrite segmentation and tagging results, limits on user
 * words, and the error codes put into results.
 */
package com.huawei.hiai.nlu.sdk;

/**
 * Declare some constants.
 */
public class NLUConstants {
    // Binding HIAI Engine service action.
    public static final String BIND_NLP_SERVICE_ACTION = "com.huawei.hiai.nlu.service.INLUService";

    // Binding Huawei NLP package.
    public static final String BIND_NLP_SERVICE_PACKAGE = "com.huawei.hiai";

    public static final long WAIT_TIME = 10000;

    /**
     * The request methods of NLUAPIService accept only this value; the cloud and mixed values
     * yield an INVALID_PARAM result.
     */
    public static int REQUEST_TYPE_LOCAL = 0;

    public static int REQUEST_TYPE_CLOUD = 1;

    public static int REQUEST_TYPE_CLOUD_LOCAL = 2;

    public static long TYPE_WORDS_LOW = 0L;

    public static long TYPE_WORDS_MIXED = 1L;

    public static long TYPE_WORDS_HIGHT = 9223372036854775807L; //Long.MAX_VALUE

    public static final String NLP_REQ_TYPE = "type";

    public static final String NLP_REQ_TEXT = "text";

    public static final String NLP_REQ_MODULE = "module";

    public static final String NLP_REQ_MODULETYPE = "type";

    public static final String NLP_REQ_CATEGORY = "category";

    public static final String NLP_REQ_MODULEPOLICY = "modulePolicy";

    public static final String NLP_REQ_ISSENDER = "isSender";

    public static final String NLP_REQ_TIMESTAMP = "timestamp";

    public static final String NLP_REQ_NUMBER = "number";

    public static final int HOT_WORDS_MAX_COUNT = 10000; // max count of user words

    /**
     * The "words" key holds a plain string array from segmentation, while "pos" holds objects
     * carrying "word" and "tag".
     */
    public static final String JSON_WORDS_LABEL = "words";

    public static final String JSON_POS_LABEL = "pos";

    public static final String JSON_WORD_LABEL = "word";

    public static final String JSON_TAG_LABEL = "tag";

    /**
     * A word of exactly 20 characters is kept; one of 21 is dropped, both when loading and when
     * inserting into the trie.
     */
    public static final int HOT_WORDS_MAX_LENGTH = 20; // max length of user word

    public interface ErrorCode {
        int SUCCESS_RESULT = 0;

        int SYSTEM_BUSY = 1;

        /**
         * Returned when requestJson is null or reqType is not the local value.
         */
        int INVALID_PARAM = 2;

        int SYSTEM_ERROR = 4;
    }
}
