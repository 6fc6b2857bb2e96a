/*
 * A plain value holder: day is set once in the constructor and only read afterward.
 */
package org.dallarel.mytab;

/**
 * One cell of Fragment3's month grid: its day of the month, or 0 for a blank cell.
 */
public class MonthItem {
    private int day;

    public MonthItem(int day) {
        this.day = day;
    }

    public int getDay() {
        return day;
    }
}
