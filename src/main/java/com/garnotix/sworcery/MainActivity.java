/*
 * Hosts the game on GameActivity, with its lifecycle, platform requests and dialog and cloud
 * callbacks declared as native methods; the Java side keeps only shared state and two small result
 * handlers. A static initializer loads the native library and runs native class setup before any
 * instance exists. Listener and Runnable classes in this package read savedGamesLauncher,
 * achievementsLauncher and playerId. They report back through native entry points such as
 * setCloudSuccess, onCloudLoadComplete, onPlayerIdFetched and the dialog-dismissal hooks, so those
 * members are package-visible rather than private.
 */
package com.garnotix.sworcery;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidoyunclub.androidoyunclub_2;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import com.google.android.gms.security.ProviderInstaller;
import com.google.androidgamesdk.GameActivity;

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
     * Starts as PENDING; no Java code in this class changes it.
     */
    private ProviderInstallState providerInstallState = ProviderInstallState.PENDING;
    
    private static native void native_clinit();
    private native void onSavedGamesUIDismissed();
    private native void onCloudSaveSelected(String name);
    private native void onCloudSaveNew();
    private native void handleSavedGamesResult(int resultCode, Intent data);
    private native void createNotificationChannel();
    private native void hideSystemUi();
    private native void requestNotificationPermission();

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    protected native void onDestroy();

    @Override
    protected native void onPause();

    @Override
    protected native void onResume();

    @Override
    protected native void onPostResume();

    @Override
    public native void onProviderInstalled();

    @Override
    public native void onProviderInstallFailed(int errorCode, Intent recoveryIntent);

    public native void minimize();

    public native String getLanguage();
    
    public native void saveBitmapToGallery(Bitmap bitmap, String filename);

    public native void requestStoreReview();

    @Override
    public native void onWindowFocusChanged(boolean hasFocus);

    public native void setWindowOrientation(int windowOrientation);

    public native String getPlayerId();

    public native void fetchPlayerId();

    final native void onPlayerIdFetched(String id);

    public native void showNotification(String title, String message);

    public native void showSavedGamesUI(String title, boolean allowAddButton, boolean allowDelete, int maxSnapshots);

    public native void showAchievementsUI();

    public native void loadFromCloud(String name);

    public native void saveToCloud(String name, byte[] data, String description, float progress, int screenshotWidth, int screenshotHeight, byte[] screenshotData);

    public native void deleteCloudSave(String name);

    public native boolean isProviderReady();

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
    
    public native void showAlertBox(String message);

    public native void showConfirmAlertBox(String message, String yesString, String noString, boolean cancelable);

    public native void showImageDialog(int width, int height, byte[] data);
    
    public native void unlockAchievement(String achievementId);
    
    final native void onAlertDismissed();
    /**
     * Receives 0 when cancelled, 1 for the yes button and 2 for the no button, as written by the
     * confirm dialog's listeners.
     */
    final native void onConfirmAlertDismissed(int result);
    
    final native void onProviderInstallerNotAvailable();
    /**
     * Turns a failed task's exception into the text used in cloud save and load error logs.
     */
    final native String errorMessage(Exception e);

    @Override
    protected native void onActivityResult(final int requestCode, final int resultCode, final Intent data);
    
    /**
     * Passes the launcher result's code and its Intent, which may be null, to native handling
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
