/*
 * Checks four CommonMethods helpers under Robolectric, against shadowed Android services. They are
 * the timestamp format, writing text to a file, collecting account names that look like email
 * addresses, and reading phone and network identity from the TelephonyManager.
 */
package com.dalrarix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CommonMethodsTest {

	private final Application context = RuntimeEnvironment.getApplication();

	@Test
	public void dateTimeIsTheReportsStamp() {
		assertTrue(CommonMethods.currentDateTime(), CommonMethods.currentDateTime()
				.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
	}

	@Test
	public void fileWriteWritesTheText() throws Exception {
		File file = new File(context.getFilesDir(), "register");
		CommonMethods.FileWrite(file, "licence text");
		assertEquals("licence text", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
		// Besides the write, this pins the registration file to this fixed relative path.
		assertEquals(new File("data/data/com.dalrarix/register"), CommonEnv.Reg_FILE);
	}

	@Test
	public void emailListsOnlyAccountsNamedByAddress() {
		AccountManager accounts = AccountManager.get(context);
		shadowOf(accounts).addAccount(new Account("engineer@example.com", "com.google"));
		shadowOf(accounts).addAccount(new Account("Plant Engineer", "com.example.chat"));
		shadowOf(accounts).addAccount(new Account("audit@example.org", "com.example"));
		// The chat account named Plant Engineer is left out. The other two appear in the order
		// they were added, each followed by a semicolon, the last one too.
		assertEquals("engineer@example.com;audit@example.org;", CommonMethods.getEmail(context));
	}

	@Test
	public void imeiListsTheGsmPhonesIdentity() {
		ShadowTelephonyManager phone = shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
		phone.setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
		phone.setSubscriberId("404450123456789");
		phone.setDeviceId("356938035643809");
		phone.setSimOperatorName("Example Mobile");
		GsmCellLocation cell = new GsmCellLocation();
		cell.setLacAndCid(1201, 40521);
		phone.setCellLocation(cell);
		phone.setNetworkOperator("40445");
		// Expected order: subscriber id, device id, SIM operator name, cell id, area code, then
		// the network operator string split after its third digit, so 40445 gives 404 and 45.
		assertEquals(Arrays.asList("404450123456789", "356938035643809", "Example Mobile", "40521", "1201", "404", "45"),
				CommonMethods.callIMEI(context));
	}
}
