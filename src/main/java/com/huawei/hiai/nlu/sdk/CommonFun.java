/*
 * Merges a run of consecutive tokens whose concatenated text equals an entity's word into a single
 * token. getCombineIndexPair scans the token list and records each matching run as a start-index
 * to end-index pair. When the entity's sequence is positive, it consults getAppearCount on addr to
 * decide which match to keep. combineWords then rebuilds the list in place, putting one merged
 * WordBean in place of each recorded run.
 */
package com.huawei.hiai.nlu.sdk;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.huawei.hiai.nlu.model.WordBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * CommonFun.
 */
public class CommonFun {

    /**
     * getCombineIndex.
     *
     * @param wordBeans wordBeans
     * @param entityDic entityDic
     * @param addr      addr
     * @return The combined list
     */
    @SuppressLint("UseSparseArrays")
    public static Map<Integer, Integer> getCombineIndexPair(List<WordBean> wordBeans, WordBean entityDic, String addr) {
        String entityDicWord = entityDic.getWord();
        int sequence = entityDic.getSequence();
        Map<Integer, Integer> combineStartEndIndexPair = new HashMap<>();
        StringBuilder stringBuilder = new StringBuilder();
        List<String> originalWordList = new ArrayList<>();
        int startIndex = -1;
        int indexCount = wordBeans.size();
        for (int i = 0; i < indexCount; i++) {
            WordBean wordBean = wordBeans.get(i);
            String originWord = wordBean.getWord();
            if (originalWordList.size() <= i) {
                originalWordList.add(originWord);
            }
            stringBuilder.append(originWord);
            String tempWord = stringBuilder.toString();
            // The concatenation is still a prefix of the entity word. Example: tokens New, York,
            // City with entity NewYork and sequence 0 give New (start 0, pair 0:0), then NewYork
            // (equal, pair 0:1, reset), then City (no prefix). The result is {0=1}.
            if (entityDicWord.startsWith(tempWord)) {
                if (-1 == startIndex) {
                    startIndex = i;
                    combineStartEndIndexPair.put(startIndex, i);
                }
                if (entityDicWord.equals(tempWord)) {
                    if (sequence > 0) {
                        // count depends only on addr and the entity word, not on i, so the first
                        // full match decides. If count equals sequence, that one pair is returned.
                        // If count is greater, an empty map is returned. If count is smaller,
                        // every match is dropped and the map ends empty.
                        int count = getAppearCount(addr, entityDicWord);
                        if (count == sequence) {
                            combineStartEndIndexPair.put(startIndex, i);
                            return combineStartEndIndexPair;
                        } else if (count > sequence) {
                            combineStartEndIndexPair.clear();
                            return combineStartEndIndexPair;
                        } else {
                            // Setting i back to startIndex makes the loop's i++ resume the search
                            // one token after the dropped match's start.
                            i = startIndex;
                            combineStartEndIndexPair.clear();
                            startIndex = -1;
                            stringBuilder.delete(0, stringBuilder.length());
                        }
                    } else {
                        combineStartEndIndexPair.put(startIndex, i);
                        startIndex = -1;
                        stringBuilder.delete(0, stringBuilder.length());
                    }
                } else {
                    // The input ended while the run was still only a prefix, so the half-built
                    // pair is removed.
                    if (i == indexCount - 1) {
                        combineStartEndIndexPair.remove(startIndex);
                    }
                }
            } else {
                if (-1 != startIndex) {
                    // On a mismatch inside a run, the scan backtracks so that each token after the
                    // failed start is tried as a new start.
                    i = startIndex;
                    combineStartEndIndexPair.remove(startIndex);
                }
                startIndex = -1;
                stringBuilder.delete(0, stringBuilder.length());
            }
        }
        return combineStartEndIndexPair;
    }

    /**
     * combineWords
     *
     * @param entityDic                 entityDic
     * @param combineStartEndIndexPairs combine index list
     * @param wordBeans                 word bean list
     */
    public static void combineWords(WordBean entityDic, Map<Integer, Integer> combineStartEndIndexPairs, List<WordBean> wordBeans) {
        WordBean combineWord = new WordBean(entityDic.getWord(), entityDic.getNature());
        List<WordBean> finalWordBeans = new ArrayList<>();
        WordBean tempWordBean;
        for (int index = 0; index < wordBeans.size(); index++) {
            // At a recorded start, index jumps to the end index, so the tokens in between are
            // skipped and one merged word is added. Example: New, York, City with {0=1} becomes
            // NewYork, City. Every merged slot holds the same WordBean instance.
            if (combineStartEndIndexPairs.containsKey(index)) {
                index = combineStartEndIndexPairs.get(index);
                tempWordBean = combineWord;
            } else {
                tempWordBean = wordBeans.get(index);
            }
            finalWordBeans.add(tempWordBean);
        }
        wordBeans.clear();
        wordBeans.addAll(finalWordBeans);
    }

    /**
     * getAppearCount Gets the number of occurrences in source.
     * @param source source
     * @param stride target
     * @return The number
     */
    public static int getAppearCount(String source, final String stride) {
        if (TextUtils.isEmpty(stride) || TextUtils.isEmpty(source)) {
            return 0;
        }
        int start = 0;
        int count = 0;
        do {
            if (count == 0) {
                start = source.indexOf(stride, 0);
            } else {
                // The next search starts one character after the last hit, so overlaps count. For
                // source "aaa" and stride "aa", hits are found at 0 and 1, giving 2. An empty
                // source or stride gives 0.
                start = source.indexOf(stride, start + 1);
            }
            if (start < 0) {
                break;
            } else {
                count++;
            }
        } while (true);
        return count;
    }
}
