package com.ralrolio.common_business.widget.marqueeview;

/**
 * Supplies a CharSequence on demand, so styled text works as well as plain strings.
 */
public interface MarqueeTextProvider {
    CharSequence getText();
}
