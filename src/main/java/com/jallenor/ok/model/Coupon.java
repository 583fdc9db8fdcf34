/*
 * Declares an empty class; it has no fields, methods or declared constructors.
 */
package com.jallenor.ok.model;

public class Coupon {
}
