/*
 * Keeps recent search terms, newest first, capped at MAX_SIZE. The list is loaded from AppConfig
 * in the constructor and saved back after every addition, while holding that list's lock.
 */
package com.jallenor.ok.utils;

import java.util.LinkedList;

public class SearchHistory {
    private LinkedList<String> records = new LinkedList<>();
    private static final int MAX_SIZE = 10;

    public SearchHistory() {
        records = AppConfig.getInstance().getSearchList();
    }

    public void addSearchRecord(String record) {
        synchronized (records) {
            // Removing first moves a repeated term to the front instead of duplicating it: adding
            // "b" to [a, b] gives [b, a].
            records.remove(record);
            records.addFirst(record);
            if (records.size() > MAX_SIZE) {
                records.removeLast();
            }
            AppConfig.getInstance().saveSearchList(records);
        }
    }

    public LinkedList<String> getSearchRecords() {
        synchronized (records) {
            return records;
        }
    }
}
