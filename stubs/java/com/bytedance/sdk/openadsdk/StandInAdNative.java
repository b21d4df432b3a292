/* Plain stand-in for the Pangle (CSJ/GroMore) ad SDK, which no registry serves: not the SDK, only the types and members this project calls. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.Collections;

/**
 * Every request "loads" at once (its callbacks are posted to the main thread) and every shown ad
 * reports the callbacks the app waits for. An ad comes from "pangle" at a fixed eCPM; no ad content
 * is drawn: a feed ad is an empty view with a close mark, which closes it.
 */
final class StandInAdNative implements TTAdNative {
    /** The price every stand-in ad reports, in the SDK's unit (cents per thousand shows). */
    static final String ECPM = "100";

    private final Context context;

    StandInAdNative(Context context) {
        this.context = context;
    }

    private static MediationBaseManager managerFor(AdSlot slot) {
        String codeId = slot.getCodeId() == null ? "" : slot.getCodeId();
        return new MediationBaseManager(new MediationAdEcpmInfo("pangle", "pangle", codeId, "", ECPM, 1, "",
                StandIn.nextRequestId()));
    }

    private static boolean missingCode(AdSlot slot) {
        return slot == null || slot.getCodeId() == null || slot.getCodeId().isEmpty();
    }

    @Override
    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        // Only a missing or empty code id fails here, where the SDK can also fail a load, for
        // example when no ad fills or the network is down.
        StandIn.post(() -> {
            if (listener == null) return;
            if (missingCode(adSlot)) {
                listener.onError(40006, "code id is empty");
                return;
            }
            RewardAd ad = new RewardAd(managerFor(adSlot), adSlot);
            listener.onRewardVideoAdLoad(ad);
            if (adSlot.getAdLoadType() == TTAdLoadType.PRELOAD) {
                listener.onRewardVideoCached(ad);
            } else {
                listener.onRewardVideoCached();
            }
        });
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        StandIn.post(() -> {
            if (listener == null) return;
            if (missingCode(adSlot)) {
                listener.onError(40006, "code id is empty");
                return;
            }
            FullScreenAd ad = new FullScreenAd(managerFor(adSlot));
            listener.onFullScreenVideoAdLoad(ad);
            if (adSlot.getAdLoadType() == TTAdLoadType.PRELOAD) {
                listener.onFullScreenVideoCached(ad);
            } else {
                listener.onFullScreenVideoCached();
            }
        });
    }

    @Override
    public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
        StandIn.post(() -> {
            if (listener == null) return;
            if (missingCode(adSlot)) {
                listener.onError(40006, "code id is empty");
                return;
            }
            listener.onFeedAdLoad(Collections.singletonList(new FeedAd(managerFor(adSlot), context)));
        });
    }

    @Override
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        StandIn.post(() -> {
            if (listener == null) return;
            if (missingCode(adSlot)) {
                listener.onSplashLoadFail(new CSJAdError(40006, "code id is empty"));
                return;
            }
            listener.onSplashLoadSuccess();
            listener.onSplashRenderSuccess(new SplashAd(managerFor(adSlot)));
        });
    }

    private static final class RewardAd implements TTRewardVideoAd {
        private final MediationBaseManager manager;
        private final AdSlot slot;
        private RewardAdInteractionListener listener;

        RewardAd(MediationBaseManager manager, AdSlot slot) {
            this.manager = manager;
            this.slot = slot;
        }

        @Override
        public MediationBaseManager getMediationManager() {
            return manager;
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        /**
         * The whole watch runs in one posted task with the reward always verified, where the SDK
         * plays the video and reports these callbacks as it goes.
         */
        @Override
        public void showRewardVideoAd(Activity activity) {
            if (!manager.isReady()) {
                StandIn.post(() -> { if (listener != null) listener.onVideoError(); });
                return;
            }
            manager.markUsed();
            StandIn.post(() -> {
                RewardAdInteractionListener l = listener;
                if (l == null) return;
                l.onAdShow();
                l.onVideoComplete();
                l.onRewardVerify(true, slot.getRewardAmount(), slot.getRewardName(), 0, "");
                l.onRewardArrived(true, 0, new Bundle());
                l.onAdClose();
            });
        }
    }

    private static final class FullScreenAd implements TTFullScreenVideoAd {
        private final MediationBaseManager manager;
        private FullScreenVideoAdInteractionListener listener;

        FullScreenAd(MediationBaseManager manager) {
            this.manager = manager;
        }

        @Override
        public MediationBaseManager getMediationManager() {
            return manager;
        }

        @Override
        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showFullScreenVideoAd(Activity activity) {
            manager.markUsed();
            StandIn.post(() -> {
                FullScreenVideoAdInteractionListener l = listener;
                if (l == null) return;
                l.onAdShow();
                l.onVideoComplete();
                l.onAdClose();
            });
        }
    }

    private static final class FeedAd implements TTFeedAd {
        private final MediationBaseManager manager;
        private final FrameLayout view;
        private TTAdDislike.DislikeInteractionCallback dislike;

        FeedAd(MediationBaseManager manager, Context context) {
            this.manager = manager;
            this.view = new FrameLayout(context);
            // The ad's close mark, the one view the stand-in draws: tapping it closes the ad.
            ImageView close = new ImageView(context);
            close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            close.setContentDescription("dislike");
            close.setOnClickListener(v -> {
                if (dislike != null) dislike.onSelected(0, "dislike", false);
            });
            view.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        }

        @Override
        public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
            dislike = callback;
        }

        @Override
        public View getAdView() {
            return view;
        }

        @Override
        public MediationBaseManager getMediationManager() {
            return manager;
        }
    }

    private static final class SplashAd implements CSJSplashAd {
        private final MediationBaseManager manager;
        private SplashAdListener listener;

        SplashAd(MediationBaseManager manager) {
            this.manager = manager;
        }

        @Override
        public MediationBaseManager getMediationManager() {
            return manager;
        }

        @Override
        public void setSplashAdListener(SplashAdListener listener) {
            this.listener = listener;
        }

        @Override
        public void showSplashView(ViewGroup container) {
            manager.markUsed();
            StandIn.post(() -> {
                SplashAdListener l = listener;
                if (l == null) return;
                l.onSplashAdShow(SplashAd.this);
                // Close type 2: the countdown ran out.
                l.onSplashAdClose(SplashAd.this, 2);
            });
        }
    }
}
