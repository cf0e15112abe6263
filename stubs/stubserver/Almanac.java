/*
 * Stand-in for the app's backend, which cannot be had here: the calendar part of its answers
 * (lunar date, lunar year, 宜/忌) for user/launchpad and bill/detail, from cn.6tail:lunar,
 * the calendar library the app itself uses.
 */
package stubserver;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import java.time.LocalDate;

final class Almanac {
    private Almanac() {}

    private static Lunar lunar(LocalDate d) {
        return Solar.fromYmd(d.getYear(), d.getMonthValue(), d.getDayOfMonth()).getLunar();
    }

    /** e.g. "六月十一", "闰四月初一". */
    static String chineseDate(LocalDate d) {
        Lunar l = lunar(d);
        return l.getMonthInChinese() + "月" + l.getDayInChinese();
    }

    /** Stem-branch name of the lunar year, e.g. "乙巳年". */
    static String chineseYear(LocalDate d) { return lunar(d).getYearInGanZhi() + "年"; }

    static String yi(LocalDate d) { return String.join("、", lunar(d).getDayYi()); }

    static String ji(LocalDate d) { return String.join("、", lunar(d).getDayJi()); }
}
