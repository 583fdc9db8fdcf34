/*
 * Fixed int ids for binding variable names, in alphabetical order, with _all as 0 and user as 8.
 */
package com.jallenor.ok;

public class BR {
  public static final int _all = 0;
  public static final int companyData = 1;
  public static final int config = 2;
  public static final int customer = 3;
  public static final int homeData = 4;
  public static final int intellData = 5;
  public static final int team = 6;
  public static final int teamData = 7;
  public static final int user = 8;
}
