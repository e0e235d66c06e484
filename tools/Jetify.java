/*
 * Rewrites the AAR named by the first argument to AndroidX with Jetifier's default configuration,
 * writing a sibling ".jetified" file and then moving it over the input path.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.File;
import java.util.Collections;

/** Build step: rewrites an AAR built on the old support library to AndroidX, in place. */
public class Jetify {
    public static void main(String[] args) throws Exception {
        File in = new File(args[0]);
        File out = new File(in.getPath() + ".jetified");
        Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        processor.transform2(Collections.singleton(new FileMapping(in, out)), true, false);
        // Rename is tried only after the delete succeeds; if the rename then fails, the input is
        // already gone and only the ".jetified" copy remains.
        if (!in.delete() || !out.renameTo(in)) throw new IllegalStateException("cannot replace " + in);
    }
}
