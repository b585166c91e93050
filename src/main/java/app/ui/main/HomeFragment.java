/*
 * Builds the home screen: it binds ten child views, shows the active account, the post-preview
 * mode and the active status config read from AppPreferences, and wires buttons to listener
 * classes that navigate through Navigation. On a fresh creation it runs a setup chain, opening
 * DatePatternFragment if permissions are missing, otherwise prompting for an account, otherwise
 * for a status config. The two prompt dialogs are built lazily, cached in fields and cancelled in
 * onDestroy. A camera launcher registered in onCreate sends its result to ImageResultCallback, and
 * updateUi refreshes the visible state on creation and whenever the fragment is unhidden.
 */
package app.ui.main;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import b.b.c.i.a.AlertParams;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.TooltipCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.selravo.lineage.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.database.AppPreferences;
import app.database.Navigation;
import app.databinding.HomeBinding;
import app.database.model.Account;
import app.database.model.StatusConfig;
import app.ui.main.pages.DatePatternFragment;

import kotlin.text.StringsKt;

public final class HomeFragment extends Fragment {

    public static final int NO_ID = 0;
    /**
     * Set in onCreateView and cleared in onDestroyView; null whenever no view exists.
     */
    public HomeBinding binding;
    /**
     * Created in onCreateView before updateUi runs; the click listeners read it through this
     * field, so it must be set before any tap.
     */
    public AppPreferences prefs;
    /**
     * Registered in onCreate with the TakePicture contract; launching it takes the Uri the camera
     * should write to.
     */
    public ActivityResultLauncher<Uri> imagePickLauncher;
    public String pendingTag = "";
    /**
     * Each dialog is built once and reused; the fields are kept so onDestroy can cancel them.
     */
    public b.b.c.i accountDialog;
    public b.b.c.i configDialog;

    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        final View v = inflater.inflate(R.layout.fragment_home, container, false);
        // id always holds the view currently being looked up, so when a lookup fails the exception
        // below names exactly that view.
        int id = R.id.about_button;
        AppCompatImageButton aboutButton = ((AppCompatImageButton) v.findViewById(id));
        if (aboutButton != null) {
            id = R.id.account_image;
            AppCompatImageView accountImage = ((AppCompatImageView) v.findViewById(id));
            if (accountImage != null) {
                id = R.id.account_text_main;
                AppCompatTextView accountTextMain = ((AppCompatTextView) v.findViewById(id));
                if (accountTextMain != null) {
                    id = R.id.account_username;
                    AppCompatTextView accountUsername = ((AppCompatTextView) v.findViewById(id));
                    if (accountUsername != null) {
                        id = R.id.accounts_button;
                        LinearLayoutCompat accountsButton = ((LinearLayoutCompat) v.findViewById(id));
                        if (accountsButton != null) {
                            id = R.id.camera_button;
                            LinearLayoutCompat cameraButton = ((LinearLayoutCompat) v.findViewById(id));
                            if (cameraButton != null) {
                                id = R.id.camera_text;
                                AppCompatTextView cameraText = ((AppCompatTextView) v.findViewById(id));
                                if (cameraText != null) {
                                    id = R.id.settings_button;
                                    AppCompatImageButton settingsButton = ((AppCompatImageButton) v.findViewById(id));
                                    if (settingsButton != null) {
                                        id = R.id.template_text;
                                        AppCompatTextView templateText = ((AppCompatTextView) v.findViewById(id));
                                        if (templateText != null) {
                                            id = R.id.templates_button;
                                            LinearLayoutCompat templatesButton = ((LinearLayoutCompat) v.findViewById(id));
                                            if (templatesButton != null) {
                                                // Reached only when all ten lookups found their
                                                // views; any null skips straight to the exception.
                                                binding = new HomeBinding(
                                                        (LinearLayoutCompat) v,
                                                        aboutButton,
                                                        accountImage,
                                                        accountTextMain,
                                                        accountUsername,
                                                        accountsButton,
                                                        cameraButton,
                                                        cameraText,
                                                        settingsButton,
                                                        templateText,
                                                        templatesButton
                                                );
                                                TooltipCompat.setTooltipText(settingsButton, getString(R.string.settings));
                                                TooltipCompat.setTooltipText(binding.aboutButton, getString(R.string.about));
                                                binding.settingsButton.setOnClickListener(new HomeSettingsClickListener(this));
                                                binding.aboutButton.setOnClickListener(new HomeAboutClickListener(this));
                                                // prefs must exist before updateUi, which reads the
                                                // active account, config and preview flag from it.
                                                final Context ctx = requireContext();
                                                prefs = new AppPreferences(ctx);
                                                updateUi();
                                                // These three listeners use prefs or navigation, so
                                                // they are attached once prefs is ready.
                                                binding.accountsButton.setOnClickListener(new AccountsClickListener(this));
                                                binding.templatesButton.setOnClickListener(new TemplatesClickListener(this));
                                                binding.cameraButton.setOnClickListener(new HomeCameraClickListener(this));
                                                // Skipped when the fragment is restored from saved
                                                // state, so the setup navigation and dialogs are not
                                                // repeated after a configuration change.
                                                if (savedInstanceState == null) {
                                                    // Permissions come first, then an account, then a status config
                                                    final Context context = requireActivity();
                                                    final int camera = ContextCompat.checkSelfPermission(context, "android.permission.CAMERA");
                                                    boolean hasCamera = camera == PackageManager.PERMISSION_GRANTED;
                                                    if (hasCamera) {
                                                        final boolean needsStorage = Navigation.needsStoragePermission;
                                                        // hasCamera ends true only when the camera is
                                                        // granted and, if Navigation.needsStoragePermission
                                                        // is set, storage writing is granted too; for
                                                        // example, camera granted, flag set and storage
                                                        // denied gives false.
                                                        hasCamera = !needsStorage || needsStorage && ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
                                                    }
                                                    if (!hasCamera) {
                                                        // Opened with date_pattern set to true whenever
                                                        // hasCamera is false.
                                                        final Fragment fragment = new DatePatternFragment();
                                                        final Bundle args = new Bundle();
                                                        args.putBoolean("date_pattern", true);
                                                        fragment.setArguments(args);
                                                        Navigation.navigate(getParentFragmentManager(), fragment);
                                                    } else if (prefs.getActiveAccount() == null) {
                                                        showAccountDialog();
                                                    } else if (prefs.getActiveStatusConfig() == null) {
                                                        showConfigDialog();
                                                    }
                                                }
                                                // The recreating_activity flag keeps the automatic
                                                // camera tap from firing when the activity is
                                                // rebuilt rather than launched.
                                                if (prefs.isFirstLaunch() &&
                                                        !prefs.sharedPrefs.getBoolean("recreating_activity", false)) {
                                                    // performClick runs HomeCameraClickListener exactly
                                                    // as a user tap would.
                                                    binding.cameraButton.performClick();
                                                }
                                                // Cleared after the check on every creation, whether
                                                // or not the click above ran.
                                                prefs.setFirstLaunch(false);
                                                return binding.root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failed id into its full resource name for the error message.
        String name = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }



    /**
     * Cancels any dialog built so far before super.onDestroy; either may be null if it was never shown.
     */
    @Override
    public void onDestroy() {
        if (accountDialog != null) {
            accountDialog.cancel();
        }
        if (configDialog != null) {
            configDialog.cancel();
        }
        super.onDestroy();
    }

    /**
     * binding is null after this, so updateUi must not run until onCreateView binds again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public final void showAccountDialog() {
        // Built on the first call only; later calls reuse the same dialog, so its texts and
        // listeners are fixed by that first build.
        if (accountDialog == null) {
            // requireContext throws if the fragment is not attached, so this must run while
            // attached.
            b.b.c.i.a builder = new b.b.c.i.a(requireContext());
            builder.a.d = getString(R.string.add_account);
            builder.a.f = getString(R.string.no_account);
            // Positive and negative buttons are set on the dialog parameters
            AlertParams params = builder.a;
            params.g = getString(R.string.add_account);
            params.h = new AddAccountDialogListener(this);
            params.i = getString(R.string.cancel);
            params.j = CancelDialogListener.INSTANCE;
            // The built dialog is cached so onDestroy can cancel it.
            accountDialog = builder.a();
        }
        if (accountDialog != null) {
            accountDialog.show();
        }
    }

    public final void showConfigDialog() {
        // Same lazy build-once pattern as showAccountDialog, with DialogOkListener opening
        // StatusFragment and CancelConfigListener handling cancel.
        if (configDialog == null) {
            b.b.c.i.a builder = new b.b.c.i.a(requireContext());
            builder.a.d = getString(R.string.add_status);
            builder.a.f = getString(R.string.no_config);
            AlertParams params = builder.a;
            params.g = getString(R.string.add_status);
            params.h = new DialogOkListener(this);
            params.i = getString(R.string.cancel);
            params.j = CancelConfigListener.INSTANCE;
            configDialog = builder.a();
        }
        if (configDialog != null) { configDialog.show(); }
    }

    /**
     * Needs a live binding, so it is valid only between onCreateView and onDestroyView; onHiddenChanged runs it each time the fragment
     * is shown again.
     */
    public final void updateUi() {
        assert binding != null;
        // Text follows the stored preview-before-post flag, so it changes after the settings
        // switch is toggled once updateUi runs again.
        binding.cameraText.setText(getString(prefs.isPreviewBeforePost() ? R.string.post_with_preview :
                R.string.post_without_preview));
        final Account account = prefs.getActiveAccount();
        if (account != null) {
            // Falls back to username when displayName is blank.
            binding.accountTextMain.setText(!StringsKt.isBlank(account.displayName) ?
                    account.displayName : account.username);
            // Shown as a handle of the form @username@host; for example, username a on host h
            // gives "@a@h".
            binding.accountUsername.setText("@" + account.username
                    + "@" + account.host);
            binding.accountUsername.setVisibility(View.VISIBLE);
            binding.accountsButton.setContentDescription(getString(R.string.accounts));
            // Picasso loads the avatar asynchronously, scales it to 400 by 400 and shows
            // ic_account until the image arrives; passing null means no load callback.
            RequestCreator request = Picasso.get().load(account.avatarUrl);
            request.resize(400, 400);
            request.placeholder(R.drawable.ic_account);
            request.into(binding.accountImage, null);
        } else {
            // With no active account, the row invites adding one, hides the handle line and resets
            // the image to the default icon.
            binding.accountTextMain.setText(getString(R.string.add_account));
            binding.accountUsername.setVisibility(View.GONE);
            binding.accountsButton.setContentDescription(getString(R.string.add_account));
            binding.accountImage.setImageResource(R.drawable.ic_account);
        }
        final StatusConfig config = prefs.getActiveStatusConfig();
        // The label stays add_status unless a config exists and has a non-null name, so a config
        // with a null name still reads as add_status.
        int label = R.string.add_status;
        if (config != null && config.name != null) {
            binding.templateText.setText(config.name);
            label = R.string.status_configs;
        } else {
            binding.templateText.setText(getString(R.string.add_status));
        }
        binding.templatesButton.setContentDescription(getString(label));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate because the Activity Result API requires launchers to be
        // registered before the fragment is started.
        imagePickLauncher = registerForActivityResult(
                new ActivityResultContracts.TakePicture(),
                new ImageResultCallback(this)
        );
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Refreshing on show picks up account, config or preview changes made while the fragment
        // was hidden.
        if (!hidden) {
            updateUi();
        }
    }

}
