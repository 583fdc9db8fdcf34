/*
 * Wraps a list of FieldType entries as a body whose single field is CustomerList.
 */
package com.jallenor.ok.model;

import java.util.List;

public class IntellAddBody {
    private List<FieldType> CustomerList;

    public void setCustomerList(List<FieldType> customerList) {
        CustomerList = customerList;
    }

    public List<FieldType> getCustomerList() {
        return CustomerList;
    }
}
