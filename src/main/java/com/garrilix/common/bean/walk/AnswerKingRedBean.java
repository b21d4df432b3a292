package com.garrilix.common.bean.walk;

/**
 * Reply of the answer-king red packet request; the loader only passes it on.
 */
public class AnswerKingRedBean {
}
