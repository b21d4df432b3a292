/*
 * Holds four values fixed at construction. Kind and money are Strings stored as given, so money
 * may be null or empty when no amount applies.
 */
package com.garrilix.common.event;

/**
 * Opens a red packet dialog: whether to show it, the packet kind ("limitSqhb", ...), its type and
 * an optional amount.
 */
public class RedPacketEvent {
    /**
     * TYPE_LIMIT (1) is the only type named here. The constructor accepts any int for type.
     */
    public static final int TYPE_LIMIT = 1;

    private boolean show;
    private String kind;
    private int type;
    private String money;

    public RedPacketEvent(boolean show, String kind, int type, String money) {
        this.show = show;
        this.kind = kind;
        this.type = type;
        this.money = money;
    }

    public boolean isShow() {
        return show;
    }

    public String getKind() {
        return kind;
    }

    public int getType() {
        return type;
    }

    public String getMoney() {
        return money;
    }
}
