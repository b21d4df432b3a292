/*
 * Carries one question: the idioms of the board as IdiomCharsBean entries, and the answer key
 * characters as plain strings. Both lists are null, not empty, until set. id and question_num are
 * separate ints, and nothing makes them equal.
 */
package com.garrilix.common.bean.ccy;

import java.util.List;

/**
 * One question: its number, the idioms on the board and the answer keys.
 */
public class QuestionsBean {
    private int id;
    private int question_num;
    private List<IdiomCharsBean> idiom;
    private List<String> answer_str;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getQuestion_num() {
        return question_num;
    }

    public void setQuestion_num(int question_num) {
        this.question_num = question_num;
    }

    public List<IdiomCharsBean> getIdiom() {
        return idiom;
    }

    public void setIdiom(List<IdiomCharsBean> idiom) {
        this.idiom = idiom;
    }

    public List<String> getAnswer_str() {
        return answer_str;
    }

    public void setAnswer_str(List<String> answer_str) {
        this.answer_str = answer_str;
    }
}
