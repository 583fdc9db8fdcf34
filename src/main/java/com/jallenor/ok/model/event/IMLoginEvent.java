/*
 * An empty marker type whose class alone carries meaning, since it has no fields.
 */
package com.jallenor.ok.model.event;

public class IMLoginEvent {
}
