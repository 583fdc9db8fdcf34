/*
 * Holds three company values, each behind a getter and setter that assign without checks. Account
 * balance and consumption are doubles that default to 0.0, and the customer count is kept as a
 * String rather than a number.
 */
package com.jallenor.ok.model.home;

public class CompanyData {
    private double AccountBalance;
    private double Consumption;
    private String CustomerCount;

    public double getAccountBalance() {
        return AccountBalance;
    }

    public void setAccountBalance(double accountBalance) {
        AccountBalance = accountBalance;
    }

    public double getConsumption() {
        return Consumption;
    }

    public void setConsumption(double consumption) {
        Consumption = consumption;
    }

    public String getCustomerCount() {
        return CustomerCount;
    }

    public void setCustomerCount(String customerCount) {
        CustomerCount = customerCount;
    }
}
