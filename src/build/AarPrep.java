import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Build helper (run by exec-maven-plugin with the JDK's single-file source launcher):
 * unpacks every AAR Maven resolved, puts their classes on the class path (target/classes)
 * and runs Debian's aapt (v1) over the app's res/ plus every AAR's res/, writing R.java for
 * the app and each library package, and a binary resource package (.ap_) for Robolectric.
 *
 * Arguments are key=value: aarList (the app's AARs, runtime scope), testAarList + testClasses (optional:
 * AARs only tests use; classes only), work, classes, manifest, res, assets, gen, apk, aapt, frameworkRes,
 * minSdk, targetSdk, extraPackages (optional, ':'-separated: packages that get an R with every resource).
 */
public class AarPrep {

    public static void main(String[] args) throws Exception {
        Map<String, String> a = new LinkedHashMap<>();
        for (String arg : args) {
            int i = arg.indexOf('=');
            a.put(arg.substring(0, i), arg.substring(i + 1));
        }
        Path work = Paths.get(a.get("work"));
        Path classes = Paths.get(a.get("classes"));
        Path gen = Paths.get(a.get("gen"));
        Path apk = Paths.get(a.get("apk"));
        Files.createDirectories(work);
        Files.createDirectories(classes);
        Files.createDirectories(gen);
        Files.createDirectories(apk.getParent());

        List<Path> aars = readList(a.get("aarList"));
        // AARs only the tests use (Robolectric's androidx.test:monitor...): classes to test-classes, no res
        List<Path> testOnly = a.containsKey("testAarList") ? readList(a.get("testAarList")) : List.of();
        testOnly = new ArrayList<>(testOnly);
        testOnly.removeAll(aars);
        for (Path aar : testOnly) {
            Path dir = unpackAar(aar, work);
            copyClasses(dir, Paths.get(a.get("testClasses")));
        }

        List<String> resDirs = new ArrayList<>();
        List<String> assetDirs = new ArrayList<>();
        Map<String, List<Path>> libSymbols = new LinkedHashMap<>();   // package -> R.txt files
        List<String> oldLibraries = new ArrayList<>();
        for (Path aar : aars) {
            Path dir = unpackAar(aar, work);
            copyClasses(dir, classes);
            Path res = dir.resolve("res");
            if (Files.isDirectory(res) && hasFiles(res)) {
                resDirs.add(res.toString());
            }
            Path assets = dir.resolve("assets");
            if (Files.isDirectory(assets) && hasFiles(assets)) {
                assetDirs.add(assets.toString());
            }
            // an R class for the library only if it has resource symbols (R.txt not empty)
            Path rTxt = dir.resolve("R.txt");
            boolean hasSymbols = Files.isRegularFile(rTxt) ? Files.size(rTxt) > 0 : Files.isDirectory(res);
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            if (hasSymbols && pkg != null && Files.isRegularFile(rTxt)) {
                libSymbols.computeIfAbsent(pkg, k -> new ArrayList<>()).add(rTxt);
            } else if (hasSymbols && pkg != null) {
                oldLibraries.add(pkg);      // an old AAR without R.txt: its R gets every symbol
            }
        }
        // packages that get an R class with every resource (like aapt --extra-packages)
        List<String> fullPackages = new ArrayList<>();
        for (String p : a.getOrDefault("extraPackages", "").trim().split("[:,\\s]+")) {
            if (!p.isEmpty()) {
                fullPackages.add(p);
            }
        }
        fullPackages.addAll(oldLibraries);
        String appPackage = manifestPackage(Paths.get(a.get("manifest")));
        libSymbols.remove(appPackage);
        Path symbolsDir = work.resolve("symbols");
        Files.createDirectories(symbolsDir);

        List<String> cmd = new ArrayList<>();
        cmd.add(a.getOrDefault("aapt", "aapt"));
        cmd.add("package");
        cmd.add("-f");
        cmd.add("-m");
        cmd.add("--auto-add-overlay");
        cmd.add("--min-sdk-version");
        cmd.add(a.get("minSdk"));
        cmd.add("--target-sdk-version");
        cmd.add(a.get("targetSdk"));
        cmd.add("-M");
        cmd.add(a.get("manifest"));
        cmd.add("-I");
        cmd.add(a.get("frameworkRes"));
        if (Files.isDirectory(Paths.get(a.get("res")))) {
            cmd.add("-S");
            cmd.add(a.get("res"));          // the app's own res/ first: it wins
        }
        for (String r : resDirs) {
            cmd.add("-S");
            cmd.add(r);
        }
        if (Files.isDirectory(Paths.get(a.get("assets")))) {
            cmd.add("-A");
            cmd.add(a.get("assets"));
        }
        for (String r : assetDirs) {
            cmd.add("-A");
            cmd.add(r);
        }
        cmd.add("-J");
        cmd.add(symbolsDir.toString());         // aapt's own (verbose) R.java lands here, unused
        cmd.add("--output-text-symbols");
        cmd.add(symbolsDir.toString());
        cmd.add("-F");
        cmd.add(apk.toString());

        String commandLine = String.join(" ", cmd);
        Files.write(work.resolve("aapt-command.txt"), commandLine.getBytes(StandardCharsets.UTF_8));
        // skip aapt when nothing it reads has changed (keeps R.java, and so javac, up to date)
        StringBuilder fp = new StringBuilder(commandLine).append('\n').append(libSymbols).append(fullPackages)
                .append('\n');
        List<String> inputs = new ArrayList<>(resDirs);
        inputs.addAll(assetDirs);
        inputs.add(a.get("res"));
        inputs.add(a.get("assets"));
        inputs.add(a.get("manifest"));
        for (String in : inputs) {
            Path p = Paths.get(in);
            if (!Files.exists(p)) {
                continue;
            }
            try (var s = Files.walk(p)) {
                s.filter(Files::isRegularFile).sorted().forEach(f -> {
                    try {
                        fp.append(f).append(' ').append(Files.size(f)).append(' ')
                                .append(Files.getLastModifiedTime(f).toMillis()).append('\n');
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                });
            }
        }
        Path fpFile = work.resolve("aapt-inputs.txt");
        String fpNow = fp.toString();
        if (Files.isRegularFile(apk) && Files.isDirectory(gen) && hasFiles(gen) && Files.isRegularFile(fpFile)
                && new String(Files.readAllBytes(fpFile), StandardCharsets.UTF_8).equals(fpNow)) {
            System.out.println("[aar-prep] resources up to date");
            return;
        }
        Files.deleteIfExists(fpFile);
        System.out.println("[aar-prep] " + aars.size() + " AARs, " + resDirs.size() + " res dirs, R for "
                + libSymbols.size() + " library packages");
        Process proc = new ProcessBuilder(cmd).inheritIO().start();
        int rc = proc.waitFor();
        if (rc != 0) {
            System.err.println("[aar-prep] aapt failed (" + rc + "): " + String.join(" ", cmd));
            System.exit(rc);
        }
        writeRClasses(symbolsDir.resolve("R.txt"), gen, appPackage, fullPackages, libSymbols);
        Files.write(fpFile, fpNow.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * R.java for the app (and each package in fullPackages) with every symbol of aapt's R.txt, and for
     * each library package with only the symbols of its own R.txt, valued from aapt's R.txt (as AGP does):
     * much less source than aapt's --extra-packages, which copies the whole R into every package.
     */
    static void writeRClasses(Path appRTxt, Path gen, String appPackage, List<String> fullPackages,
            Map<String, List<Path>> libSymbols) throws IOException {
        // "int[] styleable Foo { 0x1, 0x2 }" / "int attr bar 0x7f010000": type -> name -> line
        Map<String, Map<String, String[]>> all = new java.util.TreeMap<>();
        for (String line : Files.readAllLines(appRTxt, StandardCharsets.UTF_8)) {
            String[] f = line.trim().split(" ", 4);
            if (f.length == 4) {
                all.computeIfAbsent(f[1], k -> new java.util.TreeMap<>()).put(f[2], f);
            }
        }
        deleteTree(gen);
        List<String> full = new ArrayList<>(fullPackages);
        full.add(0, appPackage);
        for (String p : new LinkedHashSet<>(full)) {
            writeR(gen, p, all, null);
        }
        for (Map.Entry<String, List<Path>> e : libSymbols.entrySet()) {
            if (full.contains(e.getKey())) {
                continue;
            }
            Set<String> wanted = new java.util.HashSet<>();
            for (Path rTxt : e.getValue()) {
                for (String line : Files.readAllLines(rTxt, StandardCharsets.UTF_8)) {
                    String[] f = line.trim().split(" ", 4);
                    if (f.length == 4) {
                        wanted.add(f[1] + " " + f[2]);
                    }
                }
            }
            writeR(gen, e.getKey(), all, wanted);
        }
    }

    static void writeR(Path gen, String pkg, Map<String, Map<String, String[]>> all, Set<String> wanted)
            throws IOException {
        StringBuilder sb = new StringBuilder("/* Generated by AarPrep from aapt's R.txt. */\npackage ")
                .append(pkg).append(";\n\npublic final class R {\n    private R() {}\n");
        for (Map.Entry<String, Map<String, String[]>> type : all.entrySet()) {
            StringBuilder body = new StringBuilder();
            for (String[] f : type.getValue().values()) {
                if (wanted != null && !wanted.contains(f[1] + " " + f[2])) {
                    continue;
                }
                boolean array = f[0].equals("int[]");
                body.append("        public static final ").append(array ? "int[] " : "int ").append(f[2])
                        .append(" = ").append(f[3]).append(";\n");
            }
            if (body.length() > 0) {
                sb.append("\n    public static final class ").append(type.getKey()).append(" {\n")
                        .append("        private ").append(type.getKey()).append("() {}\n").append(body)
                        .append("    }\n");
            }
        }
        sb.append("}\n");
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.write(out, sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (var s = Files.walk(dir)) {
            for (Path p : (Iterable<Path>) s.sorted(java.util.Comparator.reverseOrder())::iterator) {
                Files.delete(p);
            }
        }
    }

    static final java.util.regex.Pattern ID_TAG =
            java.util.regex.Pattern.compile("<id(\\s+name=\"[^\"]+\")\\s*/>");
    static final java.util.regex.Pattern ATTR_TAG = java.util.regex.Pattern.compile("<attr\\b[^>]*>");

    /**
     * Rewrites what newer AAR res/ use and aapt v1 rejects:
     * in res/values*: {@code <id name="x"/>} becomes {@code <item type="id" name="x"/>}, and a format
     * on a framework attribute ({@code <attr format="dimension" name="android:translationX"/>}) is dropped;
     * {@code android:lStar} (API 31) is dropped;
     * in other XML (layouts...): a forward reference {@code "@id/x"} becomes {@code "@+id/x"}.
     */
    static void fixForAaptV1(Path res) throws IOException {
        if (!Files.isDirectory(res)) {
            return;
        }
        List<Path> files = new ArrayList<>();
        try (var s = Files.walk(res)) {
            s.filter(f -> Files.isRegularFile(f) && f.toString().endsWith(".xml")).forEach(files::add);
        }
        for (Path f : files) {
            String in = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
            String out;
            if (f.getParent().getFileName().toString().startsWith("values")) {
                out = ID_TAG.matcher(in).replaceAll("<item type=\"id\"$1/>")
                        .replaceAll("<attr name=\"android:lStar\"\\s*/>", "")
                        .replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
                java.util.regex.Matcher m = ATTR_TAG.matcher(out);
                StringBuilder sb = new StringBuilder();
                while (m.find()) {
                    String tag = m.group();
                    if (tag.contains("name=\"android:")) {
                        tag = tag.replaceAll("\\s+format=\"[^\"]*\"", "");
                    }
                    m.appendReplacement(sb, java.util.regex.Matcher.quoteReplacement(tag));
                }
                m.appendTail(sb);
                out = sb.toString();
            } else {
                out = in.replace("\"@id/", "\"@+id/");
            }
            if (!out.equals(in)) {
                Files.write(f, out.getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    static List<Path> readList(String file) throws IOException {
        String list = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8).trim();
        List<Path> out = new ArrayList<>();
        for (String p : list.split(File.pathSeparator)) {
            if (p.trim().endsWith(".aar")) {
                out.add(Paths.get(p.trim()).toAbsolutePath());
            }
        }
        return out;
    }

    /** Unpacks the AAR once into work/NAME-HASH/ and patches its res/ for aapt v1. */
    static Path unpackAar(Path aar, Path work) throws IOException {
        String name = aar.getFileName().toString().replaceFirst("\\.aar$", "")
                + "-" + Integer.toHexString(aar.toString().hashCode());
        Path dir = work.resolve(name);
        Path stamp = dir.resolve(".unpacked");
        if (!Files.exists(stamp)
                || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) < 0) {
            unzip(aar, dir);
            fixForAaptV1(dir.resolve("res"));
            Files.write(stamp, new byte[0]);
        }
        return dir;
    }

    /** classes.jar and libs/*.jar of an unpacked AAR into a class directory (once). */
    static void copyClasses(Path dir, Path classes) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.isRegularFile(dir.resolve("classes.jar"))) {
            jars.add(dir.resolve("classes.jar"));
        }
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (var s = Files.list(dir.resolve("libs"))) {
                s.filter(f -> f.toString().endsWith(".jar")).sorted().forEach(jars::add);
            }
        }
        Path done = classes.resolve(".aar-prep").resolve(dir.getFileName());
        if (Files.exists(done)
                && Files.getLastModifiedTime(done).compareTo(Files.getLastModifiedTime(dir.resolve(".unpacked"))) >= 0) {
            return;
        }
        for (Path jar : jars) {
            unzip(jar, classes);
        }
        Files.createDirectories(done.getParent());
        Files.write(done, new byte[0]);
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (var s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    static String manifestPackage(Path manifest) throws Exception {
        if (!Files.isRegularFile(manifest)) {
            return null;
        }
        String p = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(manifest.toFile())
                .getDocumentElement().getAttribute("package");
        return p.isEmpty() ? null : p;
    }

    static void unzip(Path zip, Path dest) throws IOException {
        Path root = dest.toAbsolutePath().normalize();
        try (InputStream in = Files.newInputStream(zip); ZipInputStream z = new ZipInputStream(in)) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                String n = e.getName();
                if (n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) {
                    continue;
                }
                Path out = root.resolve(n).normalize();
                if (!out.startsWith(root)) {
                    continue;
                }
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
