/*
 * Checked exception for a missing key; its message names the key when one is given.
 */
package com.oplus.games.module.opap;

public class NotContainsKeyException extends Exception {
	private static final long serialVersionUID = -6448713721663253768L;
	
	public NotContainsKeyException(){
		super("not containsKey!");
	}

	public NotContainsKeyException(String key){
		super("not containsKey: "+key);
	}
}
