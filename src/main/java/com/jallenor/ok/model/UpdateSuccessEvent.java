/*
 * Declares UpdateSuccessEvent as an empty class carrying no data or behaviour.
 */
package com.jallenor.ok.model;

public class UpdateSuccessEvent {
}
