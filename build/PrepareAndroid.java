/*
 * Build step, run by exec-maven-plugin at generate-sources: Maven puts no AAR on a class path, so
 * this copies each resolved AAR's classes.jar and libs/*.jar into target/classes (test-scope AARs
 * into target/test-classes), unpacks each AAR's res/, runs Debian's aapt to make R for the app and
 * each library package and the packaged resources, and writes the config Robolectric reads.
 * Arguments: the project folder and framework-res.apk; reads target/aars.txt (dependency:list).
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class PrepareAndroid {

    private static final String APP_PACKAGE = "com.valrivan.travellogs_vehiclelogbook";

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath();
        String frameworkRes = args[1];
        Path target = base.resolve("target");
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path resourceApk = target.resolve("app.ap_");
        Path rSources = target.resolve("generated-sources/r");
        Files.createDirectories(rSources);

        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", frameworkRes, "-S", base.resolve("src/main/res").toString()));
        List<String> packages = new ArrayList<>();
        Pattern row = Pattern.compile("^\\s*([^:\\s]+):([^:]+):aar:[^:]+:(\\w+):(.+?\\.aar)");
        for (String line : Files.readAllLines(target.resolve("aars.txt"))) {
            Matcher m = row.matcher(line);
            if (!m.find()) {
                continue;
            }
            Path classes = target.resolve(m.group(3).equals("test") ? "test-classes" : "classes");
            Path res = target.resolve("aars").resolve(m.group(1) + "." + m.group(2));
            String aarPackage = unpack(Paths.get(m.group(4)), classes, res);
            if (Files.isDirectory(res.resolve("res")) && aarPackage != null) {
                command.add("-S");
                command.add(res.resolve("res").toString());
                packages.add(aarPackage);
            }
        }
        if (!packages.isEmpty()) {
            command.add("--extra-packages");
            command.add(String.join(":", packages));
        }
        command.addAll(List.of("-J", rSources.toString(), "-F", resourceApk.toString()));
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed: " + String.join(" ", command));
        }

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + resourceApk + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /** Copies the AAR's jars' entries into classes and its res/ into res; returns its package. */
    private static String unpack(Path aar, Path classes, Path res) throws IOException {
        String aarPackage = null;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
                String name = entry.getName();
                if (entry.isDirectory()) {
                    continue;
                }
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(entry)) {
                        copyJar(in, classes);
                    }
                } else if (name.startsWith("res/")) {
                    try (InputStream in = zip.getInputStream(entry)) {
                        // aapt knows ids in values only as <item type="id">, not aapt2's <id>.
                        Path to = res.resolve(name);
                        Files.createDirectories(to.getParent());
                        byte[] bytes = in.readAllBytes();
                        Files.write(to, name.startsWith("res/values") ? new String(bytes, "UTF-8")
                                .replace("<id name=", "<item type=\"id\" name=").getBytes("UTF-8") : bytes);
                    }
                } else if (name.equals("AndroidManifest.xml")) {
                    try (InputStream in = zip.getInputStream(entry)) {
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(in.readAllBytes()));
                        aarPackage = m.find() ? m.group(1) : null;
                    }
                }
            }
        }
        return aarPackage;
    }

    private static void copyJar(InputStream jar, Path classes) throws IOException {
        ZipInputStream in = new ZipInputStream(jar);
        for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
            if (!entry.isDirectory() && !entry.getName().equals("META-INF/MANIFEST.MF")) {
                copy(in, classes.resolve(entry.getName()));
            }
        }
    }

    private static void copy(InputStream in, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
    }
}
