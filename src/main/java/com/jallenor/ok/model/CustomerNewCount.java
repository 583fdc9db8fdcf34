/*
 * Holds two int counters, IsNewCount and customerBlockCount, each 0 until set; the accessors store
 * and return them with no range checks.
 */
package com.jallenor.ok.model;

public class CustomerNewCount {

    private int IsNewCount;
    private int customerBlockCount;

    public int getIsNewCount() {
        return IsNewCount;
    }

    public void setIsNewCount(int IsNewCount) {
        this.IsNewCount = IsNewCount;
    }

    public int getCustomerBlockCount() {
        return customerBlockCount;
    }

    public void setCustomerBlockCount(int customerBlockCount) {
        this.customerBlockCount = customerBlockCount;
    }
}
