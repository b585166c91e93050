package app.ui.main;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.selravo.lineage.MainActivity;
import com.selravo.lineage.R;
import com.selravo.lineage.fragments.AboutFragment;
import com.selravo.lineage.fragments.CameraFragment;
import com.selravo.lineage.fragments.PreviewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.database.AppPreferences;
import app.database.model.Account;
import app.database.model.QueueEnums.Threading;
import app.ui.main.pages.DatePatternFragment;
import data.SettingRecord;
import model.SyncMode;
import util.AppAccessor;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppPreferences prefs = new AppPreferences(app);
    private MainActivity activity;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return current();
    }

    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private void back() {
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
    }

    private static void press(AlertDialog d, int button) {
        d.getButton(button).performClick();
        idle();
        assertFalse(d.isShowing());
    }

    private static String text(android.widget.TextView v) {
        return v.getText().toString();
    }

    /** Stores an account (and a status configuration) and makes them active. */
    private void rows(String displayName, boolean config) {
        Fragment f = current();
        long a = AppAccessor.database(f).accountDao().insert(
                new Account(0, "https://example.org", "t", "ann", displayName, null, null));
        SettingRecord r = new SettingRecord();
        r.name = "Daily";
        r.account = SyncMode.PUBLIC;
        r.threading = Threading.NONE;
        long t = config ? AppAccessor.database(f).templateDao().insert(r) : -1;
        prefs.sharedPrefs.edit().putInt("active_account_id", (int) a).putInt("active_template_id", (int) t).commit();
    }

    @Test
    public void firstCreationAsksForWhatIsMissing() {
        assertTrue(start() instanceof DatePatternFragment);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        HomeFragment home = (HomeFragment) start();
        assertEquals("Add account", text(home.binding.accountTextMain));
        assertEquals(View.GONE, home.binding.accountUsername.getVisibility());
        assertEquals("Add status", text(home.binding.templateText));
        AlertDialog d = home.accountDialog.dialog;
        assertTrue(d.isShowing());
        press(d, BUTTON_NEGATIVE);
        home.showAccountDialog();
        press(d, BUTTON_POSITIVE);
        assertTrue(current() instanceof AccountsFragment);

        rows("", false);
        home = (HomeFragment) start();
        assertEquals("ann", text(home.binding.accountTextMain));
        assertNull(home.accountDialog);
        d = home.configDialog.dialog;
        press(d, BUTTON_NEGATIVE);
        home.showConfigDialog();
        press(d, BUTTON_POSITIVE);
        assertTrue(current() instanceof StatusFragment);

        // "camera on start": the camera opens once after the app starts
        rows("", true);
        prefs.sharedPrefs.edit().putBoolean("camera_on_start", true).commit();
        prefs.setFirstLaunch(true);
        assertTrue(start() instanceof CameraFragment);
        assertTrue(start() instanceof HomeFragment);
    }

    @Test
    public void homeShowsTheActiveRowsAndOpensEveryScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        start();
        rows("Ann", true);
        HomeFragment home = (HomeFragment) start();
        assertNull(home.accountDialog);
        assertNull(home.configDialog);
        assertEquals("Ann", text(home.binding.accountTextMain));
        assertEquals("@ann@example.org", text(home.binding.accountUsername));
        assertEquals("Daily", text(home.binding.templateText));
        assertEquals("Take a photo and post it", text(home.binding.cameraText));
        int[] ids = {R.id.accounts_button, R.id.templates_button, R.id.camera_button, R.id.about_button,
                R.id.settings_button};
        Class<?>[] screens = {NewAccountFragment.class, StatusConfigFragment.class, CameraFragment.class,
                AboutFragment.class, SettingsFragment.class};
        for (int i = 0; i < ids.length; i++) {
            home.requireView().findViewById(ids[i]).performClick();
            idle();
            assertEquals(screens[i], current().getClass());
            if (i < 4) {
                back();
                assertSame(home, current());
            }
        }
        // home shows a changed setting when it comes back
        ((SettingsFragment) current()).binding.switchRow.performClick();
        back();
        assertEquals("Take a photo and preview it", text(home.binding.cameraText));
        // a picture taken for imagePickLauncher goes the camera's way: to the preview
        home.pendingTag = new java.io.File(app.getFilesDir(), "p.jpg").getPath();
        new ImageResultCallback(home).onActivityResult(true);
        idle();
        assertTrue(current() instanceof PreviewFragment);
    }
}
