/*
 * Checked exception type that adds nothing beyond a fixed serialization id.
 */
package com.DorvaLia.web;

public class KeyNotFoundException extends Exception {
	private static final long serialVersionUID = -8960608118921549642L;
}
