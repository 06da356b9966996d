/*
 * Runs as one straight pass in main: unpack each AAR, split its jars between the main and test
 * class outputs, patch its resource XML in place, then run aapt once over the app's and the
 * libraries' resource folders. The R.txt that aapt writes is the single source of ids. readSymbols
 * loads it, and writeLibraryR rewrites each library's R with those ids, so the aapt step must
 * succeed before either runs. All paths are derived from the project directory in args[0]. Nothing
 * but the generated and extracted files is changed.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.tools.ToolProvider;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step (run by exec-maven-plugin in generate-sources): puts the classes of every AAR that
 * copy-dependencies left in target/aars on the class path, makes the libraries' resources
 * digestible for Debian's aapt 1, links all resources in one aapt run (the resource package that
 * Robolectric loads, both app R classes and each library's R, compiled here) and writes Robolectric's
 * test_config.properties.
 *
 * Usage: java AndroidPrep.java <project dir> <framework-res.apk>
 */
public class AndroidPrep {

    public static void main(String[] args) throws Exception {
        // args[0] is the project directory and args[1] the framework resource APK; both are
        // required, and a missing one fails here with an index error before any file is touched.
        Path base = Path.of(args[0]).toAbsolutePath();
        Path frameworkRes = Path.of(args[1]);
        Path target = base.resolve("target");
        Path aars = target.resolve("aars");
        Path unpacked = target.resolve("aar-unpacked");
        Path classes = target.resolve("classes");
        Path testClasses = target.resolve("test-classes");
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);

        List<Path> resDirs = new ArrayList<>();
        resDirs.add(base.resolve("src/main/res"));
        Map<String, Path> libraryRTxt = new LinkedHashMap<>();
        List<Path> aarFiles = new ArrayList<>();
        // Files.list fails if target/aars does not exist. Sorting by path fixes the order of the
        // -S folders and of the generated library R classes from run to run.
        try (Stream<Path> s = Files.list(aars)) {
            s.filter(p -> p.toString().endsWith(".aar")).sorted().forEach(aarFiles::add);
        }
        for (Path aar : aarFiles) {
            // The AAR file name minus ".aar" names both the unpack folder and the androidx.test
            // check, e.g. androidx.test.core.aar becomes androidx.test.core and goes to
            // test-classes.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = unpacked.resolve(name);
            // The unpack folder is not cleared first, so files from an earlier run are overwritten
            // when present in the archive and otherwise stay.
            unzip(aar, dir, null);
            // Test-library classes land only in test-classes, and their resources are kept out of
            // the aapt run below.
            Path out = name.startsWith("androidx.test.") ? testClasses : classes;
            if (Files.exists(dir.resolve("classes.jar"))) {
                // META-INF entries of the jars are not copied into the class output.
                unzip(dir.resolve("classes.jar"), out, "META-INF/");
            }
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (Stream<Path> s = Files.list(libs)) {
                    // The cast turns the stream's iterator into an Iterable so a for-each can
                    // throw IOException from unzip while the try block still closes the stream.
                    for (Path jar : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".jar"))::iterator) {
                        unzip(jar, out, "META-INF/");
                    }
                }
            }
            Path res = dir.resolve("res");
            if (Files.isDirectory(res) && !name.startsWith("androidx.test.")) {
                // Edits the unpacked copy in place; the AAR file itself is not changed.
                fixResources(res);
                resDirs.add(res);
            }
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            // Only libraries with a manifest package and a non-empty R.txt get an R class. If two
            // AARs declare the same package, the later path replaces the earlier one but keeps the
            // first one's place in the map.
            if (pkg != null && Files.exists(dir.resolve("R.txt")) && Files.size(dir.resolve("R.txt")) > 0) {
                libraryRTxt.put(pkg, dir.resolve("R.txt"));
            }
        }

        // Cleared so that R sources for packages aapt no longer emits do not linger.
        deleteTree(gen);
        Files.createDirectories(gen);
        // Resource ids are inlined into the classes that use them: the app's classes and tests are
        // compiled afresh against each new table.
        deleteTree(classes.resolve("com/telrelin"));
        deleteTree(testClasses.resolve("com/telrelin"));
        Path symbols = target.resolve("r-symbols");
        Files.createDirectories(symbols);
        // -f overwrites existing output, -m places R.java in package folders under -J, and
        // --auto-add-overlay lets later -S folders add resources, not only override them.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString()));
        for (Path res : resDirs) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        Path assets = base.resolve("src/main/assets");
        // -A is passed only when the assets folder exists.
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        // -I links against the framework table, -J receives R.java, -F receives the resource
        // package, and --output-text-symbols writes R.txt into the symbols folder.
        // --extra-packages emits one more R class under the given package.
        cmd.addAll(List.of("-I", frameworkRes.toString(), "-J", gen.toString(),
                "-F", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", symbols.toString(), "--extra-packages", "com.telrelin.base"));
        // inheritIO sends aapt's output to the build log; a non-zero exit stops the run before an
        // old R.txt can be read.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }

        // Library R classes are compiled here, straight into target/classes: the compiler's
        // exclusion of the tree's androidx/recyclerview/R.java would also drop a generated one.
        Map<String, String> finalSymbols = readSymbols(symbols.resolve("R.txt"));
        // Cleared so R sources of libraries dropped since the last run are not left behind.
        Path libraryR = target.resolve("library-r");
        deleteTree(libraryR);
        // Compiles straight into target/classes beside the unpacked library classes; each
        // generated R.java path is appended as a source file.
        List<String> javac = new ArrayList<>(List.of("-nowarn", "-d", classes.toString()));
        for (Map.Entry<String, Path> lib : libraryRTxt.entrySet()) {
            javac.add(writeLibraryR(lib.getKey(), lib.getValue(), finalSymbols, libraryR).toString());
        }
        // Null streams make the compiler use the standard streams; 0 means success.
        if (ToolProvider.getSystemJavaCompiler().run(null, null, null, javac.toArray(new String[0])) != 0) {
            throw new IllegalStateException("library R classes failed to compile");
        }

        // Written on the test class path at the location where Robolectric looks for
        // test_config.properties.
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // The resource APK and manifest keys point to the aapt output and the app manifest. The
        // assets path is written whether or not that folder exists.
        Files.writeString(config, "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_merged_assets=" + assets + "\n"
                + "android_custom_package=com.telrelin.retailer\n");
    }

    /** Rewrites the library resource forms that aapt 1 cannot read. */
    private static void fixResources(Path res) throws IOException {
        // Every .xml under res is collected first, so files rewritten during the loop are not
        // walked again.
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(f -> f.toString().endsWith(".xml")).toList();
        }
        for (Path f : files) {
            String xml = Files.readString(f, StandardCharsets.UTF_8);
            String fixed = xml;
            // Folders named values or values-* (e.g. values-v21) hold resource tables; every other
            // folder holds layouts and similar files.
            if (f.getParent().getFileName().toString().startsWith("values")) {
                // Both <id name="x"/> and <id name="x"></id> become <item type="id" name="x"/>.
                fixed = fixed.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // Drops format from an <attr> whose name is a framework attribute when format
                // comes before name, e.g. <attr format="color" name="android:textColor"/> becomes
                // <attr name="android:textColor"/>.
                fixed = Pattern.compile("<attr( [^>]*)? format=\"[^\"]*\"([^>]*name=\"android:)")
                        .matcher(fixed).replaceAll("<attr$1$2");
                // The same removal when name comes first and format follows it.
                fixed = Pattern.compile("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"")
                        .matcher(fixed).replaceAll("$1");
                // A percentage dimen such as <dimen name="half">50%</dimen> becomes <item
                // type="dimen" format="fraction" name="half">50%</item>.
                fixed = Pattern.compile("<dimen name=\"([^\"]+)\">([-0-9.]+%)</dimen>")
                        .matcher(fixed).replaceAll("<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            } else {
                // Plain id references become id declarations, so a layout that points to an id
                // defined nowhere still links.
                fixed = fixed.replace("\"@id/", "\"@+id/");
            }
            // Unchanged files are not rewritten, so their timestamps stay as they were.
            if (!fixed.equals(xml)) {
                Files.writeString(f, fixed, StandardCharsets.UTF_8);
            }
        }
    }

    /** type/name → the R.txt line with its final value. */
    private static Map<String, String> readSymbols(Path rTxt) throws IOException {
        // A duplicate type/name key keeps the last line read.
        Map<String, String> map = new HashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            // The limit of 4 keeps array values such as "{ 0x1, 0x2 }" whole in the fourth part.
            // Example: "int string app_name 0x7f0a0001" gives the key "string/app_name".
            String[] parts = line.split(" ", 4);
            if (parts.length == 4) {
                map.put(parts[1] + "/" + parts[2], line);
            }
        }
        return map;
    }

    /** Writes the library's R with the names of its own R.txt and the values of the final table. */
    private static Path writeLibraryR(String pkg, Path rTxt, Map<String, String> finalSymbols, Path gen)
            throws IOException {
        // Resource types keep the order of their first appearance in the library's R.txt, one
        // nested class each.
        Map<String, StringBuilder> types = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] parts = line.split(" ", 4);
            if (parts.length < 4) {
                continue;
            }
            // Names the merged table lacks are left out of the library's R.
            String symbol = finalSymbols.get(parts[1] + "/" + parts[2]);
            if (symbol == null) {
                continue;
            }
            String[] fin = symbol.split(" ", 4);
            StringBuilder sb = types.computeIfAbsent(parts[1], k -> new StringBuilder());
            // int versus int[] is taken from the merged table's line, not from the library's own
            // line.
            if (fin[0].equals("int[]")) {
                String values = fin[3].trim();
                sb.append("        public static final int[] ").append(parts[2]).append(" = ")
                        .append(values.equals("{  }") ? "{}" : values).append(";\n");
            } else {
                sb.append("        public static final int ").append(parts[2]).append(" = ")
                        .append(fin[3].trim()).append(";\n");
            }
        }
        StringBuilder java = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
            java.append("    public static final class ").append(t.getKey()).append(" {\n")
                    .append(t.getValue()).append("    }\n");
        }
        java.append("}\n");
        // Example: package a.b.c is written to library-r/a/b/c/R.java.
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, java.toString());
        return out;
    }

    /**
     * Returns the first package attribute in the manifest text. It returns null when the file is
     * missing or has no package attribute, and the caller then skips that library's R.
     */
    private static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) {
            return null;
        }
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /**
     * A null skipPrefix extracts every entry; existing files are replaced, so a class present in
     * several jars ends up as the last one extracted.
     */
    private static void unzip(Path zip, Path dir, String skipPrefix) throws IOException {
        try (InputStream in = Files.newInputStream(zip); ZipInputStream zin = new ZipInputStream(in)) {
            ZipEntry e;
            while ((e = zin.getNextEntry()) != null) {
                if (skipPrefix != null && e.getName().startsWith(skipPrefix)) {
                    continue;
                }
                // After normalization, entries whose path would resolve outside dir are skipped.
                Path out = dir.resolve(e.getName()).normalize();
                if (!out.startsWith(dir)) {
                    continue;
                }
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * A missing folder is a no-op.
     */
    private static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse path order puts a/b/c before a/b and a, so each folder is already empty when
            // it is deleted.
            for (Path p : (Iterable<Path>) s.sorted((a, b) -> b.compareTo(a))::iterator) {
                Files.delete(p);
            }
        }
    }
}
