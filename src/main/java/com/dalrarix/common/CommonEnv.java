/*
 * Holds the fixed path of the register file under the app's data directory.
 */
package com.dalrarix.common;

import java.io.File;

public class CommonEnv {
	public static final File Reg_FILE = new File(
			"data/data/com.dalrarix/register");
}
