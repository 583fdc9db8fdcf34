/*
 * Bundles three panels into one object: a HomeData as SaleUserPanel, a TeamData as
 * CustomerDataPanel and a CompanyData as CompanyPanel. Setters assign without checks and getters
 * return the stored reference, so each panel stays null until it is set.
 */
package com.jallenor.ok.model.home;

import com.jallenor.ok.model.mine.TeamData;

public class HomeDataRoot {

    public HomeData getSaleUserPanel() {
        return SaleUserPanel;
    }

    public void setSaleUserPanel(HomeData saleUserPanel) {
        SaleUserPanel = saleUserPanel;
    }

    private HomeData SaleUserPanel;

    public TeamData getCustomerDataPanel() {
        return CustomerDataPanel;
    }

    public void setCustomerDataPanel(TeamData customerDataPanel) {
        CustomerDataPanel = customerDataPanel;
    }

    private TeamData CustomerDataPanel;

    public CompanyData getCompanyPanel() {
        return CompanyPanel;
    }

    public void setCompanyPanel(CompanyData companyPanel) {
        CompanyPanel = companyPanel;
    }

    private CompanyData CompanyPanel;
}
