// Stand-in for the phone's HiAI language engine (com.huawei.hiai.nlu): a word and its part-of-speech tag.
package com.huawei.hiai.nlu.model;

public class WordBean {
    private String word;
    private String nature;
    private int sequence;

    public WordBean() {
    }

    public WordBean(String word, String nature) {
        this.word = word;
        this.nature = nature;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getNature() {
        return nature;
    }

    public int getSequence() {
        return sequence;
    }
}
