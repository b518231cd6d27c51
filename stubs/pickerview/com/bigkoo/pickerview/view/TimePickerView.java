// Stand-in for Android-PickerView (com.bigkoo.pickerview): a small replacement written from the
// app's calls. A date picker with year (1900-2100), month and day wheels, opening on today; the
// day wheel follows the chosen year and month. returnData() hands the chosen date (time of day
// as at opening) to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final Calendar date = Calendar.getInstance();
    private final Wheel year;
    private final Wheel month;
    private final Wheel day;

    public TimePickerView(PickerOptions options) {
        super(options);
        year = new Wheel("pickerview_year");
        month = new Wheel("pickerview_month");
        day = new Wheel("pickerview_day");
        year.setItems(numbers(START_YEAR, END_YEAR, "年"), date.get(Calendar.YEAR) - START_YEAR);
        month.setItems(numbers(1, 12, "月"), date.get(Calendar.MONTH));
        day.setItems(days(), date.get(Calendar.DAY_OF_MONTH) - 1);
        year.onChange = month.onChange = () -> day.setItems(days(), day.current);
    }

    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar chosen = (Calendar) date.clone();
            chosen.set(START_YEAR + year.current, month.current, day.current + 1);
            mPickerOptions.timeSelectListener.onTimeSelect(chosen.getTime(), null);
        }
    }

    private List<String> days() {
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(START_YEAR + year.current, month.current, 1);
        return numbers(1, first.getActualMaximum(Calendar.DAY_OF_MONTH), "日");
    }

    private List<String> numbers(int from, int to, String label) {
        List<String> items = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            items.add(mPickerOptions.isCenterLabel ? String.valueOf(i) : i + label);
        }
        return items;
    }
}
