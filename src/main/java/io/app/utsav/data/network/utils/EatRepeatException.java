/*
 * A checked exception that carries only a message, with no wrapped cause.
 */
package io.app.utsav.data.network.utils;

public class EatRepeatException extends Exception {
	public EatRepeatException(String message) {
		super(message);
	}
}
