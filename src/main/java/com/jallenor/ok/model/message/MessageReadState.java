/*
 * Holds four independent int counters with plain accessors; each counter reads 0 until it is set.
 */
package com.jallenor.ok.model.message;

public class MessageReadState {
    /**
     * Inside this class the field named System hides java.lang.System. Code added here must write
     * java.lang.System to reach that class, for example java.lang.System.currentTimeMillis().
     */
    private int System;
    private int Customer;
    private int ReturnVisit;
    private int TeamDynamic;

    public int getSystem() {
        return System;
    }

    public void setSystem(int system) {
        System = system;
    }

    public int getCustomer() {
        return Customer;
    }

    public void setCustomer(int customer) {
        Customer = customer;
    }

    public int getReturnVisit() {
        return ReturnVisit;
    }

    public void setReturnVisit(int returnVisit) {
        ReturnVisit = returnVisit;
    }

    public int getTeamDynamic() {
        return TeamDynamic;
    }

    public void setTeamDynamic(int teamDynamic) {
        TeamDynamic = teamDynamic;
    }
}
