/*
 * Serves two roles. The companion holds int constants for reward positions, auth positions and
 * result codes, while an instance is a posted result whose fields are fixed at construction, apart
 * from did. Being const val, each constant is inlined into callers at compile time, so a changed
 * value reaches other modules only when they are recompiled. current is the one mutable piece of
 * shared state in the companion, visible to Java through static accessors.
 */
package com.garrilix.common.event

/**
 * Ad and auth positions, and the event some reward flows post.
 *
 * The constants name the place in the app that asked for a reward video (passed to the reward
 * presenters as the position and echoed back in ContinueEvent/AdSkipEvent), the place that started
 * a WeChat/phone auth (echoed back as a string in BindWXEvent/UserVerityEvent), or a result type.
 * Two names given to one place by different screens share one value: the reward presenters map the
 * same position to the same module name under both names (for example CARD_FLIP and
 * REWARD_FLIP_CARD are both "翻牌"). Values that the code compares as raw numbers elsewhere
 * (1015, 1052, 1076, 1081, 1082, 1098, 1099) are left to those places, except TX_TASK, which is the
 * 1076 position of the quick-withdraw dialog.
 *
 * As an event: [isSuccess], a [type] tag ("ad", "limitSqhb", ...), the [position] it concerns and
 * an optional [value]; [did] carries the reward's request id when there is one.
 */
class RewardPosition(
    val isSuccess: Boolean,
    val type: String,
    val position: Int,
    val value: String
) {
    /**
     * This is the only mutable field. It starts empty and is set after construction when the
     * reward has a request id, so listeners should treat empty as "no id".
     */
    var did: String = ""

    companion object {
        // ---- reward video positions (callback type 1000/2000/5000 module names) ----
        const val CARD_FLIP = 1101
        /**
         * Each alias refers to the first name instead of repeating the number. CARD_FLIP and
         * REWARD_FLIP_CARD therefore stay equal (1101) if the value changes.
         */
        const val REWARD_FLIP_CARD = CARD_FLIP
        const val NEW_USER_GIFT_DOUBLE = 1102
        const val REWARD_NEW_MAN = NEW_USER_GIFT_DOUBLE
        const val GENERAL_GOLD_DOUBLE_OFF = 1103
        const val REWARD_TUI_RED_BS = GENERAL_GOLD_DOUBLE_OFF
        /**
         * Three names share 1103. POSITION_GOLD_NOT_DOUBLE is 1103 and POSITION_GOLD_DOUBLE is the
         * next value, 1104, so the two gold choices differ by exactly one.
         */
        const val POSITION_GOLD_NOT_DOUBLE = GENERAL_GOLD_DOUBLE_OFF
        const val POSITION_GOLD_DOUBLE = 1104
        const val WITHDRAW_PAGE = 1105
        const val REWARD_WITHDRAW = WITHDRAW_PAGE
        const val WITHDRAW_PAGE_SECOND = 1106
        const val REWARD_FLOW = WITHDRAW_PAGE_SECOND
        const val CRAZY_QUIZ_KING = 1107
        const val REWARD_CRAZY_ANSWER = CRAZY_QUIZ_KING
        const val IDIOM_GUESS_EARN = 1108
        const val REWARD_GUESS_IDIOM = IDIOM_GUESS_EARN
        const val ADVANCED_SIGN_IN = 1109
        const val REWARD_ADVANCED_SIGN = ADVANCED_SIGN_IN
        const val HOME_FLOAT_RED_PACKET = 1110
        const val REWARD_MAIN_FLOATING_RED = HOME_FLOAT_RED_PACKET
        const val HUNDRED_CASH_DAILY = 1111
        const val REWARD_DAILY_CASH = HUNDRED_CASH_DAILY
        const val RANDOM_WITHDRAW_POPUP = 1112
        const val REWARD_RANDOM_WITHDRAW_DIALOG = RANDOM_WITHDRAW_POPUP
        const val WITHDRAW_VIDEO_TASK_POPUP = 1113
        const val REWARD_WITHDRAW_VIDEO_TASK_DIALOG = WITHDRAW_VIDEO_TASK_POPUP
        const val WITHDRAW_BANNER = 1114
        const val REWARD_WITHDRAW_RANDOM_BANNER = WITHDRAW_BANNER
        const val WITHDRAW_SIGN_IN = 1115
        const val REWARD_WITHDRAW_RANDOM_SIGN = WITHDRAW_SIGN_IN
        /** 千元闯关看广告免3关 */
        const val THOUSAND_QUIZ_AD_SKIP = 1116
        const val REWARD_FREE_ADV = THOUSAND_QUIZ_AD_SKIP
        /**
         * AD_PASS is a third name for 1116, after THOUSAND_QUIZ_AD_SKIP and REWARD_FREE_ADV, so
         * all three compare equal.
         */
        const val AD_PASS = THOUSAND_QUIZ_AD_SKIP
        /** 零门槛红包翻倍 */
        const val ZERO_THRESHOLD_RED_PACKET_DOUBLE = 1117
        const val REWARD_MONEY_RED_BS = ZERO_THRESHOLD_RED_PACKET_DOUBLE
        /** 抽道具能量翻倍 */
        const val PROP_ENERGY_DOUBLE = 1118
        const val REWARD_TIP_ENERGY = PROP_ENERGY_DOUBLE
        const val DOUBLE_REWARD = PROP_ENERGY_DOUBLE
        /** 抽道具抽奖按钮 */
        const val PROP_LOTTERY_BUTTON = 1119
        const val REWARD_TIP_DRAW = PROP_LOTTERY_BUTTON
        const val VIDEO_LOTTERY = PROP_LOTTERY_BUTTON
        /** 千元闯关签到 */
        const val THOUSAND_QUIZ_SIGN_IN = 1120
        const val REWARD_RANK_SIGN = THOUSAND_QUIZ_SIGN_IN
        /**
         * SIGN_IN is 1120, which differs from ANSWER_SIGN_IN (1135) and REWARD_SIGN (1157), so the
         * three sign-in constants never match one another.
         */
        const val SIGN_IN = THOUSAND_QUIZ_SIGN_IN
        /** 千元闯关答题过关红包 */
        const val THOUSAND_QUIZ_RED_PACKET = 1121
        const val REWARD_RANK_PASS_RED = THOUSAND_QUIZ_RED_PACKET
        /**
         * RED_PACK (1121) and RED_PACK_VIDEO (1122) are separate positions despite their similar
         * names.
         */
        const val RED_PACK = THOUSAND_QUIZ_RED_PACKET
        /** 经典答题过关红包 */
        const val CLASSIC_QUIZ_RED_PACKET = 1122
        const val REWARD_ANSWER_PASS_MONEY = CLASSIC_QUIZ_RED_PACKET
        const val RED_PACK_VIDEO = CLASSIC_QUIZ_RED_PACKET
        /** 经典答题增加体力 */
        const val REWARD_ADD_PHYSICL_POWER = 1123
        const val ADD_LIFE = REWARD_ADD_PHYSICL_POWER
        /** 红包雨首页任务 */
        const val RED_RAIN_HOME_TASK = 1124
        const val REWARD_RED_PACK_RAIN = RED_RAIN_HOME_TASK
        const val red_task_reward = RED_RAIN_HOME_TASK
        /** 首页充电收益 */
        const val HOME_CHARGE_INCOME = 1125
        const val REWARD_MAIN_CHARGING = HOME_CHARGE_INCOME
        /** 红包雨抢红包 (three positions share the module name) */
        const val REWARD_RED_PACK_RAIN_GRAB_RED = 1126
        /**
         * 1126, 1127 and 1128 are three distinct ints, so code that handles the rain grab must
         * list each one; checking one does not match the others.
         */
        const val REWARD_RAINBOW_RED = 1127
        const val REWARD_RED_PACK_RAIN_OPEN_RED = 1128
        const val REWARD_TYPE_LONG_SCREEN = 1129
        /** 看图猜去除干扰 */
        const val REWARD_CUT_DOWN = 1130
        /** 看图猜提示 */
        const val REWARD_DRAW_TIP = 1131
        const val REWARD_RPV_TIP = 1132
        /** 看图猜拆红包 */
        const val REWARD_ANSWER_MONEY = 1133
        /** 极速提现弹窗 */
        const val TX_TASK = 1076
        const val RULES_URL = 1134
        const val ANSWER_SIGN_IN = 1135
        const val WITHDRAW = 1136
        const val WITHDRAW_POSITION = 1137
        const val HOME_RTA_WITHDRAW = 1138
        const val SIGN_IN_AD = 1139
        const val RED_ENVELOPE_RAIN = 1141
        /** The rain home's more-chances video: shown under RED_ENVELOPE_RAIN, heard under this name. */
        const val RED_HOME_CHANCE = RED_ENVELOPE_RAIN
        const val RED_ENVELOPE_SIGN = 1142
        const val RED_FALL = 1143
        /** The rain result's video: shown under RED_FALL, heard under this name. */
        const val RED_FALL_MONEY = RED_FALL
        const val RED_RAIN_CONTINUE = 1145
        const val homeRewardAd = 1146
        const val HOME = 1147
        const val HOME_TASK = 1148
        /** The "me" page hosts the task list registered with HOME_TASK. */
        const val PERSONAL_PAGE = HOME_TASK
        const val TASK_LIST = 1149
        /**
         * This is also the starting value of current, so currentPosition reads 1150 until an auth
         * request sets it.
         */
        const val DEFAULT_POSITION = 1150
        const val HOME_INTER_AD = 1151
        const val NEXT_QUESTION = 1152
        const val REVIVE = 1153
        const val DP_REWARD = 1154
        const val NEW_USER_RED_PACKET = 1155
        const val POSITION_LUCK_RED = 1156
        /**
         * TYPE_SQHB equals POSITION_LUCK_RED (1156), so a type check and a position check with
         * these names compare the same number.
         */
        const val TYPE_SQHB = POSITION_LUCK_RED
        /** Sign-in reward video finished (posted as a RewardPosition event). */
        const val REWARD_SIGN = 1157

        // ---- reward callback types named here ----
        /** 新人好礼 */
        const val NEW_USER_GIFT = 11000
        /** 七天签到提现 */
        const val SIGN_WITHDRAW = 20010
        /** Verified reward without a follow-up of its own (callback type 9000). */
        const val AD_REWARD = 9000

        // ---- auth positions (WeChat bind/login, phone check) ----
        const val BIND_WX = 2001
        /**
         * WX_BIND and BIND_WX are both 2001, while LOGIN (2002) and WECHAT_LOGIN (2003) are
         * different values. The auth positions run from 2001 to 2010, apart from the 11xx reward
         * positions.
         */
        const val WX_BIND = BIND_WX
        const val LOGIN = 2002
        const val WECHAT_LOGIN = 2003
        const val PHONE_VERIFY = 2004
        /**
         * PHONE_VERIFY (2004) and VERIFY_PHONE (2005) are different values, not aliases, despite
         * their mirrored names.
         */
        const val VERIFY_PHONE = 2005
        const val AUTH_POSITION = 2006
        const val WALLET = 2007
        const val RED_RAIN_BIND = 2008
        const val signWxAuth = 2009
        const val payBindWxAuth = 2010

        // ---- red envelope rain continue/skip results ----
        const val AD_SKIP = 30001
        /**
         * CONTINUE_0 to CONTINUE_2 run from 30002 to 30004, so the index in each name is its value
         * minus 30002.
         */
        const val CONTINUE_0 = 30002
        const val CONTINUE_1 = 30003
        const val CONTINUE_2 = 30004
        /** The rain home task's video comes back as the ContinueEvent of the callback type it is shown under. */
        const val CONTINUE_CONFIRM = 5000
        /**
         * Cancel is 30006, while confirm is the callback type 5000 and not 30005. Confirm and
         * cancel are therefore checked against different kinds of value.
         */
        const val CONTINUE_CANCEL = 30006

        /**
         * The auth position of the WeChat request now running; the WeChat request state carries it
         * ("wechat_sdk_bind_<position>") so the reply can be routed back.
         */
        @JvmStatic
        var current: Int = DEFAULT_POSITION

        @JvmStatic
        val currentPosition: Int
            get() = current
    }
}
