/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.jallenor.ok;

public class DataBindingInfo {
}
