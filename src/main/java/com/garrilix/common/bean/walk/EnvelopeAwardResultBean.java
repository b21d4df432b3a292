package com.garrilix.common.bean.walk;

/**
 * Reply of the red envelope award request; the presenter only passes it on.
 */
public class EnvelopeAwardResultBean {
}
