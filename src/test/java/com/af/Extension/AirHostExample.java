/*
 * Drives the extension under Robolectric as the AIR host would. It builds an activity, hands it to
 * the shared activity wrapper, creates the extension's context and passes each line of the calls
 * file to ANEUtils as one string argument. For each line it prints the call, the returned string
 * or null, and any toast the call raised; status events and log lines print as they occur. It then
 * walks the activity through pause, stop and destroy.
 */
package com.af.Extension;

import android.app.Activity;
import android.os.Process;
import android.widget.Toast;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.AndroidActivityWrapper.ActivityState;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Plays the AIR host's part: sends each line of the file named by -Dcalls to "ANEUtils", as
 * ActionScript would, and prints results, status events, toasts and log lines.
 * Run: mvn -q test -Dtest=AirHostExample -Dcalls=src/test/resources/sample-calls.txt
 */
@RunWith(RobolectricTestRunner.class)
public class AirHostExample {

	@Test
	public void run() throws Exception {
		// Sends captured android.util.Log lines to standard output as they are written.
		ShadowLog.stream = System.out;
		System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
		ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
		// The wrapper is one shared instance, and FREContext.getActivity reads the activity from
		// it, so the activity is set before the extension is created.
		AndroidActivityWrapper wrapper = AndroidActivityWrapper.GetAndroidActivityWrapper();
		wrapper.setActivity(controller.get());

		FREExtension extension = new AFExtension();
		extension.initialize();
		FREContext context = extension.createContext("");
		context.setStatusEventListener((code, level) -> System.out.println("event: " + code + " " + level));
		FREFunction ane = context.getFunctions().get("ANEUtils");

		for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
			// getLatestToast returns the same object until a new toast appears, so comparing
			// against it shows whether this call raised one.
			Toast toastBefore = ShadowToast.getLatestToast();
			System.out.println("call: " + line);
			FREObject result = ane.call(context, new FREObject[] {FREObject.newObject(line)});
			System.out.println("result: " + (result == null ? null : result.getAsString()));
			if (ShadowToast.getLatestToast() != toastBefore) {
				System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
			}
		}
		System.out.println("activity finishing: " + controller.get().isFinishing()
				+ ", process killed: " + ShadowProcess.wasKilled(Process.myPid()));

		// The wrapper does not follow the activity on its own, so each lifecycle step is reported
		// to it by hand.
		controller.pause();
		wrapper.onActivityStateChanged(ActivityState.PAUSED);
		controller.stop();
		wrapper.onActivityStateChanged(ActivityState.STOPPED);
		controller.destroy();
		wrapper.onActivityStateChanged(ActivityState.DESTROYED);
		context.dispose();
		extension.dispose();
	}
}
