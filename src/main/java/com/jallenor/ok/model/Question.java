package com.jallenor.ok.model;

/**
 * Declares no fields or methods, so an instance carries no data.
 */
public class Question {
}
