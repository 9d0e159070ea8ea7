/*
 * Rewrites each AAR file named on the command line in place. A Jetifier processor, built from the
 * default config, writes the transformed copy to a sibling file, and that copy then replaces the
 * original.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

/** Rewrites android.support references of an AAR to AndroidX in place, as Gradle's android.enableJetifier does. */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        for (String path : args) {
            File in = new File(path);
            // For "lib.aar" the output is "lib.aar.jetified", and the move below overwrites
            // "lib.aar" with it. If transform2 throws, main exits before the move, so this input
            // and every later one are left as they were.
            File out = new File(path + ".jetified");
            processor.transform2(Collections.singleton(new FileMapping(in, out)), true, false);
            Files.move(out.toPath(), in.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
