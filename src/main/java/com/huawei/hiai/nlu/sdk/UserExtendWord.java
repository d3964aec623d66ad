/*
 * Keeps user-defined words and their tags in a character trie guarded by a read-write lock, and
 * finds those words inside text. loadUserWord builds a new trie or adds to the current one.
 * scanExtendDict walks the trie over a concatenated text and returns each found word mapped to its
 * tag. search, getUserWordCount and getUserWords read the trie's index map. Before the first
 * non-empty load there is no trie, so these readers return false, 0 or null.
 */
package com.huawei.hiai.nlu.sdk;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class UserExtendWord {
    private static final String TAG = UserExtendWord.class.getSimpleName();

    /**
     * Null until the first non-empty load; a replacing load fills a separate tree completely
     * before assigning it here.
     */
    private TrieTree mTree = null;

    /**
     * With isIncrease false, a new tree replaces the current one; with true, words go into the
     * existing tree. A null tag is stored as "ne", and a null or empty map changes nothing.
     */
    public void loadUserWord(Map<String, String> userWords, boolean isIncrease) {
        if (userWords == null || userWords.isEmpty()) {
            LogUtil.e(TAG, "loadExtendWord userWords is null");
            return;
        }
        long start = System.currentTimeMillis();
        if (isIncrease) {
            // An increase before any load has no tree to add to, so it falls back to building a
            // new one.
            if (mTree == null) {
                isIncrease = false; // the method is going to update mTree
            }
        }
        TrieTree userWordTree;
        if (!isIncrease) { // if userWords is increase, mTree is not null
            userWordTree = new TrieTree();
        } else {
            userWordTree = mTree;
        }
        Set<Map.Entry<String, String>> entrySet = userWords.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            String value = entry.getValue();
            if (value == null) {
                value = "ne";
            }
            if (userWordTree != null) {
                userWordTree.insert(entry.getKey(), value);
            }
        }

        // Only a new tree needs assigning, since an increase already wrote into mTree.
        if (!isIncrease) {
            mTree = userWordTree;
        }
        long end = System.currentTimeMillis();
        LogUtil.i(TAG, "loadExtendWord cost time" + (end - start));
    }

    /**
     * Returns null for empty text or when nothing is loaded, otherwise the found words mapped to
     * their tags.
     */
    public Map<String, String> scanExtendDict(String text) {
        if (TextUtils.isEmpty(text)) {
            LogUtil.e(TAG, "text is null");
            return null;
        }
        if (mTree == null) {
            LogUtil.e(TAG, "not loadExtendWord");
            return null;
        }
        long start = System.currentTimeMillis();
        Map<String, String> map = mTree.tokenizer(text);
        long end = System.currentTimeMillis();
        LogUtil.i(TAG, "scanExtendDict cost time" + (end - start));
        return map;
    }

    public boolean isLoadExtendWord() {
        return mTree != null;
    }

    public int getUserWordCount() {
        if (mTree == null) {
            return 0;
        }
        return mTree.getUserWordCount();
    }

    public boolean search(String word) {
        if (TextUtils.isEmpty(word)) {
            LogUtil.e(TAG, "text is null");
            return false;
        }
        if (mTree == null) {
            LogUtil.e(TAG, "not loadExtendWord");
            return false;
        }
        return mTree.searchIndex(word);
    }

    public Map<String, String> getUserWords() {
        if (mTree == null) {
            LogUtil.e(TAG, "not loadExtendWord");
            return null;
        }
        return mTree.getIndexes();
    }

    static class TrieTree {
        private final ReadWriteLock rwLock = new ReentrantReadWriteLock();

        private final Lock rLock = rwLock.readLock();

        private final Lock wLock = rwLock.writeLock();

        private int count;

        // current hot words.
        private Map<String, String> indexMap = new HashMap<>();

        /**
         * The root's character is never compared; its children hold the first characters of words.
         */
        Node root = new Node(' ');

        /**
         * A word inserted twice is indexed and counted once: the index keeps the first tag, while
         * the trie node takes the latest one.
         */
        public void insert(String words, String pos) {
            if (words.length() > NLUConstants.HOT_WORDS_MAX_LENGTH) {
                LogUtil.e(TAG, "the length of userWord is max limit. the userWord is " + words);
                return;
            }
            wLock.lock();
            try {
                char[] arr = words.toCharArray();
                Node currentNode = root;
                for (char c : arr) {
                    Node node = currentNode.findNode(c);
                    if (node == null) {
                        Node n = new Node(c);
                        currentNode.childList.add(n);
                        currentNode = n;
                    } else {
                        currentNode = node;
                    }
                }
                // A null endPoint means no earlier insert ended a word at this node.
                if (currentNode.endPoint == null) {
                    indexMap.put(words, pos);
                    count++;
                }
                currentNode.endPoint = pos;
            } finally {
                wLock.unlock();
            }
        }

        public boolean searchIndex(String word) {
            rLock.lock();
            try {
                return indexMap.get(word) != null;
            } finally {
                rLock.unlock();
            }
        }

        public Map<String, String> getIndexes() {
            rLock.lock();
            try {
                return new HashMap<>(indexMap);
            } finally {
                rLock.unlock();
            }
        }

        public Map<String, String> tokenizer(String words) {
            rLock.lock();
            try {
                char[] wordChars = words.toCharArray();
                Map<String, String> tokeners = new HashMap<>();
                findNextUserWord(0, wordChars, tokeners);
                return tokeners;
            } finally {
                rLock.unlock();
            }
        }

        /**
         * Greedy longest match from index. It follows the trie along the text and remembers the
         * longest complete word passed. At the first mismatch after at least one matched
         * character, it records that word and restarts one past the last matched character. With
         * words "ab" and "abcd" and text "abcx", it matches a, b (word "ab") and c, fails at x,
         * records "ab" and restarts at x, so c never starts a match. A mismatch at the root just
         * moves to the next character.
         */
        private void findNextUserWord(int index, char[] words, Map<String, String> tokeners) {
            Node currentNode = root;
            StringBuilder sb = new StringBuilder();
            String word = null;
            // tag of the longest user word matched so far
            String wordPos = null;
            int idx = 0;
            for (; index < words.length; index++) {
                char c = words[index];
                Node n = currentNode.findNode(c);
                if (n != null) {
                    idx = index;
                    sb.append(c);
                    currentNode = n;
                    if (n.endPoint != null) {
                        word = sb.toString();
                        wordPos = n.endPoint;
                        if (index == words.length - 1) {
                            // A word already in the map keeps its first tag.
                            String num = tokeners.get(word);
                            if (num == null) {
                                tokeners.put(word, n.endPoint);
                            }
                        }
                    }
                } else {
                    // the index is not a found word, end the method to find.
                    if (sb.length() > 0) {
                        if (word != null) {
                            String num = tokeners.get(word);
                            if (num == null) {
                                tokeners.put(word, wordPos);
                            }
                        }
                        // Each restart is a nested call, and the loop stops here so the rest of
                        // the text is scanned only by that call.
                        findNextUserWord(idx + 1, words, tokeners);
                        break;
                    }
                }
            }
            // The text can end inside a longer path, so the longest word matched is recorded here.
            if (word != null && tokeners.get(word) == null) {
                tokeners.put(word, wordPos);
            }
        }

        public int getUserWordCount() {
            rLock.lock();
            try {
                return count;
            } finally {
                rLock.unlock();
            }
        }
    }

    static class Node {
        char c;

        /**
         * Non-null marks the end of a user word and holds its tag.
         */
        String endPoint;

        List<Node> childList;

        public Node(char c) {
            this.c = c;
            this.endPoint = null;
            childList = new LinkedList<Node>();
        }

        /**
         * Linear search over the children, so lookup cost grows with the number of distinct next
         * characters.
         */
        public Node findNode(char c) {
            for (Node node : childList) {
                if (node.c == c) {
                    return node;
                }
            }
            return null;
        }
    }
}
