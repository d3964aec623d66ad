package com.huawei.hiai.nlu.sdk;

import android.content.Context;

import com.huawei.hiai.nlu.model.ResponseResult;
import com.huawei.hiai.nlu.model.WordBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *The API service of NLU SDK.
 */
public class NLUAPIService {
    private static final String TAG = NLUAPIService.class.getSimpleName();

    /**
     * Eagerly created singleton; getInstance always returns this same object.
     */
    private static NLUAPIService mAPIService = new NLUAPIService();

    /**
     * Static, so one user dictionary is shared by every caller in the process and applies to all
     * the WithUserWord methods.
     */
    private static UserExtendWord userExtendWord = new UserExtendWord();

    /**
     * To get the instance
     *
     * @return instance The shared instance of NLUAPIService
     */
    public static final NLUAPIService getInstance() {
        return mAPIService;
    }

    /**
     * Init the NLUAPI service.
     *
     * @param context The context of the requester.
     * @param listener The listener callback to application.
     * @param isLoadModel Whether the model is loaded when binding.
     */
    public void init(Context context, OnResultListener<Integer> listener, boolean isLoadModel) {
        // The model-loading choice is passed through unchanged to the local service binding.
        NLUAPILocalService.getInstance().bindService(context, listener, isLoadModel);
    }

    /**
     * It is a segment function.
     *
     * @param requestJson "text":content
     * @param reqType 0:local, 1:cloud, 2:cloud and local
     * @return A result of the get which maybe is a ResponseResult object
     */
    public ResponseResult getWordSegment(String requestJson, int reqType) {
        // The synchronous form is the asynchronous one with a null listener, so both follow the
        // same checks.
        return getWordSegment(requestJson, reqType, null);
    }

    /**
     * It is a segment function with Asyn.
     *
     * @param requestJson "text":content
     * @param reqType 0:local, 1:cloud, 2:cloud and local
     * @param listener The listener callback to application.
     * @return A result of the get which maybe is a ResponseResult object
     */
    public ResponseResult getWordSegment(String requestJson, int reqType, OnResultListener<ResponseResult> listener) {
        // Only null is rejected here; empty or malformed JSON is passed on to the local service.
        if (requestJson != null) {
            // Only the local type is served; the cloud and cloud-and-local types get INVALID_PARAM
            // without reaching the service.
            if (reqType == NLUConstants.REQUEST_TYPE_LOCAL) {
                String resultJson = NLUAPILocalService.getInstance().getWordSegment(requestJson, listener);
                // The local service returns a raw JSON string, which is wrapped into a
                // ResponseResult here.
                ResponseResult result = ResponseResult.parserResult(resultJson);
                return result;
            } else {
                LogUtil.w(TAG, "Now only supprot local invoke type!");
                return new ResponseResult(NLUConstants.ErrorCode.INVALID_PARAM, "reqType invalid");
            }
        }
        // The null check comes first, so a null request with a cloud type reports "requestJson
        // invalid", not the type error.
        return new ResponseResult(NLUConstants.ErrorCode.INVALID_PARAM, "requestJson invalid");
    }

    /**
     * It is a word pos function which base the segment.
     *
     * @param requestJson "text":content
     * @param reqType 0:local, 1:cloud, 2:cloud and local
     * @return A result of the get which maybe is a ResponseResult object
     */
    public ResponseResult getWordPos(String requestJson, int reqType) {
        return getWordPos(requestJson, reqType, null);
    }

    /**
     * It is a word pos function which base the segment with Asyn.
     *
     * @param requestJson "text":content
     * @param reqType 0:local, 1:cloud, 2:cloud and local
     * @param listener The listener callback to application.
     * @return A result of the get which maybe is a ResponseResult object
     */
    public ResponseResult getWordPos(String requestJson, int reqType, OnResultListener<ResponseResult> listener) {
        // Same checks and order as getWordSegment: null request first, then local type only.
        if (requestJson != null) {
            if (reqType == NLUConstants.REQUEST_TYPE_LOCAL) {
                String resultJson = NLUAPILocalService.getInstance().getWordPos(requestJson, listener);
                ResponseResult result = ResponseResult.parserResult(resultJson);
                return result;
            } else {
                LogUtil.w(TAG, "Now only supprot local invoke type!");
                return new ResponseResult(NLUConstants.ErrorCode.INVALID_PARAM, "reqType invalid");
            }
        }
        return new ResponseResult(NLUConstants.ErrorCode.INVALID_PARAM, "requestJson invalid");
    }

    /**
     * It is a word entity function which base the segment and pos.
     *
     * @param requestJson "text":content
     * @param reqType 0:local, 1:cloud, 2:cloud and local
     * @return A result of the get which maybe is a ResponseResult object
     */
    public ResponseResult getEntity(String requestJson, int reqType) {
        return getEntity(requestJson, reqType, null);
    }

    /**
     * It is a word entity function which base the segment and pos with Asyn.
     *
     * @param requestJson "text":content
     * @param reqType 0:local, 1:cloud, 2:cloud and local
     * @param listener The listener callback to application.
     * @return A result of the get which maybe is a ResponseResult object
     */
    public ResponseResult getEntity(String requestJson, int reqType, OnResultListener<ResponseResult> listener) {
        // Same checks and order as getWordSegment: null request first, then local type only.
        if (requestJson != null) {
            if (reqType == NLUConstants.REQUEST_TYPE_LOCAL) {
                String resultJson = NLUAPILocalService.getInstance().getEntity(requestJson, listener);
                ResponseResult result = ResponseResult.parserResult(resultJson);
                return result;
            } else {
                LogUtil.w(TAG, "Now only supprot local invoke type!");
                return new ResponseResult(NLUConstants.ErrorCode.INVALID_PARAM, "reqType invalid");
            }
        }
        return new ResponseResult(NLUConstants.ErrorCode.INVALID_PARAM, "requestJson invalid");
    }

    /**
     * It is a get chat intention function which base the text explicit.
     *
     * @param requestJson "text":content
     * @param reqType 0:local, 1:cloud, 2:cloud and local
     * @return A result of the get which maybe is a ResponseResult object
     */
    public ResponseResult getChatIntention(String requestJson, int reqType) {
        return getChatIntention(requestJson, reqType, null);
    }

    /**
     * It is a get chat intention function which base the text explicit with Asyn.
     *
     * @param requestJson "text":content
     * @param reqType 0:local, 1:cloud, 2:cloud and local
     * @param listener The listener callback to application.
     * @return A result of the get which maybe is a ResponseResult object
     */
    public ResponseResult getChatIntention(String requestJson, int reqType, OnResultListener<ResponseResult> listener) {
        // Same checks and order as getWordSegment: null request first, then local type only.
        if (requestJson != null) {
            if (reqType == NLUConstants.REQUEST_TYPE_LOCAL) {
                String resultJson = NLUAPILocalService.getInstance().getChatIntention(requestJson, listener);
                ResponseResult result = ResponseResult.parserResult(resultJson);
                return result;
            } else {
                LogUtil.w(TAG, "Now only supprot local invoke type!");
                return new ResponseResult(NLUConstants.ErrorCode.INVALID_PARAM, "reqType invalid");
            }
        }
        return new ResponseResult(NLUConstants.ErrorCode.INVALID_PARAM, "requestJson invalid");
    }

    /**
     * It is a get assistant intention function which base the text explicit.
     *
     * @param requestJson "text":content
     * @param reqType 0:local, 1:cloud, 2:cloud and local
     * @return A result of the get which maybe is a ResponseResult object
     */
    public ResponseResult getAssistantIntention(String requestJson, int reqType) {
        return getAssistantIntention(requestJson, reqType, null);
    }

    /**
     * It is a get assistant intention function which base the text explicit with Asyn.
     *
     * @param requestJson "text":content
     * @param reqType 0:local, 1:cloud, 2:cloud and local
     * @param listener The listener callback to application.
     * @return A result of the get which maybe is a ResponseResult object
     */
    public ResponseResult getAssistantIntention(String requestJson, int reqType,
        OnResultListener<ResponseResult> listener) {
        // Same checks and order as getWordSegment: null request first, then local type only.
        if (requestJson != null) {
            if (reqType == NLUConstants.REQUEST_TYPE_LOCAL) {
                String resultJson = NLUAPILocalService.getInstance().getAssistantIntention(requestJson, listener);
                ResponseResult result = ResponseResult.parserResult(resultJson);
                return result;
            } else {
                LogUtil.w(TAG, "Now only supprot local invoke type!");
                return new ResponseResult(NLUConstants.ErrorCode.INVALID_PARAM, "reqType invalid");
            }
        }
        return new ResponseResult(NLUConstants.ErrorCode.INVALID_PARAM, "requestJson invalid");
    }

    /**
     * It is a get chat nlp result which base the text explicit.
     *
     * @param requestJson "text":content
     * @param reqType 0:local, 1:cloud, 2:cloud and local
     * @return A result of the get which maybe is a ResponseResult object
     */
    public ResponseResult getChatNlpResult(String requestJson, int reqType) {
        return getChatNlpResult(requestJson, reqType, null);
    }

    /**
     * It is a get chat nlp result function which base the text explicit with Asyn.
     *
     * @param requestJson "text":content
     * @param reqType 0:local, 1:cloud, 2:cloud and local
     * @param listener The listener callback to application.
     * @return A result of the get which maybe is a ResponseResult object
     */
    public ResponseResult getChatNlpResult(String requestJson, int reqType,
        OnResultListener<ResponseResult> listener) {
        // Same checks and order as getWordSegment: null request first, then local type only.
        if (requestJson != null) {
            if (reqType == NLUConstants.REQUEST_TYPE_LOCAL) {
                String resultJson = NLUAPILocalService.getInstance().getChatNlpResult(requestJson, listener);
                ResponseResult result = ResponseResult.parserResult(resultJson);
                return result;
            } else {
                LogUtil.w(TAG, "Now only supprot local invoke type!");
                return new ResponseResult(NLUConstants.ErrorCode.INVALID_PARAM, "reqType invalid");
            }
        }
        return new ResponseResult(NLUConstants.ErrorCode.INVALID_PARAM, "requestJson invalid");
    }

    /**
     * It is a get app nlp result which base the text explicit.
     *
     * @param requestJson "text":content
     * @param reqType 0:local, 1:cloud, 2:cloud and local
     * @return A result of the get which maybe is a ResponseResult object
     */
    public ResponseResult getAppNlpResult(String requestJson, int reqType) {
        return getAppNlpResult(requestJson, reqType, null);
    }

    /**
     * It is a get app nlp result function which base the text explicit with Asyn.
     *
     * @param requestJson "text":content
     * @param reqType 0:local, 1:cloud, 2:cloud and local
     * @param listener The listener callback to application.
     * @return A result of the get which maybe is a ResponseResult object
     */
    public ResponseResult getAppNlpResult(String requestJson, int reqType, OnResultListener<ResponseResult> listener) {
        // Same checks and order as getWordSegment: null request first, then local type only.
        if (requestJson != null) {
            if (reqType == NLUConstants.REQUEST_TYPE_LOCAL) {
                String resultJson = NLUAPILocalService.getInstance().getAppNlpResult(requestJson, listener);
                ResponseResult result = ResponseResult.parserResult(resultJson);
                return result;
            } else {
                LogUtil.w(TAG, "Now only supprot local invoke type!");
                return new ResponseResult(NLUConstants.ErrorCode.INVALID_PARAM, "reqType invalid");
            }
        }
        return new ResponseResult(NLUConstants.ErrorCode.INVALID_PARAM, "requestJson invalid");
    }

    /**
     * It can get keywords from query.
     *
     * @param requestJson "text":content
     * @param reqType 0:local, 1:cloud, 2:cloud and local
     * @return A result of the get which maybe is a ResponseResult object
     */
    public ResponseResult getKeywords(String requestJson, int reqType) {
        return getKeywords(requestJson, reqType, null);
    }

    /**
     * It can get keywords from query with Asyn.
     *
     * @param requestJson "text":content
     * @param reqType 0:local, 1:cloud, 2:cloud and local
     * @param listener The listener callback to application.
     * @return A result of the get which maybe is a ResponseResult object
     */
    public ResponseResult getKeywords(String requestJson, int reqType, OnResultListener<ResponseResult> listener) {
        // Same checks and order as getWordSegment: null request first, then local type only.
        if (requestJson != null) {
            if (reqType == NLUConstants.REQUEST_TYPE_LOCAL) {
                String resultJson = NLUAPILocalService.getInstance().getKeywords(requestJson, listener);
                ResponseResult result = ResponseResult.parserResult(resultJson);
                return result;
            } else {
                LogUtil.w(TAG, "Now only supprot local invoke type!");
                return new ResponseResult(NLUConstants.ErrorCode.INVALID_PARAM, "reqType invalid");
            }
        }
        return new ResponseResult(NLUConstants.ErrorCode.INVALID_PARAM, "requestJson invalid");
    }

    /**
     * It is a classifer for text explicit.
     *
     * @param requestJson "text":content
     * @param reqType 0:local, 1:cloud, 2:cloud and local
     * @return A result of the get which maybe is a ResponseResult object
     */
    public ResponseResult getCategory(String requestJson, int reqType) {
        return getCategory(requestJson, reqType, null);
    }

    /**
     * It is a classifer for text explicit with Asyn.
     *
     * @param requestJson "text":content
     * @param reqType 0:local, 1:cloud, 2:cloud and local
     * @param listener The listener callback to application.
     * @return A result of the get which maybe is a ResponseResult object
     */
    public ResponseResult getCategory(String requestJson, int reqType, OnResultListener<ResponseResult> listener) {
        // Same checks and order as getWordSegment: null request first, then local type only.
        if (requestJson != null) {
            if (reqType == NLUConstants.REQUEST_TYPE_LOCAL) {
                String resultJson = NLUAPILocalService.getInstance().getCategory(requestJson, listener);
                ResponseResult result = ResponseResult.parserResult(resultJson);
                return result;
            } else {
                LogUtil.w(TAG, "Now only supprot local invoke type!");
                return new ResponseResult(NLUConstants.ErrorCode.INVALID_PARAM, "reqType invalid");
            }
        }
        return new ResponseResult(NLUConstants.ErrorCode.INVALID_PARAM, "requestJson invalid");
    }

    /**
     * Called when the NLP will be killed
     */
    public void onDestroy() {
        NLUAPILocalService.getInstance().unBindService();
    }

    /**
     * It is a segment function.
     *
     * @param requestJson "text":content
     * @param reqType 0:local, 1:cloud, 2:cloud and local
     * @return A result of the get which maybe is a ResponseResult object
     */
    public ResponseResult getWordSegmentWithUserWord(String requestJson, int reqType) {
        // User words are merged only after segmentation, so an error result from getWordSegment
        // comes back unchanged.
        ResponseResult respResult = getWordSegment(requestJson, reqType);
        return handleWordSegmentWithUserWord(respResult);

    }

    /**
     * It is a segment function with Asyn.
     *
     * @param requestJson "text":content
     * @param reqType 0:local, 1:cloud, 2:cloud and local
     * @param listener The listener callback to application.
     * @return A result of the get which maybe is a ResponseResult object
     */
    public ResponseResult getWordSegmentWithUserWord(String requestJson, int reqType,
        final OnResultListener<ResponseResult> listener) {
        // The wrapper merges user words before the caller's listener sees the result; the directly
        // returned value is not merged.
        ResponseResult responseResult = getWordSegment(requestJson, reqType, new OnResultListener<ResponseResult>() {
            @Override
            public void onResult(ResponseResult result) {
                // The caller's listener is called without a null check, so it must be non-null
                // whenever this callback runs.
                listener.onResult(handleWordSegmentWithUserWord(result));
            }
        });
        return responseResult;
    }

    /**
     * Merges user dictionary words into a "words" result. The input object is returned as is when
     * no dictionary is loaded, when the code is not 0, when nothing matches, or when the JSON
     * cannot be read.
     */
    private ResponseResult handleWordSegmentWithUserWord(ResponseResult respResult) {
        // Code 0 is ErrorCode.SUCCESS_RESULT; error results are never rewritten.
        if (userExtendWord.isLoadExtendWord() && respResult != null && respResult.getCode() == 0) {
            String result = respResult.getJsonRes();
            try {
                JSONObject jsonResult = new JSONObject(result);
                if (jsonResult.has(NLUConstants.JSON_WORDS_LABEL)) {
                    List<WordBean> oriWordList = new ArrayList<>();
                    // read original words
                    JSONArray words = jsonResult.getJSONArray(NLUConstants.JSON_WORDS_LABEL);
                    // Words are joined with no separator, so a user word can match across a word
                    // boundary. For example, ["New", "York"] gives "NewYork", which matches a user
                    // word "NewYork".
                    StringBuilder oriTextSb = new StringBuilder();
                    int wordsLength = words.length();
                    for (int i = 0; i < wordsLength; i++) {
                        String word = words.getString(i);
                        WordBean wordbean = new WordBean();
                        wordbean.setWord(word);
                        oriTextSb.append(word);
                        oriWordList.add(wordbean);
                    }

                    // One entry per distinct user word found in the text, carrying its dictionary
                    // tag.
                    List<WordBean> entityWordList = new ArrayList<>();
                    // scan dict
                    Map<String, String> dicMap = userExtendWord.scanExtendDict(oriTextSb.toString());
                    // scanExtendDict returns null for empty text or when nothing is loaded, and an
                    // empty map when nothing matches.
                    if (dicMap != null && !dicMap.isEmpty()) {
                        for (Map.Entry<String, String> dicEntry : dicMap.entrySet()) {
                            WordBean wordBean = new WordBean(dicEntry.getKey(), dicEntry.getValue());
                            entityWordList.add(wordBean);
                        }
                    }

                    if (!entityWordList.isEmpty()) {
                        // combine words
                        for (WordBean combineWordBean : entityWordList) {
                            // User words come in HashMap order, not text order. Each combine sees
                            // the list as left by earlier ones, while the joined text stays the
                            // pre-merge string.
                            Map<Integer, Integer> indexPair =
                                CommonFun.getCombineIndexPair(oriWordList, combineWordBean, oriTextSb.toString());
                            // The new words are read back from oriWordList below, so whatever
                            // combineWords changes must be in that list.
                            CommonFun.combineWords(combineWordBean, indexPair, oriWordList);
                        }

                        List<String> wordArray = new ArrayList<>();
                        for (WordBean wordBean : oriWordList) {
                            wordArray.add(wordBean.getWord());
                        }
                        // update words
                        JSONArray newPos = new JSONArray(wordArray);
                        jsonResult.put(NLUConstants.JSON_WORDS_LABEL, newPos);
                        // The edited JSON is parsed again, so the caller gets a new
                        // ResponseResult, not the one passed in.
                        return ResponseResult.parserResult(jsonResult.toString());
                    }
                }

            } catch (JSONException e) {
                // Any JSON error abandons the merge and falls through to return the unmerged
                // result.
                LogUtil.e(TAG, "getWordSegmentWithUserWord err: JSONException");
            }
        }
        return respResult;
    }

    /**
     * It is a postagging function.
     *
     * @param requestJson "text":content
     * @param reqType 0:local, 1:cloud, 2:cloud and local
     * @return A result of the get which maybe is a ResponseResult object
     */
    public ResponseResult getWordPosWithUserWord(String requestJson, int reqType) {
        // User words are merged only after tagging, so an error result from getWordPos comes back
        // unchanged.
        ResponseResult respResult = getWordPos(requestJson, reqType);
        return handleWordPosWithUserWord(respResult);
    }

    /**
     * It is a postagging function with Asyn.
     *
     * @param requestJson "text":content
     * @param reqType 0:local, 1:cloud, 2:cloud and local
     * @param listener The listener callback to application.
     * @return A result of the get which maybe is a ResponseResult object
     */
    public ResponseResult getWordPosWithUserWord(String requestJson, int reqType,
        final OnResultListener<ResponseResult> listener) {
        // The wrapper merges user words before the caller's listener sees the result; the directly
        // returned value is not merged.
        ResponseResult responseResult = getWordPos(requestJson, reqType, new OnResultListener<ResponseResult>() {
            @Override
            public void onResult(ResponseResult result) {
                // The caller's listener is called without a null check, so it must be non-null
                // whenever this callback runs.
                listener.onResult(handleWordPosWithUserWord(result));
            }
        });
        return responseResult;
    }

    /**
     * Same as handleWordSegmentWithUserWord, but for the "pos" array, whose entries are objects
     * holding a word and a tag.
     */
    private ResponseResult handleWordPosWithUserWord(ResponseResult respResult) {
        if (userExtendWord.isLoadExtendWord() && respResult != null && respResult.getCode() == 0) {
            String result = respResult.getJsonRes();
            try {
                JSONObject jsonResult = new JSONObject(result);
                if (jsonResult.has(NLUConstants.JSON_POS_LABEL)) {
                    List<WordBean> oriWordList = new ArrayList<>();
                    // read original words
                    JSONArray words = jsonResult.getJSONArray(NLUConstants.JSON_POS_LABEL);
                    StringBuilder oriTextSb = new StringBuilder();
                    int wordsLength = words.length();
                    for (int i = 0; i < wordsLength; i++) {
                        // An entry without a word or tag key throws JSONException, which drops the
                        // whole merge rather than one entry.
                        JSONObject wordObj = words.getJSONObject(i);
                        String word = wordObj.getString(NLUConstants.JSON_WORD_LABEL);
                        String tag = wordObj.getString(NLUConstants.JSON_TAG_LABEL);
                        WordBean wordbean = new WordBean(word, tag);
                        // Joined without separators, so dictionary matches may span tagged words.
                        oriTextSb.append(word);
                        oriWordList.add(wordbean);
                    }

                    List<WordBean> entityWordList = new ArrayList<>();
                    // scan dict
                    Map<String, String> dicMap = userExtendWord.scanExtendDict(oriTextSb.toString());
                    if (dicMap != null && !dicMap.isEmpty()) {
                        for (Map.Entry<String, String> dicEntry : dicMap.entrySet()) {
                            WordBean wordBean = new WordBean(dicEntry.getKey(), dicEntry.getValue());
                            entityWordList.add(wordBean);
                        }
                    }

                    // With no match, the original result object is returned rather than a reparsed
                    // copy.
                    if (!entityWordList.isEmpty()) {
                        // combine words
                        for (WordBean combineWordBean : entityWordList) {
                            Map<Integer, Integer> indexPair =
                                CommonFun.getCombineIndexPair(oriWordList, combineWordBean, oriTextSb.toString());
                            CommonFun.combineWords(combineWordBean, indexPair, oriWordList);
                        }
                        // Every entry is rebuilt from the beans, so tags of untouched words come
                        // from WordBean.getNature.
                        JSONArray newPos = new JSONArray();
                        // update words
                        for (WordBean wordBean : oriWordList) {
                            JSONObject wordObj = new JSONObject();
                            wordObj.put(NLUConstants.JSON_WORD_LABEL, wordBean.getWord());
                            wordObj.put(NLUConstants.JSON_TAG_LABEL, wordBean.getNature());
                            newPos.put(wordObj);
                        }
                        // Only the "pos" field is replaced; all other fields of the result are
                        // kept.
                        jsonResult.put(NLUConstants.JSON_POS_LABEL, newPos);
                        return ResponseResult.parserResult(jsonResult.toString());
                    }
                }

            } catch (JSONException e) {
                // Any JSON error abandons the merge and falls through to return the unmerged
                // result.
                LogUtil.e(TAG, "getWordPosWithUserWord err: JSONException");
            }
        }
        return respResult;
    }

    /**
     * It loads user-defined words to memoty.
     *
     * @param userWords The user-defined words mapped to their tags
     * @param isIncrease Whether the words are added to the loaded ones
     * @return Current user-defined words
     */
    public Map<String, String> loadUserWord(Map<String, String> userWords, boolean isIncrease) {
        // userWords must be non-null. Over-long words are dropped one by one with a log, and the
        // rest of the batch is kept.
        Map<String, String> filterUserWords = new HashMap<>();
        for (Map.Entry<String, String> entry : userWords.entrySet()) {
            String words = entry.getKey();
            if (words.length() > NLUConstants.HOT_WORDS_MAX_LENGTH) {
                LogUtil.e(TAG, "the length of userWord is max limit. the userWord is " + words);
            } else {
                filterUserWords.put(entry.getKey(), entry.getValue());
            }
        }
        // If the count check fails, the whole batch is rejected and the loaded dictionary stays as
        // it was.
        if (validUserWordsCount(filterUserWords, isIncrease)) {
            userExtendWord.loadUserWord(filterUserWords, isIncrease);
        }
        // Returns null if no dictionary has ever been loaded. An empty batch changes nothing, even
        // when replacing, because UserExtendWord ignores empty maps.
        return userExtendWord.getUserWords();
    }

    private boolean validUserWordsCount(Map<String, String> filterUserWords, boolean isIncrease) {
        if (isIncrease) {
            // Duplicates are counted only when the plain sum exceeds the limit. For example, 9,990
            // loaded plus 20 new, of which 15 are already present, gives 10,010 - 15 = 9,995,
            // which is accepted.
            int total = filterUserWords.size() + userExtendWord.getUserWordCount();
            if (total > NLUConstants.HOT_WORDS_MAX_COUNT) {
                int duplicateCount = 0;
                for (Map.Entry<String, String> entry : filterUserWords.entrySet()) {
                    if (userExtendWord.search(entry.getKey())) {
                        duplicateCount = duplicateCount + 1;
                    }
                }
                if (total - duplicateCount > NLUConstants.HOT_WORDS_MAX_COUNT) {
                    LogUtil.e(TAG,
                        "the count of filter duplicate userWord is " + "max limit. the current count is " + (total
                            - duplicateCount));
                    return false;
                }
            }
        } else {
            // When replacing, only the new batch counts, because the loaded words are discarded.
            int total = filterUserWords.size();
            if (total > NLUConstants.HOT_WORDS_MAX_COUNT) {
                LogUtil.e(TAG, "the count of userWord is max limit. the current count is " + total);
                return false;
            }
        }
        return true;
    }
}
