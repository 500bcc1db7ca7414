/*
 * Checks that running FileUtils.main on an input path and an output path writes an output of equal
 * length that, run through main again, gives back the original bytes, and that a missing input
 * leaves no output file.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void encodingTwiceGivesBackTheFile() throws Exception {
        byte[] data = new byte[10000];
        // Seed 1 gives the same 10000 bytes on every run, so a failure repeats.
        new Random(1).nextBytes(data);
        File in = tmp.newFile("in.bin");
        File out = new File(tmp.getRoot(), "out.bin");
        File back = new File(tmp.getRoot(), "back.bin");
        Files.write(in.toPath(), data);

        FileUtils.main(new String[] {in.getPath(), out.getPath()});
        assertEquals(data.length, out.length());
        // The second pass must undo the first.
        FileUtils.main(new String[] {out.getPath(), back.getPath()});
        assertArrayEquals(data, Files.readAllBytes(back.toPath()));
    }

    @Test
    public void missingInputWritesNoOutput() {
        File out = new File(tmp.getRoot(), "out.bin");
        FileUtils.main(new String[] {new File(tmp.getRoot(), "missing.bin").getPath(), out.getPath()});
        // Any exception from main fails this test, so main must handle the missing file and still
        // not create out.bin.
        assertFalse(out.exists());
    }
}
