/*
 * Stand-in for the Android Game Development Kit's GameActivity, which is not served here. On a
 * device it runs the native game loop on its own surface; this host has no such engine, so it is
 * a plain ComponentActivity that gives MainActivity its lifecycle, result launchers and back
 * dispatcher.
 */
package com.google.androidgamesdk;

import androidx.activity.ComponentActivity;

public class GameActivity extends ComponentActivity {
}
