/*
 * Runs as one pass in main over three path arguments. Each archive in target/aars has its jars
 * merged into the shared classes tree, its res files copied (values XML rewritten by fixValues
 * first) and its manifest package collected. buildExtraAndroid then links a small android package
 * that the single main aapt call includes next to the framework apk. run executes each aapt
 * command and throws on a non-zero exit, so any failure stops the step. Resource output folders
 * are cleared with deleteTree before being rewritten, while class files already in target/classes
 * are kept.
 */
import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step run by the pom at generate-sources: unpacks each AAR's classes into target/classes,
 * gathers its res/ and package, links all resources with Debian's aapt into R classes and a
 * resource apk, and writes the test config that Robolectric reads.
 * Arguments: target dir, R output dir, the android-all jar.
 */
public class Tool {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /** Attributes newer than the framework-res.apk Debian ships, used by the AARs' resources. */
    static final String[] NEW_ATTRS = {"lStar"};

    /**
     * Arguments are read by position without checks, and the src/main paths are relative, so this
     * must run from the module root.
     */
    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]).toAbsolutePath();
        Path gen = Paths.get(args[1]).toAbsolutePath();
        String androidAll = args[2];
        Path classes = target.resolve("classes");
        Path aarRes = target.resolve("aar-res");
        Files.createDirectories(classes);
        Files.createDirectories(gen);
        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        // target/aars must exist, since listFiles gives null for a missing folder; an empty folder
        // yields no extra -S dirs and an empty --extra-packages list.
        File[] aars = target.resolve("aars").toFile().listFiles((d, n) -> n.endsWith(".aar"));
        // Sorting by path fixes the order of the -S dirs and which archive's class files are kept,
        // so reruns link the same way.
        Arrays.sort(aars);
        for (File aar : aars) {
            // For example, foo-1.0.aar gets its files under aar-res/foo-1.0/res.
            String name = aar.getName().replaceAll("\\.aar$", "");
            Path res = aarRes.resolve(name).resolve("res");
            // Cleared first so res files dropped from an archive since an earlier run don't
            // linger.
            deleteTree(aarRes.resolve(name));
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unzipJar(zip.getInputStream(e), classes);
                    } else if (n.startsWith("res/")) {
                        Path out = aarRes.resolve(name).resolve(n);
                        Files.createDirectories(out.getParent());
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        // Only values XML is decoded, rewritten and re-encoded as UTF-8; every
                        // other res file is copied byte for byte.
                        if (n.startsWith("res/values") && n.endsWith(".xml")) data = fixValues(new String(data, "UTF-8")).getBytes("UTF-8");
                        Files.write(out, data);
                    } else if (n.equals("AndroidManifest.xml")) {
                        // The first package attribute found in the raw text is taken; an archive
                        // without one adds no extra package.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(e).readAllBytes(), "UTF-8"));
                        if (m.find()) packages.add(m.group(1));
                    }
                }
            }
            // Only archives that had res/ entries add an -S directory.
            if (Files.isDirectory(res)) resDirs.add(res.toString());
        }
        // This is the package written below as android_custom_package, so it is kept out of the
        // archives' extra packages.
        packages.remove("com.tools.magiceffects.voicechanger");
        // Built first because the main call includes its apk with -I.
        Path extra = buildExtraAndroid(target, androidAll);
        Path apk = target.resolve("resources.ap_");
        // -m makes package directories under the -J output, and --auto-add-overlay accepts
        // resources found only in later -S dirs; with several -S dirs the first match, left to
        // right, wins, so the app's own res takes precedence.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK, "-I", extra.toString(),
                "-S", "src/main/res"));
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        if (Files.isDirectory(Paths.get("src/main/assets"))) { cmd.add("-A"); cmd.add("src/main/assets"); }
        // Packages are joined with colons, and aapt writes an R class for each of them as well.
        cmd.addAll(List.of("-J", gen.toString(), "-F", apk.toString(), "--extra-packages", String.join(":", packages)));
        run(cmd);
        // Under test-classes the file lands on the test classpath, at the resource path
        // Robolectric looks up.
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + Paths.get("src/main/AndroidManifest.xml").toAbsolutePath()
                + "\nandroid_resource_apk=" + apk + "\nandroid_custom_package=com.tools.magiceffects.voicechanger\n");
    }

    /** aapt (not aapt2) wants ids as items and no duplicate or formatted android: attrs. */
    static String fixValues(String s) {
        // For example, <id name="x"/> becomes <item type="id" name="x"/>.
        s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // Id tags with a body are rewritten the same way, and the body text is dropped.
        s = s.replaceAll("<id name=\"([^\"]+)\">[^<]*</id>", "<item type=\"id\" name=\"$1\"/>");
        // Format is stripped only from android: attrs, in either attribute order, leaving the
        // archive's own attrs untouched.
        s = s.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
        s = s.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
        // DOTALL lets a styleable span lines, and the lazy match ends at its first closing tag;
        // text outside styleables is carried over by appendReplacement and appendTail.
        Matcher m = Pattern.compile("<declare-styleable name=\"[^\"]+\">(.*?)</declare-styleable>", Pattern.DOTALL).matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            // Names are tracked per styleable, so one attr may still appear in two different
            // styleables.
            Set<String> seen = new HashSet<>();
            // An attr is either self-closing or runs to its first </attr>, taking any enum or flag
            // children with it.
            Matcher a = Pattern.compile("<attr name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL).matcher(m.group());
            // Only the first attr of each name survives; for example, a styleable listing
            // android:text twice loses the second entry, body and all.
            StringBuilder body = new StringBuilder();
            while (a.find()) a.appendReplacement(body, seen.add(a.group(1)) ? Matcher.quoteReplacement(a.group()) : "");
            a.appendTail(body);
            m.appendReplacement(sb, Matcher.quoteReplacement(body.toString()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** A tiny package named android declaring the attrs framework-res.apk lacks, at their real ids. */
    static Path buildExtraAndroid(Path target, String androidAll) throws Exception {
        Path dir = target.resolve("extra-android");
        Path apk = dir.resolve("extra.apk");
        // Cleared so the apk always matches the current NEW_ATTRS.
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        // A null parent makes android.R$attr come from the android-all jar alone, not from this
        // tool's classpath.
        Class<?> attr = new URLClassLoader(new URL[]{new File(androidAll).toURI().toURL()}, null).loadClass("android.R$attr");
        StringBuilder xml = new StringBuilder("<resources>\n");
        for (String a : NEW_ATTRS) {
            // Each name must be a static int field there, or getField throws NoSuchFieldException
            // and the build stops.
            int id = attr.getField(a).getInt(null);
            // The public entry pins the attr to the id that the android-all runtime uses.
            xml.append("<public type=\"attr\" name=\"").append(a).append("\" id=\"0x").append(Integer.toHexString(id)).append("\"/>\n");
            xml.append("<attr name=\"").append(a).append("\" format=\"float\"/>\n");
        }
        Files.writeString(dir.resolve("res/values/attrs.xml"), xml.append("</resources>\n").toString());
        // The package is android, the namespace that android: attribute references resolve in.
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        // -x gives this apk extending, non-application resource ids, so the pinned ids are
        // accepted.
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        return apk;
    }

    static void unzipJar(InputStream in, Path classes) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            // Signature, manifest and other META-INF files are left out, except .kotlin_module
            // files.
            if (e.isDirectory() || (e.getName().startsWith("META-INF/") && !e.getName().endsWith(".kotlin_module"))) continue;
            Path out = classes.resolve(e.getName());
            // The first copy wins: a file already extracted from an earlier archive or run is
            // kept, and Files.copy would otherwise throw FileAlreadyExistsException.
            if (Files.exists(out)) continue;
            Files.createDirectories(out.getParent());
            // Copies only the current entry, since the stream ends at that entry's end.
            Files.copy(z, out);
        }
    }

    static void run(List<String> cmd) throws Exception {
        // Merging stderr into stdout lets one reader drain both, so aapt cannot block on a full
        // pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // aapt warns once per use of an attr from the extra package ("entry count inconsistent"): noise.
        new BufferedReader(new InputStreamReader(p.getInputStream())).lines()
                .filter(l -> !l.contains("ResourceType W")).forEach(System.out::println);
        // Reached only after the output has been read to its end; a non-zero exit throws with the
        // full command line.
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd));
    }

    static void deleteTree(Path p) throws IOException {
        // A missing path is not an error, so a first run needs no setup.
        if (!Files.exists(p)) return;
        try (var s = Files.walk(p)) {
            // Reverse order deletes children before their parent directory; a false return from
            // File.delete is ignored.
            s.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
        }
    }
}
