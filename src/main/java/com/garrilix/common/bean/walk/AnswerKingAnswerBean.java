package com.garrilix.common.bean.walk;

/**
 * Reply of the answer-king answer request; the callback only passes it on.
 */
public class AnswerKingAnswerBean {
}
