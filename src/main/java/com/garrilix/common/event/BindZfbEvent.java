/*
 * Carries which withdrawal scene a binding event belongs to: red-envelope, sign-in or common
 * withdraw. The scene is fixed when the event is constructed.
 */
package com.garrilix.common.event;

public class BindZfbEvent {
    public enum BindZfbScene {
        RED_ENVELOPE_WITHDRAW,//红包提现
        SIGN_IN_WITHDRAW,     //签到提现
        COMMON_WITHDRAW       //普通提现
    }

    private Enum<BindZfbScene> scene;

    public BindZfbEvent(Enum<BindZfbScene> scene) {
        this.scene = scene;
    }

    public Enum<BindZfbScene> getScene() {
        return scene;
    }
}
