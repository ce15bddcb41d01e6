/*
 * Checks the percentage thresholds at which Util picks report string resources, and its count of
 * drinks that have reached their limit. Each threshold is tested with a value on both sides of it.
 */
package com.evrovo.dailywaterreminder.utilities;

import static org.junit.Assert.assertEquals;

import com.evrovo.dailywaterreminder.R;

import org.junit.Test;

/** The report levels: plain arithmetic, so no Robolectric. */
public class UtilReportLevelTest {

    @Test
    public void titleLevelsAreLowAverageNormalGood() {
        // Each pair brackets one edge: under 50 is low, 50 to 59 is average, 60 to 79 is normal,
        // and 80 and up is good.
        assertEquals(R.string.low_level, Util.getTitleReport(49));
        assertEquals(R.string.average_level, Util.getTitleReport(50));
        assertEquals(R.string.average_level, Util.getTitleReport(59));
        assertEquals(R.string.normal_level, Util.getTitleReport(60));
        assertEquals(R.string.normal_level, Util.getTitleReport(79));
        assertEquals(R.string.good_level, Util.getTitleReport(80));
    }

    @Test
    public void healthyNoticeIsLowUnderHalfAverageUnder80ElseGood() {
        // The healthy notice has only three bands, so 50 to 79 all share the average notice.
        assertEquals(R.string.notice_low_level, Util.getContentReport(49));
        assertEquals(R.string.notice_average_level, Util.getContentReport(50));
        assertEquals(R.string.notice_average_level, Util.getContentReport(79));
        assertEquals(R.string.notice_good_level, Util.getContentReport(80));
    }

    @Test
    public void weekUnhealthyNoticeIsLevel1UpTo20Level3From50() {
        // 20 still gives level 1 and 21 gives level 2, so this edge includes 20, while the upper
        // edge starts level 3 at 50.
        assertEquals(R.string.notice_level_1, Util.getContentNoHealthyReportWeek(20));
        assertEquals(R.string.notice_level_2, Util.getContentNoHealthyReportWeek(21));
        assertEquals(R.string.notice_level_2, Util.getContentNoHealthyReportWeek(49));
        assertEquals(R.string.notice_level_3, Util.getContentNoHealthyReportWeek(50));
    }

    /** Arguments: coffee, beer, wine; limits 350, 330, 100 (true) or 11, 11, 3 (false). */
    @Test
    public void countLimitCountsTheDrinksAtTheirLimit() {
        // One below each limit counts nothing. Reaching a single limit counts that drink once.
        assertEquals(0, Util.getCountLimit(349, 329, 99, 1, true));
        assertEquals(1, Util.getCountLimit(0, 0, 100, 1, true));
        assertEquals(1, Util.getCountLimit(0, 330, 0, 1, true));
        assertEquals(3, Util.getCountLimit(350, 330, 100, 1, true));
        // The ounce limits are 11, 11 and 3: one short of each gives 0, and all at their limits
        // give 3.
        assertEquals(0, Util.getCountLimit(10, 10, 2, 1, false));
        assertEquals(3, Util.getCountLimit(11, 11, 3, 1, false));
        // A fourth argument of 2 doubles the limits. Coffee 700 and beer 660 reach twice 350 and
        // 330, but wine 199 is short of 200, so the count is 2.
        assertEquals(2, Util.getCountLimit(700, 660, 199, 2, true));
    }

    /** Arguments: percent, count, unit, coffee, beer, wine, flag. */
    @Test
    public void dayUnhealthyNoticeIsLevel3AtHalfOrTwoLimitsLevel2AtOneLimitElseLevel1() {
        // Runs every case with both the ml and the oz limits.
        for (boolean ml : new boolean[]{true, false}) {
            int coffee = ml ? 350 : 11, beer = ml ? 330 : 11, wine = ml ? 100 : 3;
            // A percent of 50, or a count of 2, gives level 3 on its own, with no drink amounts at
            // all.
            assertEquals(R.string.notice_level_3, Util.getContentNoHealthyReport(50, 0, 1, 0, 0, 0, ml));
            assertEquals(R.string.notice_level_3, Util.getContentNoHealthyReport(0, 2, 1, 0, 0, 0, ml));
            assertEquals(R.string.notice_level_2, Util.getContentNoHealthyReport(49, 1, 1, coffee, 0, 0, ml));
            assertEquals(R.string.notice_level_2, Util.getContentNoHealthyReport(49, 1, 1, 0, beer, 0, ml));
            assertEquals(R.string.notice_level_2, Util.getContentNoHealthyReport(49, 1, 1, 0, 0, wine, ml));
            // A count of 1 with every drink just under its limit stays at level 1, so level 2
            // needs a drink amount at its limit.
            assertEquals(R.string.notice_level_1, Util.getContentNoHealthyReport(49, 1, 1, coffee - 1, beer - 1, wine - 1, ml));
        }
    }
}
