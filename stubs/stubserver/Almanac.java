/*
 * Stand-in for the app's backend, which cannot be had here: the calendar part of its answers
 * (lunar date, lunar year, 宜/忌) for user/launchpad and bill/detail. Deterministic per date.
 * The lunar table (2020-2040) was generated from cn.6tail:lunar 1.6.3, the calendar library the
 * app itself uses; each row is: lunar new year (yyyyMMdd), leap month (hex, 0 = none), then one
 * bit per month in order (1 = 30 days, 0 = 29 days), the leap month following its namesake.
 */
package stubserver;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

final class Almanac {
    private static final String[] LUNAR = {
        "2020012540111010010101", "202102120011010101010", "202202010101011010101",
        "2023012220100110110101", "202402100010010110110", "2025012961010010101110",
        "202602170101001001110", "202702060110100100110", "2028012651110100100110",
        "202902130110101010011", "203002030010110101010", "2031012330110101101010",
        "203202110100101101101", "20330131b0100101011101", "203402190010010101101",
        "203502080101001001101", "2036012861101001001011", "203702150110100100101",
        "203802040110101010010", "2039012451101101010100", "204002120101101011010"};
    private static final String MONTHS = "正二三四五六七八九十冬腊";
    private static final String DIGITS = "一二三四五六七八九十";
    private static final String STEMS = "甲乙丙丁戊己庚辛壬癸", BRANCHES = "子丑寅卯辰巳午未申酉戌亥";
    private static final String[] YI = {"出行", "祭祀", "祈福", "开市", "交易", "纳财", "会友", "入宅", "移徙", "修造", "求医", "立券"};
    private static final String[] JI = {"动土", "破土", "安葬", "开仓", "栽种", "伐木", "词讼", "远行", "嫁娶", "掘井"};

    private Almanac() {}

    /** {lunar year, lunar month (negative = leap month), lunar day}, or null outside the table. */
    static int[] lunar(LocalDate d) {
        for (int i = LUNAR.length - 1; i >= 0; i--) {
            LocalDate newYear = LocalDate.parse(LUNAR[i].substring(0, 8), DateTimeFormatter.BASIC_ISO_DATE);
            if (d.isBefore(newYear)) continue;
            int leap = Character.digit(LUNAR[i].charAt(8), 16);
            String bits = LUNAR[i].substring(9);
            long off = ChronoUnit.DAYS.between(newYear, d);
            for (int k = 0; k < bits.length(); k++) {
                int len = bits.charAt(k) == '1' ? 30 : 29;
                if (off < len) {
                    int month = (leap == 0 || k < leap) ? k + 1 : (k == leap ? -leap : k);
                    return new int[] {newYear.getYear(), month, (int) off + 1};
                }
                off -= len;
            }
            return null;
        }
        return null;
    }

    /** e.g. "六月十一", "闰四月初一"; null outside 2020-2040. */
    static String chineseDate(LocalDate d) {
        int[] l = lunar(d);
        if (l == null) return null;
        int m = Math.abs(l[1]), day = l[2];
        String dayText = day == 10 ? "初十" : day == 20 ? "二十" : day == 30 ? "三十"
                : (day < 10 ? "初" : day < 20 ? "十" : "廿") + DIGITS.charAt(day % 10 - 1);
        return (l[1] < 0 ? "闰" : "") + MONTHS.charAt(m - 1) + "月" + dayText;
    }

    /** Stem-branch name of the lunar year, e.g. "乙巳年"; null outside 2020-2040. */
    static String chineseYear(LocalDate d) {
        int[] l = lunar(d);
        if (l == null) return null;
        return "" + STEMS.charAt(Math.floorMod(l[0] - 4, 10)) + BRANCHES.charAt(Math.floorMod(l[0] - 4, 12)) + "年";
    }

    static String yi(LocalDate d) { return pick(YI, d.toEpochDay(), 3); }

    static String ji(LocalDate d) { return pick(JI, d.toEpochDay() * 7 + 3, 2); }

    private static String pick(String[] pool, long seed, int n) {
        List<String> l = new ArrayList<>(List.of(pool));
        Collections.shuffle(l, new Random(seed));
        return String.join("、", l.subList(0, n));
    }
}
