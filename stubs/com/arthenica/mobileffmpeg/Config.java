// Stands in for mobile-ffmpeg's Config (execute / last command output): runs Debian's /usr/bin/ffmpeg.
package com.arthenica.mobileffmpeg;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Config {
    private static String lastOutput = "";

    /** Runs ffmpeg with the given arguments and returns its exit code (255 when it is interrupted). */
    public static int a(String[] cmd) {
        List<String> command = new ArrayList<>();
        // Spawns a separate process, whereas mobile-ffmpeg runs its bundled native ffmpeg inside
        // the app's own process.
        command.add("/usr/bin/ffmpeg");
        command.addAll(Arrays.asList(cmd));
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            process.getOutputStream().close();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = process.getInputStream()) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            int rc = process.waitFor();
            lastOutput = out.toString(StandardCharsets.UTF_8.name());
            return rc;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            lastOutput = e.toString();
            return 255;
        } catch (IOException e) {
            lastOutput = e.toString();
            return 1;
        }
    }

    /** The output of the last command. */
    public static String b() {
        return lastOutput;
    }
}
