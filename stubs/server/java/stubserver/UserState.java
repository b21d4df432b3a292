package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's backend (test/start only): what the server keeps about one user. Gold is
 * whole coins, cash is in fen (1/100 yuan); {@link #GOLD_PER_YUAN} coins are worth one yuan.
 */
public class UserState {
    public static final int GOLD_PER_YUAN = 10000;
    public static final int FREE_LIVES = 5;
    public static final int FREE_DRAWS = 3;

    /** Empty for a device that has not signed in yet; given at its first WeChat sign-in. */
    public String uid;
    public long gold;
    public long cashFen;
    public long steps;
    /** Consecutive sign-in days and the date of the last one. */
    public int signDays;
    public LocalDate lastSignDate;
    /** Task types reported done today, and those whose reward was taken. */
    public final Set<String> tasksDone = new LinkedHashSet<>();
    public final Set<String> tasksRewarded = new LinkedHashSet<>();
    public int lotteryDrawsLeft = FREE_DRAWS;
    public int lotteryDrawsUsed;
    public int zfbDrawsLeft = FREE_DRAWS;
    public int zfbDrawsUsed;
    /** Red-envelope rain rounds left, envelopes caught and coins won in them. */
    public int rainRounds = 2;
    public int rainCaught;
    public long rainCoins;
    public int rainAdCount;
    public int rainGroup;
    /** Cash rain: the balance towards the 100 yuan (fen), coins waiting to make the next fen, sign-up. */
    public long cashRainFen = 9990;
    public long cashRainCoins;
    public boolean cashRainSigned;
    public boolean cashRainEntered;
    /** An Alipay account is bound; Alipay pay-to-draw draws paid for and not yet drawn. */
    public boolean zfbBound;
    public int zfbPaidDraws;
    /** Idiom quiz: the current level and the lives left. */
    public int quizLevel = 1;
    public int lives = FREE_LIVES;
    /** Idiom challenge: wheel draws left and used today, the last drawn prize, fast passes, speed-up seconds. */
    public int quizDrawsLeft = 5;
    public int quizDrawsUsed;
    public String quizPrize;
    public int quizFastPasses;
    public int quizSpeedUp;
    public int picGuessIndex;
    public int captchaFails;
    public boolean captchaPassed;
    public boolean phoneVerified;
    public boolean notifyOpen;
    public boolean destroyed;
    public String wechatOpenId;
    public String wechatNickName;
    /** The phone an SMS code was last sent to, and that code until it is used. */
    public String smsPhone;
    public String smsCode;
    public final List<Map<String, Object>> withdrawals = new ArrayList<>();
    /** Home paths the config and the home answer switch on: the new-user red packet offered, the
     * Alipay RTA withdraw and its money (yuan), the floating task list's icon (empty: none). */
    public boolean newUserRed;
    public boolean zfbRta;
    public double rtaMoney = 0.3;
    public String floatIcon = "";
    /** The config's ad switch (1: ads off), its open-screen switch, its ad slot ids (aid_list). */
    public int adSwitch;
    public boolean openScreenSwitch = true;
    public final Map<String, String> adIds = new LinkedHashMap<>();
    /** The gold each did was awarded, and the dids whose gold Gold/getGold has credited. */
    public final Map<String, Long> awards = new LinkedHashMap<>();
    public final Set<String> claimedDids = new LinkedHashSet<>();

    UserState(String uid) {
        this.uid = uid;
    }

    /** Adds {@code amount} coins and returns the new balance. */
    long addGold(long amount) {
        gold += amount;
        return gold;
    }

    /** The balance in yuan, cash plus gold at the exchange rate. */
    double moneyYuan() {
        return cashFen / 100.0 + (double) gold / GOLD_PER_YUAN;
    }

    /** The user's balances as most answers carry them. */
    Map<String, Object> summary() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", uid);
        m.put("user_gold", gold);
        m.put("user_money", round2(moneyYuan()));
        m.put("steps", steps);
        m.put("sign_days", signDays);
        m.put("lives", lives);
        return m;
    }

    static double round2(double v) {
        return Math.round(v * 100.0) / 100.0;
    }
}
