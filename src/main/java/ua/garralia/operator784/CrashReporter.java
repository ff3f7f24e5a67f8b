/*
 * init must run before report, because report opens crashLog, which stays null until init resolves
 * it. A null file makes FileWriter throw NullPointerException, which the IOException catch does
 * not cover.
 */
package ua.garralia.operator784;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Keeps crash traces in a log in the app's files folder, where they outlive the killed process.
 */
class CrashReporter {
    private static File crashLog;

    static void init() {
        crashLog = new File(SketchApplication.getAppContext().getFilesDir(), "crash.log");
    }

    static void report(String trace) {
        // Append mode keeps earlier traces, one per call, each followed by a newline.
        try (FileWriter writer = new FileWriter(crashLog, true)) {
            writer.write(trace);
            writer.write("\n");
        } catch (IOException e) {
            // The process is about to be killed, so a failed write is not reported further.
        }
    }
}
