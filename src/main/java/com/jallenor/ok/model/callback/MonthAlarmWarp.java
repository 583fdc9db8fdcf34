/*
 * Wraps a list of MonthAlarm groups in one object; the list is stored and returned by reference.
 */
package com.jallenor.ok.model.callback;

import java.util.List;

public class MonthAlarmWarp {
    private List<MonthAlarm> list;

    public List<MonthAlarm> getList() {
        return list;
    }

    public void setList(List<MonthAlarm> list) {
        this.list = list;
    }
}
