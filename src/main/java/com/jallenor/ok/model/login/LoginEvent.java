/*
 * Declares an empty type with no fields or methods, so its instances differ only by their class.
 */
package com.jallenor.ok.model.login;

public class LoginEvent {
}
