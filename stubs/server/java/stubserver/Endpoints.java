package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in server's endpoints (test/start only), one block per area. Every answer is computed
 * from the request's fields and the user's state; refusals carry the codes below.
 */
final class Endpoints {
    static final int BAD_REQUEST = 10001;
    static final int ALREADY_DONE = 10002;
    static final int NOT_VERIFIED = 10003;
    static final int NO_BALANCE = 10004;
    static final int NO_CHANCES = 10005;
    static final int NO_LIVES = 10006;
    static final int NOT_PAID = 10008;

    /** Gold per step walked, and coins per red envelope caught in the rain. */
    static final int GOLD_PER_100_STEPS = 1;
    static final int GOLD_PER_ENVELOPE = 10;
    static final int CAPTCHA_TRIES = 3;

    /** A body sent as it is (the public-IP lookup answers script text; pages and clips their own type). */
    static final class Raw {
        final String text;
        final byte[] bytes;
        final String type;

        Raw(String text) {
            this(text, null, null);
        }

        Raw(String text, byte[] bytes, String type) {
            this.text = text;
            this.bytes = bytes;
            this.type = type;
        }
    }

    /** A placeholder wallpaper: a 90x160 PNG of one colour, sent as image/png. */
    static Raw wallpaperPng(int id) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(90, 160, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 90; x++) for (int y = 0; y < 160; y++) image.setRGB(x, y, java.awt.Color.HSBtoRGB(id / 25f, 0.6f, 0.8f));
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return new Raw(null, out.toByteArray(), "image/png");
    }

    private Endpoints() {
    }

    static void register(StubServer s) {
        user(s);
        gold(s);
        signInAndTasks(s);
        yiDun(s);
        withdraw(s);
        lottery(s);
        rain(s);
        quiz(s);
        quizLottery(s);
        media(s);
        outside(s);
        account(s);
        generic(s);
        luckyRed(s);
    }

    // ─── Users, config, home ─────────────────────────────────────────────────

    private static void user(StubServer s) {
        StubServer.Handler config = (u, f) -> {
            Map<String, Object> m = u.summary();
            m.put("is_rta_target", u.withdrawals.isEmpty() && u.gold < UserState.GOLD_PER_YUAN);
            m.put("version", f.getOrDefault("version", ""));
            m.put("channel", f.getOrDefault("channel", ""));
            m.put("toolSwitch", s.toolSwitch);
            // The home paths' switches (GuideHomeHelper, NewHomeStepView, the RTA dialogs).
            m.put("zfb_rta_switch", u.zfbRta);
            m.put("rta_is_tx", !u.withdrawals.isEmpty());
            m.put("rta_money", u.rtaMoney);
            m.put("is_view_nuser_red", u.newUserRed ? "1" : "0");
            m.put("adSwitch", u.adSwitch);
            m.put("app_open_screen_switch", u.openScreenSwitch);
            m.put("aid_list", u.adIds);
            // The smallest WeChat withdrawal: the first of Withdraw/money's options.
            m.put("wx_smallest_money", "0.3");
            m.put("rich_man_url", s.url() + "richMan/index.html");
            // The user block the app reads at start (login page texts, saved uid and WeChat openid);
            // a device without a uid is a new user and stays without one until it signs in.
            s.handedOver(u);
            m.put("userData", map("uid", u.uid, "wxOpenId", u.wechatOpenId == null ? "" : u.wechatOpenId, "uname", u.wechatNickName,
                    "gold", String.valueOf(u.gold), "money", String.valueOf(UserState.round2(u.moneyYuan())),
                    "isNew", u.tasksRewarded.contains("new_user_red") ? 0 : 1, "bind_wx", u.wechatOpenId != null));
            return m;
        };
        s.route("Index/init", config);
        s.route("Index/appConfig", config);
        s.route("Index/rtaTarget", config);
        s.route("Index/homeData", (u, f) -> home(u));
        // The profile UserSyncTask copies into the app at each config load.
        s.route("Common/fetchUserInfo", (u, f) -> {
            Map<String, Object> m = u.summary();
            if (u.wechatNickName != null) m.put("nickname", u.wechatNickName);
            return m;
        });
        // GoldRedDialog's report of a shown sign-in reward: answered with the user's sign-in state.
        s.route("Common/fetchAnnouncements", (u, f) -> map("sign_days", u.signDays, "user_gold", u.gold));
        s.route("Walk/homeStep", (u, f) -> home(u));
        s.route("Walk/homeList", (u, f) -> home(u));
        s.route("Sport/home", (u, f) -> home(u));
        s.route("Index/tabConfig", (u, f) -> map("channel", f.get("channel"), "tabs", List.of("walk", "answer", "task", "mine")));
        s.route("Index/byType", (u, f) -> map("type", f.get("type"), "user", u.summary()));
        s.route("Index/callback", (u, f) -> map("host", f.get("host"), "uid", u.uid));
        s.route("Index/customEvent", (u, f) -> map("uid", u.uid));
        // UpdateInfoBean: the newest build's version, or the asking one's when it is the newest.
        s.route("Index/appUpdate", (u, f) -> map("version", Math.max(parseInt(f.get("version_code"), 0), s.latestVersionCode)));
        s.route("Users/mine", (u, f) -> {
            Map<String, Object> m = u.summary();
            m.put("wechat_nickname", u.wechatNickName);
            m.put("phone_verified", u.phoneVerified);
            // SettingBean: the mine page's rows, the settings page's (privacy) and the about page's,
            // each page on this server.
            m.put("settings", rows(s, "设置", "", "关于我们", "", "检查更新", "", "清除缓存", "", "注销账号", ""));
            m.put("privacy", rows(s, "用户协议", "agreement", "隐私政策", "privacy", "第三方SDK列表", "sdk",
                    "撤回隐私协议授权", "", "清除缓存", "", "注销账户", ""));
            m.put("aboutUs", rows(s, "用户协议", "agreement", "隐私政策", "privacy"));
            m.put("thirdSdkList", s.url() + "page/sdk");
            m.put("logoutText", s.url() + "page/logout");
            return m;
        });
        for (String page : List.of("agreement", "privacy", "sdk", "logout")) {
            s.route("page/" + page, (u, f) -> new Raw("<html><body><h1>" + page + "</h1><p>uid " + u.uid + "</p></body></html>"));
        }
        StubServer.Handler close = (u, f) -> {
            u.destroyed = true;
            return map("uid", u.uid, "destroyed", true);
        };
        s.route("Users/clearUser", close);
        s.route("Users/destroyAccount", close);
        s.route("Users/wechatAuth", (u, f) -> {
            require(!blank(f.get("openid")), "openid missing");
            u.wechatOpenId = f.get("openid");
            u.wechatNickName = f.get("nickname");
            s.signUp(u);
            return map("openid", u.wechatOpenId, "nickname", u.wechatNickName);
        });
        s.route("DgcdTool/dgcdMy", (u, f) -> u.summary());
    }

    static final int LATEST_VERSION_CODE = 2;
    /** The home task rows' app links (NewHomeTaskItemViewBinder's actions): reward video, answer page, lottery, red envelopes. */
    static final Map<String, String> HOME_TASK_ACTIONS = Map.of("video", "rewardVideo", "answer", "dati",
            "lottery", "index_guideLottery", "rain", "qunhongbao", "walk", "walk");
    /** SettingModel.Item rows from title/page pairs; a row without a page is handled in the app. */
    private static List<Map<String, Object>> rows(StubServer s, String... titleAndPage) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < titleAndPage.length; i += 2) {
            String page = titleAndPage[i + 1];
            rows.add(map("title", titleAndPage[i], "icon", "", "url", page.isEmpty() ? "" : s.url() + "page/" + page));
        }
        return rows;
    }

    private static Map<String, Object> home(UserState u) {
        Map<String, Object> m = u.summary();
        // The home header reads the balance as "gold" and "money".
        m.put("gold", u.gold);
        m.put("money", UserState.round2(u.moneyYuan()));
        m.put("step_gold", u.steps / 100 * GOLD_PER_100_STEPS);
        m.put("today", LocalDate.now().toString());
        m.put("pfhb_icon", u.floatIcon);
        // The rows under the header, typed as the home list parser reads them: a title (8) and the
        // user's tasks (4), each with its progress as the row's text and the app link its tap follows.
        List<Map<String, Object>> rows = tasks(u);
        rows.forEach(t -> {
            t.put("content", t.get("finish_num") + "/" + t.get("need_num"));
            t.put("url", "walk://" + HOME_TASK_ACTIONS.get(t.get("type")));
        });
        m.put("list", List.of(map("type", 8, "data", map("text", "每日任务")), map("type", 4, "data", map("list", rows))));
        return m;
    }

    // ─── Gold, steps, rewards, ads ───────────────────────────────────────────

    /** GoldBean: the coins just given and the balances after. */
    private static Map<String, Object> award(UserState u, long gold, Object type) {
        u.addGold(gold);
        u.awards.putIfAbsent(u.uid + "-" + u.gold, gold);
        return map("gold", gold, "type", parseInt(type == null ? null : type.toString(), 0),
                "did", u.uid + "-" + u.gold, "user_gold", u.gold, "user_money", UserState.round2(u.moneyYuan()),
                "money", UserState.round2((double) gold / UserState.GOLD_PER_YUAN), "reward", true);
    }

    private static void gold(StubServer s) {
        s.route("Gold/addGoldDouble", (u, f) -> {
            long gold = parseLong(f.get("gold"), -1);
            require(gold > 0, "gold must be positive");
            return award(u, gold * 2, f.get("type"));
        });
        s.route("Gold/doubleGold", (u, f) -> {
            long gold = parseLong(f.get("gold"), -1);
            require(gold > 0, "gold must be positive");
            return award(u, gold, "2");
        });
        s.route("Gold/addGold", (u, f) -> award(u, 10 + 10L * parseInt(f.get("type"), 0), f.get("type")));
        s.route("Gold/addGoldDetail", (u, f) -> {
            long step = parseLong(f.get("step"), 0);
            require(step >= 0, "negative steps");
            long gained = Math.max(0, step - u.steps);
            u.steps = Math.max(u.steps, step);
            return award(u, gained / 100 * GOLD_PER_100_STEPS, "0");
        });
        s.route("Walk/rewardVideo", (u, f) -> {
            u.steps = Math.max(u.steps, parseLong(f.get("step"), u.steps));
            return award(u, 100, "3");
        });
        // The gold the did was awarded, credited once per did.
        s.route("Gold/getGold", (u, f) -> {
            Long gold = u.awards.get(f.get("did"));
            require(gold != null, "unknown did");
            require(u.claimedDids.add(f.get("did")), "already claimed");
            return award(u, gold, "2");
        });
        s.route("Gold/userGold", (u, f) -> award(u, 0, "0"));
        s.route("Sport/getGold", (u, f) -> award(u, 0, "0"));
        s.route("Sport/addGold", (u, f) -> award(u, 50, "4"));
        s.route("Gold/dpRewardGold", (u, f) -> award(u, 200, "5"));
        s.route("Gold/shouQiGold", (u, f) -> award(u, 30, "6"));
        s.route("Gold/income", (u, f) -> map("today", f.get("today"), "user_gold", u.gold, "user_money", UserState.round2(u.moneyYuan())));
        s.route("Walk/mainReward", (u, f) -> award(u, Math.max(0, parseLong(f.get("gold"), 0)), "7"));
        s.route("Walk/newUserRedPacket", (u, f) -> {
            requireNotDone(u, "new_user_red");
            return award(u, Math.max(0, parseLong(f.get("gold"), 0)), "8");
        });
        s.route("Walk/claimReward", (u, f) -> {
            requireNotDone(u, "claim_" + LocalDate.now());
            return award(u, 100, "9");
        });
        s.route("Walk/flowReward", (u, f) -> award(u, 20, "10"));
        s.route("Walk/goldRedResult", (u, f) -> award(u, 88, "11"));
        s.route("Walk/signFlowExchange", (u, f) -> award(u, 10L * Math.max(1, parseInt(f.get("reward_type"), 1)), f.get("reward_type")));
        s.route("Walk/monthData", (u, f) -> map("year", f.get("year"), "month", f.get("month"), "steps", u.steps, "sign_days", u.signDays));
        s.route("Walk/battery", (u, f) -> map("id", f.get("id"), "type", f.get("type"), "data_type", f.get("data_type"), "user", u.summary()));
        s.route("Walk/list", (u, f) -> map("type", f.get("type"), "id", f.get("id"), "list", tasks(u)));
        s.route("Walk/floatTasks", (u, f) -> map("list", floatTasks(u)));
        s.route("Envelope/award", (u, f) -> award(u, 66, "12"));
        s.route("Activity/hundredYuan", (u, f) -> map("target", 100, "money", UserState.round2(u.moneyYuan()),
                "left", UserState.round2(Math.max(0, 100 - u.moneyYuan()))));
        s.route("Activity/signup", (u, f) -> {
            boolean first = u.tasksDone.add("signup");
            return map("bm_is_success", first ? "1" : "0", "msg", first ? "" : "已报名");
        });
        s.route("Ad/report", (u, f) -> map("aid", f.get("aid"), "event_type", f.get("event_type"), "ecpm", f.get("adsource_price"),
                "kp_repeat_switch", u.openScreenSwitch));
        s.route("Ad/reward", (u, f) -> award(u, 100, "13"));
        s.route("Ad/taAd", (u, f) -> map("ad_id", f.get("ad_id"), "type", f.get("type"), "title", "ad " + f.get("ad_id")));
    }

    // ─── Sign-in and tasks ───────────────────────────────────────────────────

    static final int[] SIGN_GOLD = {100, 150, 200, 250, 300, 400, 888};

    private static Map<String, Object> signIn(UserState u, int day) {
        LocalDate today = LocalDate.now();
        if (today.equals(u.lastSignDate)) throw new StubServer.ApiError(ALREADY_DONE, "今日已签到");
        int next = today.minusDays(1).equals(u.lastSignDate) ? u.signDays % 7 + 1 : 1;
        require(day <= 0 || day == next, "day " + day + " is not the next sign-in day " + next);
        u.signDays = next;
        u.lastSignDate = today;
        long gold = SIGN_GOLD[next - 1];
        Map<String, Object> m = award(u, gold, "14");
        m.put("sign_days", next);
        return m;
    }

    /** The idiom page's week (AnswerSignInBean): is_signed 1 is the day to take now, a taken day reads 已领取. */
    private static Map<String, Object> claimableSignList(UserState u) {
        int today = signDayToday(u);
        boolean signedToday = LocalDate.now().equals(u.lastSignDate);
        List<Map<String, Object>> days = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            boolean taken = i < today || (i == today && signedToday);
            days.add(map("day", i, "today", today, "is_today", i == today, "is_signed", i == today && !signedToday ? 1 : 0,
                    "status", taken ? "已领取" : "", "money_title", "+" + SIGN_GOLD[i - 1]));
        }
        return map("signed_finish", signedToday && today == 7, "daily_gold", days);
    }

    /** RankBean: the server's users by levels passed and by money earned, and the asking user's own rows. */
    private static Map<String, Object> rank(StubServer s, UserState me) {
        List<UserState> all = new ArrayList<>();
        for (UserState other : s.users()) if (!other.uid.isEmpty()) all.add(other);
        all.sort((a, b) -> b.quizLevel - a.quizLevel);
        List<Map<String, Object>> byLevel = new ArrayList<>();
        for (UserState other : all.subList(0, Math.min(10, all.size()))) byLevel.add(rankRow(other));
        all.sort((a, b) -> Double.compare(b.moneyYuan(), a.moneyYuan()));
        List<Map<String, Object>> byGold = new ArrayList<>();
        for (UserState other : all.subList(0, Math.min(10, all.size()))) byGold.add(rankRow(other));
        return map("level_list", byLevel, "gold_list", byGold, "level_user_rank", rankRow(me), "user_gold_rank", rankRow(me));
    }

    private static Map<String, Object> rankRow(UserState u) {
        return map("uname", u.wechatNickName == null ? "用户" + u.uid : u.wechatNickName, "pic", "",
                "guan", (u.quizLevel - 1) + "关", "gold", String.valueOf(UserState.round2(u.moneyYuan())));
    }

    static final String[] TASKS = {"video", "answer", "lottery", "rain", "walk"};
    /** The task centre's page of each task (rule_id): 1 the idiom answer, 6 the lottery wheel, 3 the coin rain; 0 none. */
    static final int[] TASK_RULES = {0, 1, 6, 3, 0};

    private static List<Map<String, Object>> tasks(UserState u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < TASKS.length; i++) {
            boolean done = u.tasksDone.contains(TASKS[i]);
            list.add(map("task_id", i + 1, "type", TASKS[i], "title", TASKS[i], "need_num", 1, "finish_num", done ? 1 : 0,
                    "needNum", 1, "is_tx", u.tasksRewarded.contains(TASKS[i]), "money", 0.3, "rule_id", TASK_RULES[i],
                    "bmCgStatus", u.tasksDone.contains("signup") ? 2 : 0, "lives", u.lives));
        }
        return list;
    }

    /** The floating task list's rows (HomeFloatItemBean): the tasks with their text, button and status (2 once paid). */
    private static List<Map<String, Object>> floatTasks(UserState u) {
        List<Map<String, Object>> list = tasks(u);
        for (Map<String, Object> task : list) {
            boolean paid = Boolean.TRUE.equals(task.get("is_tx"));
            task.put("content", "完成<font color='#FF4D00'>" + task.get("need_num") + "</font>次可得<font color='#FF4D00'>0.3元</font>");
            task.put("btnContent", paid ? "明日再来" : "去完成");
            task.put("status", paid ? 2 : 0);
            task.put("icon", "");
        }
        return list;
    }

    /**
     * The home header's corner slots (MainHeaderTaskBean, positions 1-4): the gold red packet, the
     * zero-threshold red packet while the user has withdrawn nothing, the luck reward.
     */
    private static List<Map<String, Object>> headerTasks(UserState u) {
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(map("task_id", 101, "type", "gold", "name", "金币红包", "position", 1, "remain_num", 1));
        if (u.withdrawals.isEmpty()) list.add(map("task_id", 102, "type", "lmkhb", "name", "零门槛红包", "position", 2, "remain_num", 1));
        list.add(map("task_id", 103, "type", "sqjl", "name", "手气奖励", "position", 3, "remain_num", 1));
        return list;
    }

    private static void signInAndTasks(StubServer s) {
        s.route("SignIn/list", (u, f) -> walkSignList(u));
        // The sign-in withdraw's two steps: prepay 1 checks that today is still open, 2 signs in and
        // pays the day's money out (the server's reward, not the user's cash).
        s.route("SignIn/signIn", (u, f) -> {
            if ("1".equals(f.get("prepay"))) {
                if (LocalDate.now().equals(u.lastSignDate)) throw new StubServer.ApiError(ALREADY_DONE, "今日已签到");
                return map("money", f.get("money"), "withdraw_tips", "可以提现");
            }
            Map<String, Object> m = signIn(u, 0);
            m.put("money", f.get("money"));
            u.withdrawals.add(map("money", f.get("money"), "type", "sign" + f.get("type"), "pay_type", f.get("pay_type"),
                    "date", LocalDate.now().toString(), "id", u.withdrawals.size() + 1));
            return m;
        });
        s.route("Answer/signIn", (u, f) -> signIn(u, parseInt(f.get("day"), 0)));
        s.route("App/postByPair", (u, f) -> signIn(u, parseInt(f.get("second"), 0)));
        s.route("Answer/signInList", (u, f) -> claimableSignList(u));
        s.route("App/fetchMedia", (u, f) -> quizSignList(u));
        s.route("Task/dailyList", (u, f) -> map("list", tasks(u), "bind_wx", u.wechatOpenId != null, "bind_ali", false));
        s.route("Task/list", (u, f) -> map("page", f.get("page"), "list", tasks(u)));
        s.route("Task/headerTasks", (u, f) -> map("list", headerTasks(u)));
        s.route("Common/fetchTasks", (u, f) -> map("list", tasks(u)));
        s.route("Task/rule", (u, f) -> map("rule_id", f.get("rule_id"), "need_num", 1));
        s.route("Task/record", (u, f) -> {
            String type = f.get("type");
            require(!blank(type), "type missing");
            u.tasksDone.add(type);
            return map("type", type, "list", tasks(u));
        });
        StubServer.Handler finish = (u, f) -> {
            int done = (int) u.tasksDone.stream().filter(t -> List.of(TASKS).contains(t)).count();
            Map<String, Object> task = map("need_num", TASKS.length, "finish_num", done, "is_tx", done >= TASKS.length,
                    "money", String.valueOf(0.3 * done));
            return map("cgrwtx", task, "zqrwtx", task, "hbyrwtx", task, "qhbrwtx", task, "xjdrwtx", task);
        };
        s.route("Task/finishDailyTask", finish);
        s.route("Task/dpReward", (u, f) -> {
            requireNotDone(u, "dp_" + f.get("task_id"));
            return award(u, 100, "15");
        });
    }

    // ─── YiDun captcha and phone check ───────────────────────────────────────

    private static Map<String, Object> captcha(UserState u, String validate, String captchaId) {
        boolean ok = !blank(validate) && !blank(captchaId) && u.captchaFails < CAPTCHA_TRIES;
        if (ok) {
            u.captchaPassed = true;
        } else {
            u.captchaFails++;
        }
        boolean out = u.captchaFails >= CAPTCHA_TRIES;
        return map("result", ok, "captcha_verify_out", out, "captcha_verify_out_text", out ? "验证次数已用完" : "");
    }

    private static Map<String, Object> phoneAuth(UserState u, String token, String accessToken) {
        if (blank(token) || blank(accessToken)) throw new StubServer.ApiError(NOT_VERIFIED, "手机号验证失败");
        u.phoneVerified = true;
        return map("result", true, "phone_verified", true);
    }

    private static void yiDun(StubServer s) {
        s.route("YiDun/captchaVerify", (u, f) -> captcha(u, f.get("validate"), f.get("captcha_id")));
        s.route("YiDun/verify", (u, f) -> captcha(u, f.get("validate"), f.get("token")));
        s.route("App/fetchByThreeNames", (u, f) -> captcha(u, f.get("second_name"), f.get("third_name")));
        s.route("YiDun/verifyResult", (u, f) -> map("result", u.captchaPassed, "captcha_verify_out", u.captchaFails >= CAPTCHA_TRIES));
        StubServer.Handler error = (u, f) -> {
            u.captchaFails++;
            boolean out = u.captchaFails >= CAPTCHA_TRIES;
            return map("result", false, "captcha_verify_out", out, "captcha_verify_out_text", out ? "验证次数已用完" : "");
        };
        s.route("YiDun/verifyError", error);
        s.route("App/fetchGoods", error);
        s.route("YiDun/phoneAuth", (u, f) -> phoneAuth(u, f.get("token"), f.get("access_token")));
        s.route("Common/fetchByThreeValues", (u, f) -> phoneAuth(u, f.get("second"), f.get("third")));
    }

    // ─── Withdrawals ─────────────────────────────────────────────────────────

    /**
     * Pays {@code moneyYuan} out of the user's balance (cash first, then gold at the exchange
     * rate). A prepay ("1") only checks and answers without paying. A paid answer carries
     * contact_tips 1: the app shows its "submitted" dialog for it, anything else as a failure.
     */
    private static Map<String, Object> withdraw(UserState u, String money, String type, String payType, String prepay) {
        double yuan = parseDouble(money, -1);
        require(yuan > 0, "money must be positive");
        long fen = Math.round(yuan * 100);
        long haveFen = u.cashFen + u.gold * 100 / UserState.GOLD_PER_YUAN;
        if (haveFen < fen) throw new StubServer.ApiError(NO_BALANCE, "余额不足");
        Map<String, Object> m = map("money", money, "type", type, "pay_type", payType, "prepay", prepay,
                "is_big", yuan >= 50, "withdraw_tips", "提现成功", "status", 1);
        if ("1".equals(prepay)) {
            m.put("withdraw_tips", "可以提现");
            return m;
        }
        long fromCash = Math.min(u.cashFen, fen);
        u.cashFen -= fromCash;
        u.gold -= (fen - fromCash) * UserState.GOLD_PER_YUAN / 100;
        Map<String, Object> record = map("money", money, "type", type, "pay_type", payType, "date", LocalDate.now().toString(),
                "id", u.withdrawals.size() + 1);
        u.withdrawals.add(record);
        m.put("user_money", UserState.round2(u.moneyYuan()));
        m.put("contact_tips", 1);
        return m;
    }

    /** The answer wallet's level tiers: levels to pass, and the money each pays once. */
    static final int[] TIER_LEVELS = {5, 20, 50};
    static final String[] TIER_MONEY = {"0.3", "1", "5"};

    /** A level tier's withdraw_status as the wallets read it: 1 levels still to pass, 2 can be withdrawn, 3 withdrawn. */
    private static int tierStatus(UserState u, String type, int levels) {
        for (Map<String, Object> w : u.withdrawals) if (type.equals(w.get("type"))) return 3;
        return u.quizLevel - 1 >= levels ? 2 : 1;
    }

    /** AnswerWithdrawBean: the balance, the bound accounts and the level tiers. */
    private static Map<String, Object> wallet(UserState u) {
        List<Map<String, Object>> tiers = new ArrayList<>();
        for (int t = 1; t <= TIER_LEVELS.length; t++) {
            tiers.add(map("withdraw_id", t, "money", TIER_MONEY[t - 1], "money_text", TIER_MONEY[t - 1] + "元",
                    "level", TIER_LEVELS[t - 1], "need_level", TIER_LEVELS[t - 1], "user_level", u.quizLevel - 1,
                    "describe", "闯过" + TIER_LEVELS[t - 1] + "关", "withdraw_status", tierStatus(u, "tier" + t, TIER_LEVELS[t - 1])));
        }
        return map("uid", u.uid, "gold", u.gold, "money", String.valueOf(UserState.round2(u.moneyYuan())),
                "bind_wx", u.wechatOpenId != null, "bind_zfb", u.zfbBound, "lives", u.lives,
                "level_withdraw", map("title", "闯关提现", "desc", "闯过关卡即可提现", "rule_list", tiers));
    }

    private static void withdraw(StubServer s) {
        s.route("Withdraw/apply", (u, f) -> withdraw(u, f.get("money"), "apply", "wx", "0"));
        s.route("Withdraw/withdraw", (u, f) -> withdraw(u, f.get("money"), f.get("type"), f.get("pay_type"), f.get("prepay")));
        s.route("Withdraw/pay", (u, f) -> withdraw(u, f.get("money"), "rule" + f.get("rule_id"), f.get("pay_type"), f.get("prepay")));
        s.route("Task/withdraw", (u, f) -> withdraw(u, f.get("money"), "task" + f.get("rule_id"), f.get("pay_type"), f.get("prepay")));
        s.route("Withdraw/randomTx", (u, f) -> withdraw(u, f.getOrDefault("money", "0.3"), f.get("type"), f.get("pay_type"), f.get("prepay")));
        s.route("Withdraw/nWithdraw", (u, f) -> withdraw(u, f.get("money"), f.get("type"), f.get("pay_type"), f.get("prepay")));
        s.route("Withdraw/rtaWithdraw", (u, f) -> withdraw(u, "0.3", "rta", "wx", "0"));
        s.route("Withdraw/targetWithdraw", (u, f) -> withdraw(u, "0.3", "target", "wx", "0"));
        s.route("Withdraw/submit", (u, f) -> withdraw(u, f.get("money"), "hongbao", "2".equals(f.get("type")) ? "ali" : "wx", "0"));
        s.route("Answer/withdraw", (u, f) -> {
            int tier = parseInt(f.get("withdraw_id"), 0);
            require(tier >= 1 && tier <= TIER_LEVELS.length && tierStatus(u, "tier" + tier, TIER_LEVELS[tier - 1]) == 2, "tier " + tier + " cannot be withdrawn");
            return withdraw(u, TIER_MONEY[tier - 1], "tier" + tier, f.get("pay_type"), f.get("prepay"));
        });
        // NetworkApi's withdraw forms: first withdraw_id (task_id), second money, third prepay, fourth type, fifth pay_type.
        StubServer.Handler five = (u, f) -> withdraw(u, f.get("second"), f.get("fourth"), f.get("fifth"), f.get("third"));
        s.route("Common/postFiveFields", five);
        s.route("Common/postFiveValues", five);
        s.route("Common/sendFields", five);
        s.route("App/fetchByKeyValue", (u, f) -> withdraw(u, "0.3", "answer", f.get("value"), "0"));
        StubServer.Handler records = (u, f) -> map("list", new ArrayList<>(u.withdrawals), "total", u.withdrawals.size());
        s.route("Withdraw/records", records);
        s.route("Withdraw/withdrawRecords", records);
        // hongbao: the balance in coins, which money gives in yuan; tips: today's withdrawals.
        s.route("Withdraw/money", (u, f) -> map("money", UserState.round2(u.moneyYuan()), "options", List.of(0.3, 1, 5, 20),
                "hongbao", Math.round(u.moneyYuan() * UserState.GOLD_PER_YUAN), "tips", "今日已提现" + u.withdrawals.stream()
                        .filter(w -> LocalDate.now().toString().equals(w.get("date"))).count() + "次",
                "bind_wx", u.wechatOpenId != null, "bind_ali", u.zfbBound));
        // The withdraw-task sheet's level tier (Common/fetchWallet's withdraw_id 1), once it can be withdrawn.
        s.route("Withdraw/envelopeSubmit", (u, f) -> {
            require("1".equals(f.get("withdraw_id")) && tierStatus(u, "quiz_cash", QUIZ_CASH_LEVELS) == 2, "tier " + f.get("withdraw_id") + " cannot be withdrawn");
            return withdraw(u, "0.3", "quiz_cash", "2".equals(f.get("pay_type")) ? "ali" : "wx", "0");
        });
        s.route("Withdraw/envelopeQuery", (u, f) -> map("withdraw_id", f.get("withdraw_id"), "count", u.withdrawals.size()));
        s.route("Answer/withdrawData", (u, f) -> wallet(u));
        s.route("Pay/zfbAuth", (u, f) -> map("auth_str", "uid=" + u.uid));
        s.route("Pay/bindZfb", (u, f) -> {
            require(!blank(f.get("auth_code")), "auth_code missing");
            u.zfbBound = true;
            s.signUp(u);
            return map("name", f.get("name"), "zfb_account", f.get("zfb_account"), "bound", true);
        });
        // Alipay's asynchronous notice of a paid order (billing: the app never sends it; a test may).
        s.route("Pay/aliPayNotify", (u, f) -> {
            require(!blank(f.get("out_trade_no")), "out_trade_no missing");
            return map("out_trade_no", f.get("out_trade_no"), "paid_draws", ++u.zfbPaidDraws);
        });
        s.route("Pay/aliPayInfo", (u, f) -> map("payInfo", "app_id=stub&method=alipay.trade.app.pay&out_trade_no=zfb_" + u.uid + "_"
                + (u.zfbDrawsUsed + 1) + "&total_amount=0.01", "auth_info", "uid=" + u.uid, "draws_left", u.zfbDrawsLeft));
    }

    // ─── Nine-grid lottery ───────────────────────────────────────────────────

    private static Map<String, Object> board(UserState u, String isCg, String type) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 1; i <= 8; i++) list.add(map("index", i, "gold", i * 50, "cash", i == 8 ? "0.3" : "0",
                "title", i == 8 ? "0.3元" : i * 50 + "金币"));
        // The notice line: the user's own withdrawals, newest first.
        List<Map<String, Object>> lunbo = new ArrayList<>();
        for (Map<String, Object> w : u.withdrawals) lunbo.add(0, map("text", "已提现" + w.get("money") + "元"));
        return map("cxjdj_num", u.lotteryDrawsLeft, "list", list, "lunbo", lunbo, "is_cg", isCg, "go_type", type);
    }

    /** The Alipay pay-to-draw board: eight cash prizes; unpaid until a payment is on record. */
    private static Map<String, Object> zfbBoard(UserState u) {
        List<Map<String, Object>> prizes = new ArrayList<>();
        for (int i = 1; i <= 8; i++) prizes.add(map("money_text", (i == 8 ? "0.3" : "0.0" + i) + "元", "pic", ""));
        List<String> records = new ArrayList<>();
        for (Map<String, Object> w : u.withdrawals) records.add("已提现" + w.get("money") + "元");
        return map("prize_list", prizes, "title", "支付抽现金", "desc", "", "pay_status", u.zfbPaidDraws > 0 ? 1 : 0,
                "zf_text", "支付0.01元抽现金", "btn_jb_text", "剩余" + u.zfbDrawsLeft + "次", "guize_text", "支付后即可抽取现金，奖励立即提现",
                "is_last_one", u.zfbDrawsLeft <= 1, "cz_list", records, "go_type", "1", "list", new ArrayList<>());
    }

    /** The cell a draw stops on: the draws used so far walk the board from a per-user start. */
    private static Map<String, Object> draw(UserState u, boolean zfb) {
        int left = zfb ? u.zfbDrawsLeft : u.lotteryDrawsLeft;
        if (left <= 0) throw new StubServer.ApiError(NO_CHANCES, "抽奖次数已用完");
        int used = zfb ? u.zfbDrawsUsed++ : u.lotteryDrawsUsed++;
        if (zfb) u.zfbDrawsLeft--; else u.lotteryDrawsLeft--;
        int index = (Math.floorMod(u.uid.hashCode(), 8) + used * 3) % 8 + 1;
        // The board's cash cell (8) on the nine-grid is a cash prize (type 2) paid into the
        // balance, withdrawn through tixian_gui_ze; every other cell pays its gold (type 1).
        if (index == 8 && !zfb) {
            u.cashFen += 30;
            return map("index", index, "cash", "0.3", "type", 2, "draws_left", u.lotteryDrawsLeft, "tixian_gui_ze",
                    map("money", "0.3", "withdraw_id", "nine_" + used, "type", "nine_lottery", "pay_type", 2,
                            "bind_zfb", u.zfbBound, "bind_wx", u.wechatOpenId != null));
        }
        long gold = index * 50L;
        u.addGold(gold);
        return map("index", index, "gold", gold, "cash", index == 8 ? "0.3" : "0", "type", 1,
                "draws_left", zfb ? u.zfbDrawsLeft : u.lotteryDrawsLeft);
    }

    private static void lottery(StubServer s) {
        s.route("Lottery/nine", (u, f) -> board(u, f.get("is_cg"), f.get("type")));
        s.route("Lottery/zfbNine", (u, f) -> zfbBoard(u));
        s.route("Lottery/nineResult", (u, f) -> draw(u, false));
        s.route("Lottery/zfbNineResult", (u, f) -> {
            // Pay-to-draw: a draw needs a payment the server has been told of.
            if (u.zfbPaidDraws <= 0) throw new StubServer.ApiError(NOT_PAID, "请先支付");
            u.zfbPaidDraws--;
            return draw(u, true);
        });
        s.route("Lottery/addTimes", (u, f) -> map("cxjdj_num", ++u.lotteryDrawsLeft));
        s.route("Lottery/zfbAddTimes", (u, f) -> map("cxjdj_num", ++u.zfbDrawsLeft));
    }

    // ─── Red-envelope rain (coins) and cash rain ─────────────────────────────

    /** Cash rain: coins that make one fen of the 100 yuan, the cash packet's money, the rain's length. */
    static final int COINS_PER_FEN = 100;
    static final long CASH_PACKET_FEN = 30;
    static final int RAIN_SECONDS = 10;

    private static String yuan(long fen) {
        return String.format(java.util.Locale.ROOT, "%.2f", fen / 100.0);
    }

    /** The withdrawal a cash round pays: the cash packet's money to the bound channel. */
    private static Map<String, Object> cashTxInfo(UserState u) {
        return map("money", yuan(CASH_PACKET_FEN), "tid", "cash_rain_" + (u.withdrawals.size() + 1), "type", "cash_rain",
                "is_zf", u.zfbBound, "is_wx", u.wechatOpenId != null, "is_verify_captcha", false, "is_verify_phone", false,
                "captcha_id", "", "verify_mode", "");
    }

    /** A cash-rain round: a signed-up user's rounds carry a cash packet; coins per packet and the round's cap. */
    private static Map<String, Object> cashFallInfo(UserState u) {
        return map("is_type", u.cashRainSigned ? 1 : 0, "maximum_available", GOLD_PER_ENVELOPE * 10, "one_golds", GOLD_PER_ENVELOPE,
                "tx_info", cashTxInfo(u));
    }

    private static Map<String, Object> rainInfo(UserState u) {
        return map("isType", u.rainGroup, "maximumAvailable", u.rainRounds, "oneGolds", GOLD_PER_ENVELOPE, "count_down", 30,
                "ad_type", u.rainAdCount % 2, "txInfo", map("money", "0.3", "user_money", UserState.round2(u.moneyYuan())));
    }

    private static void rain(StubServer s) {
        s.route("RedRain/fallInfo", (u, f) -> rainInfo(u));
        s.route("CashRain/fallInfo", (u, f) -> cashFallInfo(u));
        s.route("RedRain/home", (u, f) -> map("rounds", u.rainRounds, "caught", u.rainCaught, "coins", u.rainCoins,
                "sheng_yu_num", u.rainRounds));
        s.route("RedRain/homeTaskReceive", (u, f) -> {
            requireNotDone(u, "rain_task_" + LocalDate.now());
            u.rainRounds += 2;
            return map("rounds", u.rainRounds);
        });
        s.route("RedRain/hbyMoney", (u, f) -> {
            if (u.rainRounds <= 0) throw new StubServer.ApiError(NO_CHANCES, "红包雨次数已用完");
            int caught = parseInt(f.get("red_num"), -1);
            require(caught >= 0, "red_num missing");
            u.rainRounds--;
            u.rainCaught += caught;
            long gold = (long) caught * GOLD_PER_ENVELOPE;
            u.rainCoins += gold;
            u.addGold(gold);
            u.awards.putIfAbsent(u.uid + "-" + u.gold, gold);
            return map("gold", gold, "red", UserState.round2((double) gold / UserState.GOLD_PER_YUAN),
                    "balance", UserState.round2(u.moneyYuan()), "ysq_num", u.rainRounds, "did", u.uid + "-" + u.gold);
        });
        s.route("RedRain/signInfo", (u, f) -> {
            boolean first = !u.cashRainSigned;
            u.cashRainSigned = true;
            return map("flag", first, "msg", first ? "报名成功" : "已报名", "u_gold", u.cashRainCoins, "pay_type", f.get("pay_type"),
                    "sign_days", u.signDays, "rounds", u.rainRounds);
        });
        s.route("CashRain/consume", (u, f) -> {
            if (u.rainRounds <= 0) throw new StubServer.ApiError(NO_CHANCES, "红包雨次数已用完");
            u.rainRounds--;
            // A cash round's packet is the withdrawal's money: it lands in the cash balance.
            if (u.cashRainSigned) u.cashFen += CASH_PACKET_FEN;
            return cashFallInfo(u);
        });
        s.route("CashRain/coinUpdate", (u, f) -> {
            long coin = parseLong(f.get("coin"), -1);
            require(coin >= 0, "coin missing");
            u.rainCoins += coin;
            long pending = u.cashRainCoins + coin;
            long toFen = Math.min(pending / COINS_PER_FEN, 10000 - u.cashRainFen);
            u.cashRainFen += toFen;
            u.cashRainCoins = Math.min(pending - toFen * COINS_PER_FEN, COINS_PER_FEN);
            long chaFen = 10000 - u.cashRainFen;
            return map("u_gold", String.valueOf(u.cashRainCoins), "result_gold", String.valueOf(coin),
                    "goldYuan", yuan(coin / COINS_PER_FEN), "chaYuan", yuan(chaFen), "chaGold", String.valueOf(COINS_PER_FEN - u.cashRainCoins),
                    "allMoney", yuan(u.cashRainFen), "is_type", coin >= GOLD_PER_ENVELOPE * 10L ? 2 : 1, "gold_yu_shu", (int) (pending % COINS_PER_FEN),
                    "is_last", u.rainRounds <= 0 ? 1 : 0, "is_tixian", parseInt(f.get("is_tixian"), 0));
        });
        s.route("CashRain/withdrawInfo", (u, f) -> cashTxInfo(u));
        s.route("CashRain/info", (u, f) -> {
            String name = u.wechatNickName == null ? u.uid : u.wechatNickName;
            long chaFen = 10000 - u.cashRainFen;
            int adTaskStatus = u.tasksRewarded.contains("rain_reward_4") ? 2 : u.tasksDone.contains("rain_4") ? 1 : 0;
            List<Map<String, Object>> tasks = List.of(map("id", "4", "ren_wu_id", "4", "ren_wu_name", "看视频得红包雨次数",
                    "ren_wu_num", 1, "finish_nums", adTaskStatus > 0 ? 1 : 0, "status", adTaskStatus, "img_url", ""));
            return map("red", yuan(u.cashRainFen), "cha", yuan(chaFen), "cha_gold", COINS_PER_FEN - u.cashRainCoins,
                    "wt_gold", u.cashRainCoins, "wt_gold_cha", COINS_PER_FEN - u.cashRainCoins,
                    "next_time", java.time.Duration.between(java.time.LocalTime.now(), java.time.LocalTime.MAX).getSeconds(),
                    "renwu", tasks, "sheng_yu_times", String.valueOf(u.rainRounds), "cooling_duration", -1,
                    "duration_of_red_envelope_rain", RAIN_SECONDS, "user_pic", "", "user_name", name, "user_pic_wx", "",
                    "user_name_wx", name, "user_pic_zfb", "", "user_name_zfb", name, "is_zf", u.zfbBound,
                    "is_wx", u.wechatOpenId != null, "kefu_url", "", "gz_url", "", "mx_url", "", "is_cool", 0,
                    "is_over", chaFen <= 0 ? 2 : 0, "red_start_ad_switch", 0, "tx_str", "满100元可提现");
        });
        s.route("CashRain/firstEnter", (u, f) -> {
            boolean first = !u.cashRainEntered;
            u.cashRainEntered = true;
            return map("first_enter", first || u.cashRainSigned ? 1 : 0, "is_wx", u.wechatOpenId != null, "is_zf", u.zfbBound,
                    "user_name", u.wechatNickName == null ? u.uid : u.wechatNickName, "user_pic", "", "bm_num", u.cashRainSigned ? 2 : -1,
                    "btn_text", "开", "bottom_text", "", "cur_type", u.zfbBound || u.wechatOpenId == null ? 2 : 1);
        });
        s.route("CashRain/startTask", (u, f) -> map("task_id", f.get("task_id"), "started", true));
        // The task's video watched: its reward is ready to take.
        s.route("CashRain/adCount", (u, f) -> {
            u.tasksDone.add("rain_" + f.get("task_id"));
            return map("task_id", f.get("task_id"), "ad_count", ++u.rainAdCount);
        });
        s.route("CashRain/rewardTask", (u, f) -> {
            requireNotDone(u, "rain_reward_" + f.get("task_id"));
            u.tasksRewarded.add("rain_reward_" + f.get("task_id"));
            u.rainRounds++;
            return map("task_id", f.get("task_id"), "rounds", u.rainRounds);
        });
        s.route("CashRain/switchGroup", (u, f) -> map("group", u.rainGroup = 1 - u.rainGroup));
    }

    // ─── Idiom quiz, picture guess ───────────────────────────────────────────

    /** The level's idiom; its answer is the level number's digit sum mod 4 (the option index). */
    private static Map<String, Object> question(UserState u) {
        return map("questions", map("id", u.quizLevel, "level", u.quizLevel, "options", List.of("A", "B", "C", "D")),
                "live", lives(u), "level_rate_start", u.quizLevel, "level_rate_end", u.quizLevel + 1);
    }

    static int answerOf(int level) {
        return Integer.toString(level).chars().map(c -> c - '0').sum() % 4;
    }

    private static Map<String, Object> lives(UserState u) {
        return map("lives", u.lives, "next_live_time", u.lives >= UserState.FREE_LIVES ? 0 : 300, "free_power_num", u.lives);
    }

    // The idiom challenge (AnswerQY): level n's board is idiom n of the bank on the middle row of
    // the 9x9 grid (cells 36..39), two of its characters blank; the key pad holds the two missing
    // characters and four from the next idiom.
    static final String[] IDIOM_BANK = {"一心一意", "三心二意", "四面八方", "五湖四海", "六神无主", "七上八下", "九牛一毛", "十全十美"};
    static final int QUIZ_LEVEL_GOLD = 20;
    static final int LEVELS_PER_RED = 5;
    static final int QUIZ_CASH_LEVELS = 100;
    static final int QUIZ_DRAWS = 5;
    static final int[] QUIZ_WHEEL = {4, 6, 3, 2, 8, 1, 5, 7};

    static String idiomOf(int level) {
        return IDIOM_BANK[(level - 1) % IDIOM_BANK.length];
    }

    /** The blank positions (0..3) of level n's idiom. */
    static int[] blanksOf(int level) {
        int a = level % 4;
        return new int[] {a, (a + 2) % 4};
    }

    private static int levelRate(UserState u) {
        return (u.quizLevel - 1) % LEVELS_PER_RED;
    }

    private static Map<String, Object> board(UserState u) {
        int level = u.quizLevel;
        String idiom = idiomOf(level);
        int[] blanks = blanksOf(level);
        List<String> chars = new ArrayList<>();
        List<Map<String, Object>> grids = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            chars.add(String.valueOf(idiom.charAt(i)));
            boolean blank = i == blanks[0] || i == blanks[1];
            grids.add(map("id", 36 + i, "isSpace", blank));
        }
        String next = idiomOf(level + 1);
        List<String> keys = new ArrayList<>(List.of(String.valueOf(idiom.charAt(blanks[0])), String.valueOf(idiom.charAt(blanks[1]))));
        for (int i = 0; i < 4; i++) keys.add(String.valueOf(next.charAt(i)));
        java.util.Collections.rotate(keys, level % keys.size());
        long secondsLeftToday = java.time.Duration.between(java.time.LocalDateTime.now(),
                LocalDate.now().plusDays(1).atStartOfDay()).getSeconds();
        List<Map<String, Object>> gk = new ArrayList<>();
        for (int n = level - 1; n <= level + 1; n++) {
            if (n > 0) gk.add(map("gkNum", n, "gkStatus", n < level ? 1 : n == level ? 2 : 0));
        }
        Map<String, Object> cg = map("gkList", gk, "distanceGk", QUIZ_CASH_LEVELS - (level - 1), "cashMoney", "0.3",
                "fastNum", u.quizFastPasses, "partTime", 0, "partTimeMax", 0, "remainingTime", secondsLeftToday,
                "sjjsb_time", u.quizSpeedUp, "cgNum", level - 1, "cj_cd_time", 0, "cj_surplus_count", u.quizDrawsLeft,
                "isSign", u.lastSignDate != null && u.lastSignDate.equals(LocalDate.now()) ? 1 : 0,
                "adReward", map("gqNum", 1, "cgLookSkipCd", 0, "cgLookSkipDayNum", 3));
        return map("questions", map("id", level, "question_num", level,
                        "idiom", List.of(map("chars", chars, "grids", grids)), "answer_str", keys),
                "cgInfo", cg, "live", lives(u), "level_rate_start", levelRate(u), "level_rate_end", LEVELS_PER_RED,
                "withdraw_rate_start", 0, "withdraw_rate_end", 0, "question_red_record", false);
    }

    // The quiz home (答题首页): lives, the sign-in week, the game tasks and the challenge status.

    /** Today's place in the sign-in week (1..7): the next day to sign, or the day signed today. */
    private static int signDayToday(UserState u) {
        LocalDate today = LocalDate.now();
        if (today.equals(u.lastSignDate)) return u.signDays;
        return today.minusDays(1).equals(u.lastSignDate) ? u.signDays % 7 + 1 : 1;
    }

    private static Map<String, Object> quizSignList(UserState u) {
        int today = signDayToday(u);
        boolean signedToday = LocalDate.now().equals(u.lastSignDate);
        List<Map<String, Object>> days = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            boolean signed = i < today || (i == today && signedToday);
            String money = String.valueOf(UserState.round2((double) SIGN_GOLD[i - 1] / UserState.GOLD_PER_YUAN));
            days.add(map("day", i, "today", today, "is_today", i == today, "is_signed", signed ? 1 : 0,
                    "status", signed ? "已签" : "", "money", money, "video_money", money, "money_title", "第" + i + "天"));
        }
        return map("signed_finish", signedToday && today == 7, "daily_gold", days);
    }

    /**
     * The walk 7-day sign-in: the week as the quiz home shows it, each day with what its sign-in
     * withdraw sends back (type, withdraw_id) and no checks due; bind_ali is whether an Alipay
     * account is bound.
     */
    private static Map<String, Object> walkSignList(UserState u) {
        Map<String, Object> week = quizSignList(u);
        for (Object day : (List<?>) week.get("daily_gold")) {
            @SuppressWarnings("unchecked") Map<String, Object> d = (Map<String, Object>) day;
            d.put("type", "1");
            d.put("withdraw_id", d.get("day"));
            d.put("jlsp_num", 0);
        }
        week.put("bind_ali", u.zfbBound);
        week.put("sign_days", u.signDays);
        return week;
    }

    /** Game tasks: id, type (1 sign in, 2 answer, 8 withdraw), whether it is done, its reward in gold. */
    static final Object[][] GAME_TASKS = {{1, 1, 300}, {2, 2, 500}, {3, 8, 1000}};

    private static boolean gameTaskDone(UserState u, int type) {
        switch (type) {
            case 1: return LocalDate.now().equals(u.lastSignDate);
            case 2: return u.quizLevel > 1;
            default: return !u.withdrawals.isEmpty();
        }
    }

    /** Status 0: still to do, 1: done and its reward waiting, 2: reward taken. */
    private static int gameTaskStatus(UserState u, Object[] task) {
        if (u.tasksRewarded.contains("game_task_" + task[0])) return 2;
        return gameTaskDone(u, (Integer) task[1]) ? 1 : 0;
    }

    private static List<Map<String, Object>> gameTasks(UserState u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] t : GAME_TASKS) {
            int status = gameTaskStatus(u, t);
            list.add(map("id", t[0], "type", t[1], "gold", UserState.round2((double) (Integer) t[2] / UserState.GOLD_PER_YUAN),
                    "status", status, "status_name", status == 0 ? "去完成" : status == 1 ? "领取" : "已领取"));
        }
        return list;
    }

    private static Map<String, Object> claimGameTask(UserState u, int id) {
        for (Object[] t : GAME_TASKS) {
            if (!t[0].equals(id)) continue;
            require(gameTaskStatus(u, t) != 0, "task " + id + " is not done");
            requireNotDone(u, "game_task_" + id);
            Map<String, Object> m = award(u, (Integer) t[2], "18");
            m.put("red", UserState.round2((double) (Integer) t[2] / UserState.GOLD_PER_YUAN));
            return m;
        }
        throw new StubServer.ApiError(BAD_REQUEST, "no task " + id);
    }

    /** The home: lives, the cash limit, the challenge status (1 not signed up, 2 in the challenge). */
    private static Map<String, Object> quizHome(UserState u) {
        boolean signedUp = u.tasksDone.contains("signup");
        long secondsLeftToday = java.time.Duration.between(java.time.LocalDateTime.now(),
                LocalDate.now().plusDays(1).atStartOfDay()).getSeconds();
        boolean taskTip = false;
        for (Object[] t : GAME_TASKS) taskTip |= gameTaskStatus(u, t) == 1;
        return map("bmCgStatus", signedUp ? 2 : 1, "bm_count", 0, "cgadopt", 0,
                "cgingInfo", map("cgNum", u.quizLevel - 1, "remainingTime", signedUp ? secondsLeftToday : 0, "sjjsb_time", u.quizSpeedUp),
                "live", map("lives", u.lives, "next_live_time", u.lives >= UserState.FREE_LIVES ? -1 : 300,
                        "video_num", 1, "video_day_num", 3, "free_power_num", 1, "free_power_num_admin", "1"),
                "withdrawalLimit", String.valueOf(UserState.round2(u.moneyYuan())),
                "drawRule", map("num", Math.max(0, QUIZ_CASH_LEVELS - (u.quizLevel - 1)), "money", "0.3", "routine_money", "0.3"),
                "is_task_tip", taskTip, "bind_phone", u.phoneVerified, "bind_wx", u.wechatOpenId != null, "bind_ali", false,
                "ctivity_rules_link", "");
    }

    private static void quizLottery(StubServer s) {
        s.route("Answer/lotteryPage", (u, f) -> map("cd_time", 0, "cj_surplus_count", u.quizDrawsLeft, "is_not_skip_ad", false));
        // A draw gives its prize at once (energy, fast passes, red-packet gold); claiming it again
        // with is_double 1 doubles it, and slots 2 (speed-up) and 7 (party time) take effect on the claim.
        s.route("Answer/lotteryDraw", (u, f) -> {
            if (u.quizDrawsLeft <= 0) throw new StubServer.ApiError(NO_CHANCES, "今日抽奖次数已用完");
            u.quizDrawsLeft--;
            int pos = QUIZ_WHEEL[u.quizDrawsUsed++ % QUIZ_WHEEL.length];
            int energy = pos == 4 ? 1 : pos == 6 ? 10 : pos == 8 ? 5 : 0;
            u.lives += energy;
            long gold = pos == 3 || pos == 5 ? 100L * pos : 0;
            u.addGold(gold);
            if (pos == 1) u.quizFastPasses += 10;
            u.quizPrize = "draw" + u.quizDrawsUsed + ":" + pos;
            return map("jp_pos", pos, "jp_str", u.quizPrize, "is_double", energy > 0 ? 1 : 0, "energy", energy,
                    "cd_time", 0, "cj_surplus_count", u.quizDrawsLeft,
                    "jp_data", map("gold", gold, "user_money", UserState.round2(u.moneyYuan()), "withdraw_tips", "", "continued_time", 60));
        });
        s.route("Answer/lotteryReceive", (u, f) -> {
            String prize = f.get("jp_str");
            require(prize != null && prize.equals(u.quizPrize), "no such prize");
            requireNotDone(u, "quiz_prize_" + prize);
            int pos = parseInt(prize.substring(prize.indexOf(':') + 1), 0);
            if ("1".equals(f.get("is_double"))) {
                u.lives += pos == 4 ? 1 : pos == 6 ? 10 : pos == 8 ? 5 : 0;
            }
            if (pos == 2) u.quizSpeedUp += 300;
            return map("lives", u.lives, "sjjsb_time", u.quizSpeedUp);
        });
        // The quiz wallet of the withdraw sheet: the balance and one tier per cash target, reached
        // after QUIZ_CASH_LEVELS levels.
        s.route("Common/fetchWallet", (u, f) -> {
            int passed = u.quizLevel - 1;
            List<Map<String, Object>> tiers = List.of(map("withdraw_id", 1, "money", 0.3, "money_text", "0.3元",
                    "level", QUIZ_CASH_LEVELS, "user_level", passed, "describe", "闯过" + QUIZ_CASH_LEVELS + "关可提现",
                    "withdraw_status", tierStatus(u, "quiz_cash", QUIZ_CASH_LEVELS), "is_big", false, "is_verify_captcha", false,
                    "is_verify_phone", 0, "jlsp_num", 0));
            // The wallet page's normal tiers (UserWalletView reads them first): a big amount asks for a
            // captcha until one has passed.
            List<Map<String, Object>> normal = new ArrayList<>();
            for (double money : WALLET_TIERS) {
                boolean big = money >= 50;
                normal.add(map("withdraw_id", normal.size() + 11, "money", money, "money_text", money + "元",
                        "withdraw_status", 2, "is_big", big, "is_verify_captcha", big && !u.captchaPassed,
                        "captcha_id", big ? "wallet_captcha" : "", "is_verify_phone", 0, "jlsp_num", 0));
            }
            return map("money", UserState.round2(u.moneyYuan()), "zysm", "", "status", 1, "bind_wx", u.wechatOpenId != null,
                    "bind_zfb", false, "captcha_verify_out", u.captchaFails >= CAPTCHA_TRIES, "withdraw_rule_url", "",
                    "normal_withdraw", map("title", "普通提现", "desc", "", "rule_list", normal),
                    "level_withdraw", map("title", "闯关提现", "desc", "", "rule_list", tiers),
                    "withdraw_rule", map("msg", "", "cashMoney", QUIZ_CASH_LEVELS, "distanceGk", Math.max(0, QUIZ_CASH_LEVELS - passed)));
        });
        s.route("Answer/dateWithdraw", (u, f) -> {
            require(!blank(f.get("date")), "date missing");
            return withdraw(u, "0.3", "answer_" + f.get("date"), "1", "");
        });
    }

    /** The wallet page's normal withdraw amounts, in yuan. */
    static final double[] WALLET_TIERS = {0.3, 1, 5, 50};

    private static void quiz(StubServer s) {
        s.route("Answer/question", (u, f) -> board(u));
        s.route("Answer/page", (u, f) -> question(u));
        s.route("Answer/answer", (u, f) -> {
            int id = parseInt(f.get("questions_id"), -1);
            require(id == u.quizLevel, "question " + id + " is not the current one");
            // A board filled by hand costs one energy; a pass bought with a video ("video" 1) does not.
            boolean byVideo = "1".equals(f.get("video"));
            if (!byVideo) {
                if (u.lives <= 0) throw new StubServer.ApiError(NO_LIVES, "能量不足");
                u.lives--;
            }
            u.quizLevel++;
            u.addGold(QUIZ_LEVEL_GOLD);
            return map("isRight", true, "user_live", lives(u), "level_rate_start", levelRate(u), "level_rate_end", LEVELS_PER_RED,
                    "withdraw_rate_start", 0, "withdraw_rate_end", 0, "finishCg", false, "user_gold", u.gold);
        });
        s.route("Answer/kingAnswer", (u, f) -> {
            boolean right = parseInt(f.get("answer"), -1) == answerOf(parseInt(f.get("question_id"), 0));
            if (right) u.addGold(30);
            return map("isRight", right, "user_gold", u.gold);
        });
        s.route("Answer/kingRed", (u, f) -> award(u, 10L * u.quizLevel, "16"));
        s.route("Answer/addLife", (u, f) -> {
            u.lives++;
            return lives(u);
        });
        s.route("Answer/takeLives", (u, f) -> map("lives", u.lives));
        s.route("App/fetchBalance", (u, f) -> map("lives", u.lives));
        s.route("Answer/passRed", (u, f) -> {
            int level = parseInt(f.get("pass_level"), -1);
            require(level > 0 && level < u.quizLevel, "level " + level + " not passed");
            requireNotDone(u, "pass_red_" + level);
            return award(u, 50L * level, "17");
        });
        s.route("Answer/fastAdPass", (u, f) -> {
            u.quizLevel++;
            return map("level", u.quizLevel);
        });
        s.route("Answer/back", (u, f) -> map("level", u.quizLevel, "lives", u.lives));
        s.route("Answer/userInfo", (u, f) -> map("uid", u.uid, "level", u.quizLevel, "gold", u.gold, "lives", u.lives));
        s.route("Answer/openNotify", (u, f) -> {
            u.notifyOpen = "1".equals(f.get("status"));
            return map("status", u.notifyOpen ? 1 : 0);
        });
        s.route("PicGuess/question", (u, f) -> map("index", u.picGuessIndex + 1, "answer_len", 4));
        s.route("PicGuess/answer", (u, f) -> {
            u.picGuessIndex++;
            u.addGold(20);
            return map("index", u.picGuessIndex, "user_gold", u.gold);
        });
        s.route("PicGuess/getRed", (u, f) -> {
            requireNotDone(u, "pic_red_" + u.picGuessIndex + "_" + f.get("type"));
            return award(u, 10L * Math.max(1, u.picGuessIndex), f.get("type"));
        });
    }

    // ─── Wallpapers, charging videos ─────────────────────────────────────────

    static final int PAGE_SIZE = 10;
    static final int WALLPAPERS = 25;

    private static void media(StubServer s) {
        s.route("Wallpaper/list", (u, f) -> {
            int page = Math.max(1, parseInt(f.get("page"), 1));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = (page - 1) * PAGE_SIZE + 1; i <= Math.min(WALLPAPERS, page * PAGE_SIZE); i++) {
                list.add(map("id", String.valueOf(i), "title", "wallpaper " + i, "img", s.url() + "Wallpaper/img?id=" + i));
            }
            return map("list", list, "page", page, "has_more", page * PAGE_SIZE < WALLPAPERS, "url", s.url() + "web/jubao_h5/#/");
        });
        // The wallpaper itself: a plain solid placeholder PNG, its colour taken from the id.
        s.route("Wallpaper/img", (u, f) -> wallpaperPng(parseInt(f.get("id"), 0)));
        s.route("Video/list", (u, f) -> {
            int page = Math.max(0, parseInt(f.get("page"), 0));
            int ps = Math.max(1, parseInt(f.get("ps"), PAGE_SIZE));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = page * ps + 1; i <= Math.min(WALLPAPERS, (page + 1) * ps); i++) {
                list.add(map("id", f.get("id") + "-" + i, "title", "video " + i, "nm", "video " + i, "url", s.url() + "video/clip.mp4?id=" + f.get("id") + "-" + i));
            }
            return map("data", map("retcode", list.isEmpty() ? "2000" : "0", "data", list));
        });
        // The clip a video's url names: a placeholder of its own flat colour.
        s.route("video/clip.mp4", (u, f) -> {
            String id = f.getOrDefault("id", "");
            int i = parseInt(id.substring(id.lastIndexOf('-') + 1), 0);
            require(i >= 1 && i <= WALLPAPERS, "no such video");
            int h = id.hashCode();
            return new Raw(null, Clip.mp4(40 + (h & 0x7F), 64 + (h >>> 8 & 0x7F), 64 + (h >>> 16 & 0x7F)), "video/mp4");
        });
    }

    // ─── Outside addresses read through settings ─────────────────────────────

    private static void outside(StubServer s) {
        s.route("sns/oauth2/access_token", (u, f) -> {
            String code = f.get("code");
            require(!blank(code), "code missing");
            return new Raw(Json.write(map("access_token", "at-" + code, "openid", "openid-" + code, "expires_in", 7200)));
        });
        s.route("sns/userinfo", (u, f) -> {
            String openid = f.get("openid");
            require(!blank(openid) && !blank(f.get("access_token")), "token missing");
            return new Raw(Json.write(map("openid", openid, "nickname", "user " + openid, "headimgurl", "", "sex", 0,
                    "province", "", "city", "", "country", "", "unionid", "union-" + openid)));
        });
        // The rich-man game is a web host's content: a plain page that talks to the app's bridge.
        s.route("richMan/index.html", (u, f) -> new Raw("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>rich man</title></head>"
                + "<body><p id=\"who\"></p><button onclick=\"android.close()\">close</button><script>"
                + "document.getElementById('who').textContent = window.android ? android.getUid() : '';</script></body></html>",
                null, "text/html; charset=utf-8"));
        s.route("cityjson", (u, f) -> new Raw("var returnCitySN = {\"cip\": \"127.0.0.1\", \"cid\": \"00\", \"cname\": \"local\"};"));
    }

    // ─── Account binding through NetworkClient.requestGeneric (fields "tag" and "json") ──

    private static final java.util.Random SMS_CODES = new java.util.Random();

    private static void account(StubServer s) {
        s.route("User/bindWechat", (u, f) -> {
            String openid = jsonField(f.get("json"), "openid");
            require(!blank(openid), "wechat missing");
            u.wechatOpenId = openid;
            u.wechatNickName = jsonField(f.get("json"), "nickname");
            s.signUp(u);
            return map("uid", u.uid, "openid", openid, "nickname", u.wechatNickName);
        });
        s.route("User/sendSmsCode", (u, f) -> {
            String phone = jsonField(f.get("json"), "phone");
            require(phone != null && phone.matches("1\\d{10}"), "not a phone number");
            u.smsPhone = phone;
            u.smsCode = String.format("%04d", SMS_CODES.nextInt(10000));
            return map("phone", phone, "code_sent", true);
        });
        s.route("User/verifySmsCode", (u, f) -> {
            String phone = jsonField(f.get("json"), "phone");
            String code = jsonField(f.get("json"), "code");
            if (u.smsCode == null || !u.smsCode.equals(code) || !u.smsPhone.equals(phone)) {
                throw new StubServer.ApiError(NOT_VERIFIED, "验证码错误");
            }
            u.phoneVerified = true;
            u.smsCode = null;
            return map("phone", phone, "verified", true);
        });
        s.route("User/phoneVerify", (u, f) -> {
            String json = f.get("json");
            require(!blank(jsonField(json, "token")) && !blank(jsonField(json, "access_code")), "token missing");
            u.phoneVerified = true;
            return map("verified", true);
        });
    }

    /** A string field of a flat JSON object (a form field, the HEADER header), or null. */
    static String jsonField(String json, String name) {
        if (json == null) return null;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        return m.find() ? m.group(1) : null;
    }

    // ─── NetworkApi's generic forms ──────────────────────────────────────────

    private static void generic(StubServer s) {
        s.route("App/fetchByCode", (u, f) -> {
            require(f.getOrDefault("code", "").matches("1\\d{10}"), "not a phone number");
            return map("phone", f.get("code"), "code_sent", true);
        });
        s.route("App/queryByPair", (u, f) -> {
            require(!blank(f.get("first")) && !blank(f.get("second")), "phone or code missing");
            u.phoneVerified = true;
            return map("phone", f.get("first"), "bound", true);
        });
        s.route("App/postSevenFields", (u, f) -> {
            require(!blank(f.get("second")), "openid missing");
            u.wechatNickName = f.get("first");
            u.wechatOpenId = f.get("second");
            s.signUp(u);
            return map("nickname", u.wechatNickName, "openid", u.wechatOpenId);
        });
        s.route("App/fetchSummary", (u, f) -> {
            boolean first = u.tasksDone.add("signup");
            return map("bm_is_success", first ? "1" : "0", "msg", first ? "" : "已报名");
        });
        s.route("App/fetchByName", (u, f) -> rank(s, u));
        s.route("App/fetchByKey", (u, f) -> claimGameTask(u, parseInt(f.get("key"), -1)));
        s.route("App/fetchByEmail", (u, f) -> map("is_new", f.get("email"), "taskList", gameTasks(u)));
        s.route("App/fetchList", (u, f) -> quizHome(u));
        s.route("App/fetchRecords", (u, f) -> map("level", u.quizLevel, "lives", u.lives, "gold", u.gold));
        s.route("App/fetchFeed", (u, f) -> map("list", new ArrayList<>(u.withdrawals)));
        s.route("App/fetchStats", (u, f) -> map("auth_str", "uid=" + u.uid));
        s.route("App/fetchThreeFields", (u, f) -> {
            require(!blank(f.get("third")), "auth_code missing");
            return map("user_id", f.get("first"), "alipay_open_id", f.get("second"), "bound", true);
        });
        // The remaining generic forms carry no meaning of their own: they answer the user's
        // balances together with the fields they were sent.
        String[] rest = {"App/fetchByPair", "App/submitPair", "App/fetchConfig", "App/fetchCategory", "App/fetchByAddress",
                "App/fetchByThreeKeys", "App/fetchByThreeParams", "App/fetchCheckin", "App/fetchGifts", "App/fetchSignInfo",
                "App/fetchByPairB", "Common/fetchHome", "Common/fetchSettings", "Common/fetchProfile", "Common/fetchByIdAndType",
                "Common/fetchBanner", "Common/fetchNotice", "Common/postPair", "Common/fetchByToken", "Common/fetchWithPair",
                "Common/fetchDetail", "Common/fetchHistory", "Common/fetchUserInfo", "Common/submitFiveFields",
                "Common/uploadFourFields", "Common/fetchMessages", "Common/fetchRanking",
                "Common/submitFiveParams", "Common/fetchOrders", "Common/fetchCoupons", "Common/fetchFavorites",
                "Common/fetchByLogin", "Common/fetchAddresses", "Common/fetchTransactions", "Common/fetchByPairKeys",
                "Common/fetchSubscriptions", "Common/fetchByUid", "Common/fetchNotifications", "Common/fetchRewards",
                "Common/fetchByRef", "Common/fetchByQuery", "Common/fetchLevels", "Common/submitFiveFieldsC",
                "Common/fetchByIdPage", "Common/fetchHomeFeed", "Common/fetchTopics", "Common/fetchAnnouncements",
                "Common/fetchDashboard", "Common/fetchPosts", "Common/fetchByPairAlt", "Common/fetchCards",
                "Common/fetchMenus", "Common/fetchByKeyword", "Common/fetchRecommendations", "Common/fetchHistoryList"};
        for (String path : rest) {
            s.route(path, (u, f) -> {
                Map<String, Object> m = u.summary();
                m.put("request", new LinkedHashMap<>(f));
                return m;
            });
        }
    }

    // ─── Lucky red packet (M点福袋) ───────────────────────────────────────────

    /** Bags a user may open a day; the n-th bag of the day (from 0) holds 100 + 50n coins. */
    static final int LUCKY_RED_BAGS = 3;

    /** Bags opened today, kept as one-off keys "lucky_red_<date>_<n>". */
    private static int luckyRedOpened(UserState u) {
        int n = 0;
        while (u.tasksRewarded.contains("lucky_red_" + LocalDate.now() + "_" + n)) n++;
        return n;
    }

    private static void luckyRed(StubServer s) {
        s.route("LuckyRed/page", (u, f) -> {
            int opened = luckyRedOpened(u);
            return map("remain_num", Math.max(0, LUCKY_RED_BAGS - opened), "total_num", LUCKY_RED_BAGS,
                    "gold", 100 + 50 * Math.min(opened, LUCKY_RED_BAGS - 1), "user_gold", u.gold,
                    "user_money", UserState.round2(u.moneyYuan()));
        });
        s.route("LuckyRed/go", (u, f) -> {
            int opened = luckyRedOpened(u);
            if (opened >= LUCKY_RED_BAGS) throw new StubServer.ApiError(NO_CHANCES, "今日福袋已领完");
            requireNotDone(u, "lucky_red_" + LocalDate.now() + "_" + opened);
            long gold = 100 + 50L * opened;
            u.addGold(gold);
            return map("gold", gold, "remain_num", LUCKY_RED_BAGS - opened - 1, "user_gold", u.gold,
                    "user_money", UserState.round2(u.moneyYuan()));
        });
    }

    // ─── Helpers ─────────────────────────────────────────────────────────────

    private static void require(boolean ok, String msg) {
        if (!ok) throw new StubServer.ApiError(BAD_REQUEST, msg);
    }

    /** A one-off reward: refused once {@code key} was taken. */
    private static void requireNotDone(UserState u, String key) {
        if (!u.tasksRewarded.add(key)) throw new StubServer.ApiError(ALREADY_DONE, "已领取");
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(String.valueOf(kv[i]), kv[i + 1]);
        return m;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static long parseLong(String s, long fallback) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static double parseDouble(String s, double fallback) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
