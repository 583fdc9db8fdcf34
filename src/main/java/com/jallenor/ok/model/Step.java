/*
 * Declares Step, an empty class with no fields, methods or behaviour.
 */
package com.jallenor.ok.model;

public class Step {
}
