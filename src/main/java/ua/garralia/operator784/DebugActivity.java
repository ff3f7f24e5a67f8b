/*
 * Wraps the trace in a dialog that back and outside taps can't dismiss, so DebugExitListener on
 * its one button is the only way out. A missing extra gives a null, empty message.
 */
package ua.garralia.operator784;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Started by CrashHandler after a crash; shows the stack trace from the "error" extra.
 */
public class DebugActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setTitle("Ошибка")
                .setMessage(getIntent().getStringExtra("error"))
                .setCancelable(false)
                .setPositiveButton("Закрыть", new DebugExitListener(this))
                .create()
                .show();
    }
}
