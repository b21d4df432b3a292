// Stands in for GuideView's com.binioter.guideview.Guide (com.binioter:guideview) under the
// minified name part of the project's code uses for it; the guide itself is {@link Guide}.
package com.binioter.guideview;

/** The guide {@link GuideBuilder#createGuide()} makes; see {@link Guide}. */
public class u1e5a extends Guide {
    u1e5a(GuideBuilder builder) {
        super(builder);
    }
}
