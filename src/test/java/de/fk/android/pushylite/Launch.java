package de.fk.android.pushylite;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a device would: the launcher activity that the manifest names, resolved
 * through the package manager. Run with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		final Application app = RuntimeEnvironment.getApplication();
		final Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		final ActivityInfo info = app.getPackageManager().resolveActivity(launcher, 0).activityInfo;
		launcher.setClassName(info.packageName, info.name);
		final Activity activity = Robolectric.buildActivity(
				(Class<? extends Activity>) Class.forName(info.name), launcher).setup().get();
		System.out.println("Showing: " + activity.getClass().getName());
	}
}
