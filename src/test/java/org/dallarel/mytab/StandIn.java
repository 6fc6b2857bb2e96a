/*
 * Each instance owns one server process; tests hold it in try-with-resources so that close stops
 * it before the next one starts.
 */
package org.dallarel.mytab;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the stand-in server of stubs/ with the test's own records, points the JVM's HTTP proxy
 * at it, and runs the app's AsyncTasks in place, so that idling the main looper delivers them.
 */
class StandIn implements AutoCloseable {
    private final Process process;

    StandIn(String... records) throws IOException {
        Path data = Files.createTempFile("aquarium", ".txt");
        Files.write(data, Arrays.asList(records));
        // Runs the server as a single-file Java program under the running JDK, with port 0 so a
        // free port is chosen.
        process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "stubs/AquariumServer.java", "0", data.toString())
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // Blocks until the server prints its port, so it is already listening when the constructor
        // returns.
        String port = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        // close leaves this executor and the proxy properties in place.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Override
    public void close() throws InterruptedException {
        process.destroy();
        process.waitFor();
    }
}
