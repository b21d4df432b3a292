// Stands in for the CalendarView library's com.sch.calendar.adapter.VagueAdapter (com.sch.calendar),
// not served by any registry.
package com.sch.calendar.adapter;

import android.view.View;

import androidx.annotation.LayoutRes;

import unnamed.CalendarDate;

/**
 * Draws a {@link com.sch.calendar.CalendarView}'s day cells (inflated from the given layout) and
 * fills its header and footer; {@link #getData()} is what the rendering reads.
 */
public abstract class VagueAdapter<T> {
    private final int dayLayout;
    private T data;

    public VagueAdapter(@LayoutRes int dayLayout) {
        this.dayLayout = dayLayout;
    }

    public int getDayLayout() {
        return dayLayout;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /** Fills the footer below the month. */
    public abstract void onBindFooter(View footerView);

    /** Fills the header above the month. */
    public abstract void onBindHeader(View headerView, CalendarDate date);

    /** Fills one day cell; {@code month} runs from 1 to 12. */
    public abstract void renderDay(View dayView, int year, int month, int dayOfMonth);
}
