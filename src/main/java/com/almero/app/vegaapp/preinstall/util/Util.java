/*
 * Reports that caching is off by returning false on every call.
 */
package com.almero.app.vegaapp.preinstall.util;

public final class Util {

	public static boolean useCache(){
		return false;
	}
}
