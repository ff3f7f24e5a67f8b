/*
 * Static helpers that reach system services through whatever Context they are given: one toggles
 * the soft keyboard through InputMethodManager, the other shows a short Toast.
 */
package ua.garralia.operator784;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

/**
 * Keyboard and toast helpers for callers that hold only the application context.
 */
class ToastHelper {

    /**
     * Without a window token the keyboard can't be hidden from a window, so it is toggled off.
     */
    static void hideKeyboard(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggling hides a visible keyboard but shows a hidden one; flag 0 sets no show option.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
