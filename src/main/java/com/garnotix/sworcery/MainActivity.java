/*
 * Hosts the game on GameActivity. Its lifecycle, platform requests, dialogs, cloud saves and
 * achievements are handled here in Java; only the game engine's entry points are native methods. A
 * static initializer loads the native library and runs native class setup before any instance
 * exists. Listener and Runnable classes in this package read savedGamesLauncher,
 * achievementsLauncher and playerId. They report back through native entry points such as
 * setCloudSuccess, onCloudLoadComplete, onPlayerIdFetched and the dialog-dismissal hooks, so those
 * members are package-visible rather than private.
 */
package com.garnotix.sworcery;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidoyunclub.androidoyunclub_2;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.security.ProviderInstaller;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.androidgamesdk.GameActivity;

import java.io.OutputStream;
import java.util.Locale;

public class MainActivity extends GameActivity implements ProviderInstaller.ProviderInstallListener {

    static {
        // The library has to load first so that native_clinit below can link to an implementation;
        // if loading fails, an UnsatisfiedLinkError leaves the class uninitialized.
        System.loadLibrary("checkupdate");
        androidoyunclub_2.register(0, MainActivity.class);
        // Runs once per class initialization, after both the library load and the register call.
        native_clinit();
    }

    private static final int RC_SAVED_GAMES = 9009;
    private static final int RC_ACHIEVEMENTS = 9010;
    private static final int ERROR_DIALOG_REQUEST_CODE = 9011;
    private static final String CHANNEL_ID = "sworcery_achievements";
    private int notificationId = 0;

    /**
     * MainActivity$10 launches the saved-games intent through this; it must be assigned before
     * that listener fires, or launch throws a NullPointerException.
     */
    ActivityResultLauncher<Intent> savedGamesLauncher;
    /**
     * MainActivity$12 launches the achievements intent through this, so it too must be assigned
     * before that listener fires.
     */
    ActivityResultLauncher<Intent> achievementsLauncher;
    
    /**
     * Starts empty; MainActivity$14 overwrites it with a non-null ID on success and leaves it
     * unchanged on failure.
     */
    String playerId = "";

    private boolean retryProviderInstall = false;
    private enum ProviderInstallState {
        PENDING,
        SUCCESS,
        FAILED
    }
    /**
     * Starts as PENDING; onProviderInstalled sets SUCCESS and onProviderInstallerNotAvailable
     * FAILED.
     */
    private ProviderInstallState providerInstallState = ProviderInstallState.PENDING;
    
    private static native void native_clinit();
    private native void onSavedGamesUIDismissed();
    private native void onCloudSaveSelected(String name);
    private native void onCloudSaveNew();
    /**
     * A save picked on the saved-games screen goes to onCloudSaveSelected, its "new" choice to
     * onCloudSaveNew, and every other ending to onSavedGamesUIDismissed.
     */
    private void handleSavedGamesResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            if (data.hasExtra(SnapshotsClient.EXTRA_SNAPSHOT_METADATA)) {
                SnapshotMetadata snapshotMetadata = data.getParcelableExtra(SnapshotsClient.EXTRA_SNAPSHOT_METADATA);
                onCloudSaveSelected(snapshotMetadata.getUniqueName());
                return;
            }
            if (data.hasExtra(SnapshotsClient.EXTRA_SNAPSHOT_NEW)) {
                onCloudSaveNew();
                return;
            }
        }
        onSavedGamesUIDismissed();
    }

    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Achievements", NotificationManager.IMPORTANCE_DEFAULT);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
    }

    private void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    private void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        for (String library : BuildConfig.FMOD_LIBS) {
            System.loadLibrary(library);
        }
        super.onCreate(savedInstanceState);
        getOnBackPressedDispatcher().addCallback(this, new MainActivity$1(this, true));
        savedGamesLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onSavedGamesResult);
        achievementsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onSavedGamesDismissed);
        ProviderInstaller.installIfNeededAsync(this, this);
        createNotificationChannel();
        requestNotificationPermission();
        hideSystemUi();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Retries the provider install once after the user has returned from its error dialog.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (retryProviderInstall) {
            retryProviderInstall = false;
            ProviderInstaller.installIfNeededAsync(this, this);
        }
    }

    @Override
    public void onProviderInstalled() {
        providerInstallState = ProviderInstallState.SUCCESS;
    }

    @Override
    public void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        if (availability.isUserResolvableError(errorCode)) {
            availability.showErrorDialogFragment(this, errorCode, ERROR_DIALOG_REQUEST_CODE, new MainActivity$2(this));
        } else {
            onProviderInstallerNotAvailable();
        }
    }

    public void minimize() {
        moveTaskToBack(true);
    }

    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
    
    /**
     * Writes the bitmap as a PNG named filename into the shared Pictures collection.
     */
    public void saveBitmapToGallery(Bitmap bitmap, String filename) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        ContentResolver resolver = getContentResolver();
        try {
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try (OutputStream out = resolver.openOutputStream(uri)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Log.i("Sworcery", "Saved bitmap to gallery: " + uri);
        } catch (Exception e) {
            Log.e("Sworcery", "Failed to save bitmap to gallery: " + e);
        }
    }

    public void requestStoreReview() {
        ReviewManager manager = ReviewManagerFactory.create(this);
        manager.requestReviewFlow().addOnCompleteListener(new MainActivity$13(this, manager));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            hideSystemUi();
        }
    }

    public void setWindowOrientation(int windowOrientation) {
        setRequestedOrientation(windowOrientation);
    }

    public String getPlayerId() {
        return playerId;
    }

    public void fetchPlayerId() {
        PlayGames.getPlayersClient(this).getCurrentPlayerId().addOnCompleteListener(new MainActivity$14(this));
    }

    final native void onPlayerIdFetched(String id);

    /**
     * Posts a notification on CHANNEL_ID; each call takes a new notificationId, so none replaces
     * an earlier one.
     */
    public void showNotification(String title, String message) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.star_on)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true);
        NotificationManagerCompat.from(this).notify(notificationId++, builder.build());
    }

    public void showSavedGamesUI(String title, boolean allowAddButton, boolean allowDelete, int maxSnapshots) {
        PlayGames.getSnapshotsClient(this).getSelectSnapshotIntent(title, allowAddButton, allowDelete, maxSnapshots).addOnSuccessListener(new MainActivity$10(this)).addOnFailureListener(new MainActivity$9(this));
    }

    public void showAchievementsUI() {
        PlayGames.getAchievementsClient(this).getAchievementsIntent().addOnSuccessListener(new MainActivity$12(this)).addOnFailureListener(new MainActivity$11(this));
    }

    public void loadFromCloud(String name) {
        PlayGames.getSnapshotsClient(this).open(name, false).addOnCompleteListener(new MainActivity$7(this, name));
    }

    /**
     * Opens the save, creating it when missing; MainActivity$6 then asks native code and commits.
     */
    public void saveToCloud(String name, byte[] data, String description, float progress, int screenshotWidth, int screenshotHeight, byte[] screenshotData) {
        SnapshotsClient snapshotsClient = PlayGames.getSnapshotsClient(this);
        snapshotsClient.open(name, true).addOnCompleteListener(new MainActivity$6(this, name, data, description, progress, screenshotWidth, screenshotHeight, screenshotData, snapshotsClient));
    }

    public void deleteCloudSave(String name) {
        SnapshotsClient snapshotsClient = PlayGames.getSnapshotsClient(this);
        snapshotsClient.open(name, false).addOnCompleteListener(new MainActivity$8(this, snapshotsClient));
    }

    public boolean isProviderReady() {
        return providerInstallState == ProviderInstallState.SUCCESS;
    }

    /**
     * Every cloud save, load and delete callback ends by calling this once with the final outcome.
     */
    final native void setCloudSuccess(boolean success);

    /**
     * Gets the existing snapshot bytes, or null after an open or read failure; MainActivity$6 uses
     * a true return to decide whether to overwrite, and MainActivity$7 ignores the return value.
     */
    final native boolean onCloudLoadComplete(String name, byte[] data);
    
    final native void onBackPressedNative();
    
    public void showAlertBox(String message) {
        runOnUiThread(new MainActivity$3(this, message));
    }

    public void showConfirmAlertBox(String message, String yesString, String noString, boolean cancelable) {
        runOnUiThread(new MainActivity$4(this, message, yesString, noString, cancelable));
    }

    public void showImageDialog(int width, int height, byte[] data) {
        runOnUiThread(new MainActivity$5(this, width, height, data));
    }
    
    public void unlockAchievement(String achievementId) {
        PlayGames.getAchievementsClient(this).unlock(achievementId);
    }
    
    final native void onAlertDismissed();
    /**
     * Receives 0 when cancelled, 1 for the yes button and 2 for the no button, as written by the
     * confirm dialog's listeners.
     */
    final native void onConfirmAlertDismissed(int result);
    
    final void onProviderInstallerNotAvailable() {
        Log.e("Sworcery", "Security provider could not be installed");
        providerInstallState = ProviderInstallState.FAILED;
    }
    /**
     * Turns a failed task's exception into the text used in cloud save and load error logs: for an
     * ApiException its status code's name and its message, for any other exception its text.
     */
    final String errorMessage(Exception e) {
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            return CommonStatusCodes.getStatusCodeString(apiException.getStatusCode()) + ": " + apiException.getMessage();
        }
        return String.valueOf(e);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ERROR_DIALOG_REQUEST_CODE) {
            retryProviderInstall = true;
        }
    }
    
    /**
     * Passes the launcher result's code and its Intent, which may be null, to handleSavedGamesResult
     * without inspecting either.
     */
    private void onSavedGamesResult(ActivityResult result) {
        handleSavedGamesResult(result.getResultCode(), result.getData());
    }
    
    /**
     * Ignores the result itself and only signals that the saved-games screen has closed.
     */
    private void onSavedGamesDismissed(ActivityResult result) {
         onSavedGamesUIDismissed();
    }

}
