/*
 * Declares an empty public class that holds no fields and defines no methods.
 */
package com.jallenor.ok.model.callback;

public class Alarm {
}
