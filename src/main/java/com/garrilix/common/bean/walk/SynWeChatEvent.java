/*
 * The flag is fixed at construction with no setter; false asks for no sync.
 */
package com.garrilix.common.bean.walk;

/**
 * Asks the "me" page to sync the WeChat profile when it is next shown.
 */
public class SynWeChatEvent {
    private boolean synWeChat;

    public SynWeChatEvent(boolean synWeChat) {
        this.synWeChat = synWeChat;
    }

    public boolean isSynWeChat() {
        return synWeChat;
    }
}
