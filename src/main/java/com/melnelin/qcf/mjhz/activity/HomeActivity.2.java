package com.melnelin.qcf.mjhz.activity;
import android.util.Log;
import com.haibin.calendarview.CalendarView;
import com.melnelin.qcf.mjhz.R;
import com.melnelin.qcf.mjhz.base.BaseActivity;
import com.melnelin.qcf.mjhz.bean.HistogramBean;
import com.melnelin.qcf.mjhz.bean.SymptomBean;
import app.model.DayRecord;
import app.model.RecordInfo;
import app.privacy.DateUtils;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 首页
 */
public class HomeActivity extends BaseActivity implements CalendarView.e_2, CalendarView.j_2, CalendarView.a {

    /**
     * lastStart         上一次经期开始日期
     * cycleLength       默认周期长度
     * periodLength      默认经期长度
     * nowPeriodLength   当前经期长度
     * timestamps        已处理日期的时间戳
     */
    public String lastStart;
    public int cycleLength;
    public int periodLength;
    public int nowPeriodLength;
    public List<Long> timestamps;

    /**
     * 用来展示当天经期状态
     *
     * @param date 当天日期
     */
    public final RecordInfo getDayInfo(String date) {
        // 记录该天的时间戳
        timestamps.add(DateUtils.parseToMillis(date));
        // 去掉月和日的前导零，得到数据库中的日期格式
        String[] split = date.split("-");
        // Month and day lose leading zeros, so a part written "03" becomes "3", to match the
        // stored date format. The input must have three dash-separated numeric parts, or the split
        // or parseInt throws.
        String current = split[0] + "-" + Integer.parseInt(split[1]) + "-" + Integer.parseInt(split[2]);
        // 获取该天的信息
        RecordInfo dayInfo = new RecordInfo();
        // 将日期搬过去
        dayInfo.name = date;
        // Only the first row stored for the day is used.
        List<SymptomBean> symptomBeans = DataSupport.where("date=?", current).find(SymptomBean.class);
        if (symptomBeans.size() != 0) {
            SymptomBean symptomBean = symptomBeans.get(0);
            List<DayRecord> historyLists = new ArrayList<>();
            // 判断 flow
            if (!"".equals(symptomBean.getFlow())) {
                DayRecord flowRecord = new DayRecord();
                // Any flow other than "Light" or "Medium" maps to the heavy icon.
                flowRecord.count = symptomBean.getFlow().equals("Light") ? R.mipmap.icon_flow_light : symptomBean.getFlow().equals("Medium") ? R.mipmap.icon_flow_medium : R.mipmap.icon_flow_heavy;
                historyLists.add(flowRecord);
            }
            // 判断 sex
            if (!"".equals(symptomBean.getSex())) {
                DayRecord sexRecord = new DayRecord();
                if (symptomBean.getSex().equals("Once")) {
                    sexRecord.count = R.mipmap.icon_sex_no_sex;
                } else if (symptomBean.getSex().equals("Twice")) {
                    sexRecord.count = R.mipmap.icon_sex_protected;
                } else if (symptomBean.getSex().equals("Thrice")) {
                    sexRecord.count = R.mipmap.icon_sex_unprotected;
                } else if (symptomBean.getSex().equals("Quartic")) {
                    sexRecord.count = R.mipmap.icon_sex_masturbation;
                } else if (symptomBean.getSex().equals("Quintic")) {
                    sexRecord.count = R.mipmap.icon_sex_quintic;
                }
                // A sex value outside the five listed leaves count unset, but the record is still
                // added.
                historyLists.add(sexRecord);
            }
            // 判断 mood
            if (!"".equals(symptomBean.getMood())) {
                DayRecord moodRecord = new DayRecord();
                // The OK label must match exactly, including its internal spacing. Any unmatched
                // mood maps to the worried icon.
                moodRecord.count = symptomBean.getMood().equals("I'm   OK") ? R.mipmap.icon_mood_ok : symptomBean.getMood().equals("Happy") ? R.mipmap.icon_mood_happy : symptomBean.getMood().equals("Angry") ? R.mipmap.icon_mood_angry : symptomBean.getMood().equals("Sad") ? R.mipmap.icon_mood_sad : R.mipmap.icon_mood_worried;
                historyLists.add(moodRecord);
            }
            // 判断 leucorrhea
            if (!"".equals(symptomBean.getLeucorrhea())) {
                DayRecord leucorrheaRecord = new DayRecord();
                // Any unmatched value maps to the albumen icon.
                leucorrheaRecord.count = symptomBean.getLeucorrhea().equals("Dry") ? R.mipmap.icon_dry : symptomBean.getLeucorrhea().equals("Sticky") ? R.mipmap.icon_sticky : symptomBean.getLeucorrhea().equals("Emulsion") ? R.mipmap.icon_emulsion : symptomBean.getLeucorrhea().equals("Water") ? R.mipmap.icon_water : R.mipmap.icon_albumen;
                // At most three icons are shown. Flow, sex and mood are added without checking the
                // cap, so leucorrhea, symptom, medicine and notes appear only while fewer than
                // three are in the list. That makes the order of these blocks the display
                // priority.
                if (historyLists.size() < 3) {
                    historyLists.add(leucorrheaRecord);
                }
            }
            // 判断 symptoms
            if (symptomBean.getSymptoms() != null && symptomBean.getSymptoms().size() > 0) {
                // Only the first stored symptom is shown. Any unlisted name maps to the nausea
                // icon.
                String s = symptomBean.getSymptoms().get(0);
                DayRecord mSymptom = new DayRecord();
                mSymptom.count = s.equals("Fine") ? R.mipmap.icon_symptom_fine : s.equals("Cramps") ? R.mipmap.icon_symptom_cramps : s.equals("Tender   Breasts") ? R.mipmap.icon_symptom_tender_breasts : s.equals("Headache") ? R.mipmap.icon_symptom_headache : s.equals("Acne") ? R.mipmap.icon_symptom_acne : s.equals("Fatigue") ? R.mipmap.icon_symptom_fatigue : s.equals("Diarrhea") ? R.mipmap.icon_symptom_diarrhea : s.equals("BackAche") ? R.mipmap.icon_symptom_backache : s.equals("Constipation") ? R.mipmap.icon_symptom_constipation : s.equals("Insomnia") ? R.mipmap.icon_symptom_insomnia : s.equals("Bloating") ? R.mipmap.icon_symptom_bloating : R.mipmap.icon_symptom_nausea;
                if (historyLists.size() < 3) {
                    historyLists.add(mSymptom);
                }
            }
            // 判断 medicine
            if (symptomBean.getMedicines() != null && symptomBean.getMedicines().size() > 0) {
                // Only the first medicine is considered. An unlisted name leaves count unset but
                // can still be added.
                String s = symptomBean.getMedicines().get(0);
                DayRecord mSymptom = new DayRecord();
                if (s.equals("Folic   acid")) {
                    mSymptom.count = R.mipmap.icon_folic_acid;
                } else if (s.equals("Multidimensional")) {
                    mSymptom.count = R.mipmap.icon_multidimensional;
                }
                if (historyLists.size() < 3) {
                    historyLists.add(mSymptom);
                }
            }
            // 判断 notes
            if (!"".equals(symptomBean.getNotes())) {
                DayRecord notesRecord = new DayRecord();
                notesRecord.count = R.mipmap.icon_notes_edit;
                // Notes show one fixed icon whatever the text is, and only if a slot is left.
                if (historyLists.size() < 3) {
                    historyLists.add(notesRecord);
                }
            }
        }
        // 参考日：上一次经期开始日期加一个周期
        String reference = DateUtils.addDays(lastStart, cycleLength);
        // 当前天在周期中的位置
        int dayInCycle = (DateUtils.daysBetween(lastStart, date) + 1) % cycleLength;
        // 在参考日当天或之后的日历
        if (DateUtils.daysBetween(reference, date) >= 0) {
            // The gap between cycle and period picks the layout. Gaps over 19 have a 10-day
            // window, gaps of 10..19 use calculateDayOffset, and gaps of 9 or less have only
            // period and width-2 days.
            if (cycleLength - periodLength <= 19) {
                if (cycleLength - periodLength > 9 && cycleLength - periodLength <= 19) {
                    // 本地经期
                    if (dayInCycle > 0 && dayInCycle <= periodLength) {
                        // Width 0 marks a period day and height is its 1-based day number in the
                        // period. Example: the third period day gets height 3.
                        dayInfo.width = 0;
                        dayInfo.height = dayInCycle;
                        dayInfo.padding = 1;
                        return dayInfo;
                    } else if (dayInCycle > periodLength && dayInCycle <= cycleLength - periodLength - 9 + periodLength) {
                        dayInfo.width = 1;
                        dayInfo.height = dayInCycle - periodLength;
                        calculateDayOffset(date, dayInfo, cycleLength, periodLength, dayInCycle - periodLength);
                        return dayInfo;
                    }
                    dayInfo.width = 2;
                    if (dayInCycle == 0) {
                        // Day 0 stands for the last day of the cycle, so it takes the largest
                        // height. Example: cycle 20 and period 5 give 15 - 6 = 9, and days 12..19
                        // give 1..8.
                        dayInfo.height = (cycleLength - periodLength) - (cycleLength - periodLength - 9);
                    } else {
                        dayInfo.height = dayInCycle - periodLength - (cycleLength - periodLength - 9);
                    }
                } else {
                    if (cycleLength - periodLength > 9) {
                        return dayInfo;
                    }
                    if (dayInCycle > 0 && dayInCycle <= periodLength) {
                        dayInfo.width = 0;
                        dayInfo.height = dayInCycle;
                        dayInfo.padding = 1;
                        return dayInfo;
                    }
                    dayInfo.width = 2;
                    if (dayInCycle == 0) {
                        // With a gap of 9 or less, every non-period day gets width 2. Example:
                        // cycle 12 and period 5 give height 1..6 on days 6..11 and 7 on day 0.
                        dayInfo.height = cycleLength - periodLength;
                    } else {
                        dayInfo.height = dayInCycle - periodLength;
                    }
                }
            } else {
                // 周期与经期之差大于 19 天
                if (dayInCycle > 0 && dayInCycle <= periodLength) {
                    dayInfo.width = 0;
                    dayInfo.height = dayInCycle;
                    dayInfo.padding = 1;
                    return dayInfo;
                } else if (dayInCycle > periodLength && dayInCycle <= cycleLength - periodLength - 19 + periodLength) {
                    dayInfo.width = 2;
                    dayInfo.height = dayInCycle - periodLength;
                } else if (dayInCycle > cycleLength - periodLength - 19 + periodLength && dayInCycle <= cycleLength - periodLength - 19 + periodLength + 10) {
                    dayInfo.width = 1;
                    dayInfo.height = dayInCycle - periodLength - (cycleLength - periodLength - 19);
                    // Padding is keyed by height within the 10-day window: 1→30, 2→41, 3→52, 4→63,
                    // 5→75, 6→85, 7→75, 8→60, 9→45, 10→30. Each test is an exact equality, so the
                    // order of the checks does not change the result.
                    if (dayInCycle - periodLength - (cycleLength - periodLength - 19) == 6) {
                        dayInfo.padding = DateUtils.adjustDayOffset(date, 85);
                        return dayInfo;
                    } else if (dayInCycle - periodLength - (cycleLength - periodLength - 19) - 6 == 1) {
                        dayInfo.padding = DateUtils.adjustDayOffset(date, 75);
                        return dayInfo;
                    } else if (dayInCycle - periodLength - (cycleLength - periodLength - 19) - 6 == 2) {
                        dayInfo.padding = DateUtils.adjustDayOffset(date, 60);
                        return dayInfo;
                    } else if (dayInCycle - periodLength - (cycleLength - periodLength - 19) - 6 == 3) {
                        dayInfo.padding = DateUtils.adjustDayOffset(date, 45);
                        return dayInfo;
                    } else if (dayInCycle - periodLength - (cycleLength - periodLength - 19) - 6 == 4) {
                        dayInfo.padding = DateUtils.adjustDayOffset(date, 30);
                        return dayInfo;
                    } else if (dayInCycle - periodLength - (cycleLength - periodLength - 19) == 5) {
                        dayInfo.padding = DateUtils.adjustDayOffset(date, 75);
                        return dayInfo;
                    } else if (dayInCycle - periodLength - (cycleLength - periodLength - 19) == 4) {
                        dayInfo.padding = DateUtils.adjustDayOffset(date, 63);
                        return dayInfo;
                    } else if (dayInCycle - periodLength - (cycleLength - periodLength - 19) == 3) {
                        dayInfo.setPadding(DateUtils.adjustDayOffset(date, 52));
                        return dayInfo;
                    } else if (dayInCycle - periodLength - (cycleLength - periodLength - 19) == 2) {
                        dayInfo.setPadding(DateUtils.adjustDayOffset(date, 41));
                        return dayInfo;
                    } else if (dayInCycle - periodLength - (cycleLength - periodLength - 19) == 1) {
                        dayInfo.setPadding(DateUtils.adjustDayOffset(date, 30));
                        return dayInfo;
                    } else {
                        return dayInfo;
                    }
                } else {
                    dayInfo.width = 2;
                    if (dayInCycle == 0) {
                        // This reduces to 19 for day 0, the last day of the cycle, and becomes 9
                        // after the later subtraction.
                        dayInfo.height = (cycleLength - periodLength) - (cycleLength - periodLength - 19);
                    } else {
                        dayInfo.height = (dayInCycle - periodLength - (cycleLength - periodLength - 19));
                    }
                    // Subtracting 10 makes the height continue from 1 after the 10-day window.
                    // Example: cycle 28 and period 5 give heights 1..8 on days 20..27 and 23 - 4 -
                    // 10 = 9 on day 0.
                    dayInfo.height = dayInfo.height - 10;
                }
            }
        } else if (DateUtils.daysBetween(lastStart, date) < 0) {
            // 在上一次经期开始之前的日历，使用该月的历史周期数据
            HistogramBean histogramBean = DataSupport.where("month=?", getHistoryMonth(date)).find(HistogramBean.class).get(0);
            // Days are counted from the value getHistoryMonth returns, not from lastStart, and
            // wrap on the stored cycle. That cycle must not be 0.
            int dayInHistory = (DateUtils.daysBetween(getHistoryMonth(date), date) + 1) % histogramBean.getCycle();
            if (histogramBean.getCycle() - histogramBean.getPeriod() > 19) {
                if (dayInHistory > 0 && dayInHistory <= histogramBean.getPeriod()) {
                    dayInfo.width = 0;
                    dayInfo.height = dayInHistory;
                    dayInfo.padding = 1;
                    return dayInfo;
                } else if (dayInHistory > histogramBean.getPeriod() && dayInHistory <= histogramBean.getCycle() - histogramBean.getPeriod() - 19 + histogramBean.getPeriod()) {
                    dayInfo.width = 2;
                    dayInfo.height = dayInHistory - histogramBean.getPeriod();
                } else if (dayInHistory > histogramBean.getCycle() - histogramBean.getPeriod() - 19 + histogramBean.getPeriod() && dayInHistory <= histogramBean.getCycle() - histogramBean.getPeriod() - 19 + histogramBean.getPeriod() + 10) {
                    dayInfo.width = 1;
                    dayInfo.height = dayInHistory - histogramBean.getPeriod() - (histogramBean.getCycle() - histogramBean.getPeriod() - 19);
                    if (dayInHistory - histogramBean.getPeriod() - (histogramBean.getCycle() - histogramBean.getPeriod() - 19) == 6) {
                        dayInfo.padding = DateUtils.adjustDayOffset(date, 85);
                        return dayInfo;
                    } else if (dayInHistory - histogramBean.getPeriod() - (histogramBean.getCycle() - histogramBean.getPeriod() - 19) - 6 == 1) {
                        dayInfo.padding = DateUtils.adjustDayOffset(date, 75);
                        return dayInfo;
                    } else if (dayInHistory - histogramBean.getPeriod() - (histogramBean.getCycle() - histogramBean.getPeriod() - 19) - 6 == 2) {
                        dayInfo.padding = DateUtils.adjustDayOffset(date, 60);
                        return dayInfo;
                    } else if (dayInHistory - histogramBean.getPeriod() - (histogramBean.getCycle() - histogramBean.getPeriod() - 19) - 6 == 3) {
                        dayInfo.padding = DateUtils.adjustDayOffset(date, 45);
                        return dayInfo;
                    } else if (dayInHistory - histogramBean.getPeriod() - (histogramBean.getCycle() - histogramBean.getPeriod() - 19) - 6 == 4) {
                        dayInfo.padding = DateUtils.adjustDayOffset(date, 30);
                        return dayInfo;
                    } else if (dayInHistory - histogramBean.getPeriod() - (histogramBean.getCycle() - histogramBean.getPeriod() - 19) == 5) {
                        dayInfo.padding = DateUtils.adjustDayOffset(date, 75);
                        return dayInfo;
                    } else if (dayInHistory - histogramBean.getPeriod() - (histogramBean.getCycle() - histogramBean.getPeriod() - 19) == 4) {
                        dayInfo.padding = DateUtils.adjustDayOffset(date, 63);
                        return dayInfo;
                    } else if (dayInHistory - histogramBean.getPeriod() - (histogramBean.getCycle() - histogramBean.getPeriod() - 19) == 3) {
                        dayInfo.setPadding(DateUtils.adjustDayOffset(date, 52));
                        return dayInfo;
                    } else if (dayInHistory - histogramBean.getPeriod() - (histogramBean.getCycle() - histogramBean.getPeriod() - 19) == 2) {
                        dayInfo.setPadding(DateUtils.adjustDayOffset(date, 41));
                        return dayInfo;
                    } else if (dayInHistory - histogramBean.getPeriod() - (histogramBean.getCycle() - histogramBean.getPeriod() - 19) == 1) {
                        dayInfo.setPadding(DateUtils.adjustDayOffset(date, 30));
                        return dayInfo;
                    } else {
                        return dayInfo;
                    }
                } else {
                    dayInfo.width = 2;
                    if (dayInHistory == 0) {
                        dayInfo.height = histogramBean.getCycle() - histogramBean.getPeriod() - (histogramBean.getCycle() - histogramBean.getPeriod() - 9);
                    } else {
                        dayInfo.height = dayInHistory - histogramBean.getPeriod() - (histogramBean.getCycle() - histogramBean.getPeriod() - 9);
                    }
                }
            } else if (histogramBean.getCycle() - histogramBean.getPeriod() > 9 && histogramBean.getCycle() - histogramBean.getPeriod() <= 19) {
                if (dayInHistory > 0 && dayInHistory <= histogramBean.getPeriod()) {
                    dayInfo.width = 0;
                    dayInfo.height = dayInHistory;
                    dayInfo.padding = 1;
                    return dayInfo;
                } else if (dayInHistory > histogramBean.getPeriod() && dayInHistory <= histogramBean.getCycle() - histogramBean.getPeriod() - 9 + histogramBean.getPeriod()) {
                    dayInfo.width = 1;
                    dayInfo.height = dayInHistory - histogramBean.getPeriod();
                    calculateDayOffset(date, dayInfo, histogramBean.getCycle(), histogramBean.getPeriod(), dayInHistory - histogramBean.getPeriod());
                    return dayInfo;
                }
                dayInfo.width = 2;
                if (dayInHistory == 0) {
                    dayInfo.height = histogramBean.getCycle() - histogramBean.getPeriod() - (histogramBean.getCycle() - histogramBean.getPeriod() - 9);
                } else {
                    dayInfo.height = dayInHistory - histogramBean.getPeriod() - (histogramBean.getCycle() - histogramBean.getPeriod() - 9);
                }
            } else {
                if (histogramBean.getCycle() - histogramBean.getPeriod() > 9) {
                    return dayInfo;
                }
                if (dayInHistory > 0 && dayInHistory <= histogramBean.getPeriod()) {
                    dayInfo.width = 0;
                    dayInfo.height = dayInHistory;
                    dayInfo.padding = 1;
                    return dayInfo;
                }
                dayInfo.width = 2;
                if (dayInHistory == 0) {
                    dayInfo.height = histogramBean.getCycle() - histogramBean.getPeriod();
                } else {
                    dayInfo.height = dayInHistory - histogramBean.getPeriod();
                }
            }
        } else {
            // 在上一次经期开始与参考日之间的日历，使用当前经期长度
            if (cycleLength - nowPeriodLength <= 19) {
                if (cycleLength - nowPeriodLength > 9 && cycleLength - nowPeriodLength <= 19) {
                    // 本地经期
                    if (dayInCycle > 0 && dayInCycle <= nowPeriodLength) {
                        dayInfo.width = 0;
                        dayInfo.height = dayInCycle;
                        dayInfo.padding = 1;
                        return dayInfo;
                    } else if (dayInCycle > nowPeriodLength && dayInCycle <= cycleLength - nowPeriodLength - 9 + nowPeriodLength) {
                        dayInfo.width = 1;
                        dayInfo.height = dayInCycle - nowPeriodLength;
                        calculateDayOffset(date, dayInfo, cycleLength, nowPeriodLength, dayInCycle - nowPeriodLength);
                        Log.e("1904", "------");
                        return dayInfo;
                    }
                    dayInfo.width = 2;
                    if (dayInCycle == 0) {
                        dayInfo.height = (cycleLength - nowPeriodLength) - (cycleLength - nowPeriodLength - 9);
                    } else {
                        dayInfo.height = dayInCycle - nowPeriodLength - (cycleLength - nowPeriodLength - 9);
                    }
                } else {
                    if (cycleLength - nowPeriodLength > 9) {
                        return dayInfo;
                    }
                    if (dayInCycle > 0 && dayInCycle <= nowPeriodLength) {
                        dayInfo.width = 0;
                        dayInfo.height = dayInCycle;
                        dayInfo.padding = 1;
                        return dayInfo;
                    }
                    dayInfo.width = 2;
                    if (dayInCycle == 0) {
                        dayInfo.height = cycleLength - nowPeriodLength;
                    } else {
                        dayInfo.height = dayInCycle - nowPeriodLength;
                    }
                }
            } else {
                // 周期与经期之差大于 19 天
                if (dayInCycle > 0 && dayInCycle <= nowPeriodLength) {
                    dayInfo.width = 0;
                    dayInfo.height = dayInCycle;
                    dayInfo.padding = 1;
                    return dayInfo;
                } else if (dayInCycle > nowPeriodLength && dayInCycle <= cycleLength - nowPeriodLength - 19 + nowPeriodLength) {
                    dayInfo.width = 2;
                    dayInfo.height = dayInCycle - nowPeriodLength;
                } else if (dayInCycle > cycleLength - nowPeriodLength - 19 + nowPeriodLength && dayInCycle <= cycleLength - nowPeriodLength - 19 + nowPeriodLength + 10) {
                    dayInfo.width = 1;
                    dayInfo.height = dayInCycle - nowPeriodLength - (cycleLength - nowPeriodLength - 19);
                    if (dayInCycle - nowPeriodLength - (cycleLength - nowPeriodLength - 19) == 6) {
                        dayInfo.padding = DateUtils.adjustDayOffset(date, 85);
                        return dayInfo;
                    } else if (dayInCycle - nowPeriodLength - (cycleLength - nowPeriodLength - 19) - 6 == 1) {
                        dayInfo.padding = DateUtils.adjustDayOffset(date, 75);
                        return dayInfo;
                    } else if (dayInCycle - nowPeriodLength - (cycleLength - nowPeriodLength - 19) - 6 == 2) {
                        dayInfo.padding = DateUtils.adjustDayOffset(date, 60);
                        return dayInfo;
                    } else if (dayInCycle - nowPeriodLength - (cycleLength - nowPeriodLength - 19) - 6 == 3) {
                        dayInfo.padding = DateUtils.adjustDayOffset(date, 45);
                        return dayInfo;
                    } else if (dayInCycle - nowPeriodLength - (cycleLength - nowPeriodLength - 19) - 6 == 4) {
                        dayInfo.padding = DateUtils.adjustDayOffset(date, 30);
                        return dayInfo;
                    } else if (dayInCycle - nowPeriodLength - (cycleLength - nowPeriodLength - 19) == 5) {
                        dayInfo.padding = DateUtils.adjustDayOffset(date, 75);
                        return dayInfo;
                    } else if (dayInCycle - nowPeriodLength - (cycleLength - nowPeriodLength - 19) == 4) {
                        dayInfo.padding = DateUtils.adjustDayOffset(date, 63);
                        return dayInfo;
                    } else if (dayInCycle - nowPeriodLength - (cycleLength - nowPeriodLength - 19) == 3) {
                        dayInfo.setPadding(DateUtils.adjustDayOffset(date, 52));
                        return dayInfo;
                    } else if (dayInCycle - nowPeriodLength - (cycleLength - nowPeriodLength - 19) == 2) {
                        dayInfo.setPadding(DateUtils.adjustDayOffset(date, 41));
                        return dayInfo;
                    } else if (dayInCycle - nowPeriodLength - (cycleLength - nowPeriodLength - 19) == 1) {
                        dayInfo.setPadding(DateUtils.adjustDayOffset(date, 30));
                        return dayInfo;
                    } else {
                        return dayInfo;
                    }
                } else {
                    dayInfo.width = 2;
                    if (dayInCycle == 0) {
                        dayInfo.height = (cycleLength - nowPeriodLength) - (cycleLength - nowPeriodLength - 19);
                    } else {
                        dayInfo.height = (dayInCycle - nowPeriodLength - (cycleLength - nowPeriodLength - 19));
                    }
                    dayInfo.height = dayInfo.height - 10;
                }
            }
        }
        // Only dates that fall through the branches above reach this line. It sets their padding
        // from the weekday factor, while every early return keeps the padding set in its own
        // branch.
        dayInfo.padding = DateUtils.getWeekdayFactor(date);
        return dayInfo;
    }

}
