import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/**
 * Single-file program (run with `java MergeAars.java`, JDK 11+): for every *.aar in AAR_DIR, copies the
 * entries of its classes.jar and libs/*.jar into CLASSES_DIR (first copy of a class wins; duplicates are
 * listed in DUPLICATES.txt), gives each META-INF/*.kotlin_module a unique name so Kotlin still sees the
 * top-level functions of every library, and writes an R.java (non-final ints, from R.txt) for the
 * library's package into R_SRC_DIR.
 * usage: java MergeAars.java AAR_DIR CLASSES_DIR [R_SRC_DIR]
 * (without R_SRC_DIR no R.java is written; the R classes then come from GenR after the aapt link)
 */
public class MergeAars {
    static int dupCount = 0;
    static final Set<String> written = new HashSet<>();
    static PrintWriter dups;

    public static void main(String[] args) throws Exception {
        Path aarDir = Paths.get(args[0]);
        Path out = Paths.get(args[1]);
        Path rSrc = args.length > 2 ? Paths.get(args[2]) : null;
        Files.createDirectories(out);
        if (rSrc != null) Files.createDirectories(rSrc);
        dups = new PrintWriter(Files.newBufferedWriter(out.toAbsolutePath().getParent().resolve("DUPLICATES.txt")));
        List<Path> aars = new ArrayList<>();
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(aarDir, "*.aar")) {
            for (Path p : ds) aars.add(p);
        }
        Collections.sort(aars);
        Set<String> rPackages = new HashSet<>();
        for (Path aar : aars) {
            String base = aar.getFileName().toString().replaceAll("\\.aar$", "");
            try (ZipFile zf = new ZipFile(aar.toFile())) {
                String pkg = null;
                ZipEntry man = zf.getEntry("AndroidManifest.xml");
                if (man != null) {
                    String txt = new String(zf.getInputStream(man).readAllBytes(), "UTF-8");
                    java.util.regex.Matcher m = java.util.regex.Pattern.compile("package=\"([^\"]+)\"").matcher(txt);
                    if (m.find()) pkg = m.group(1);
                }
                Enumeration<? extends ZipEntry> en = zf.entries();
                while (en.hasMoreElements()) {
                    ZipEntry e = en.nextElement();
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zf.getInputStream(e)) {
                            copyJar(in, out, base, base + "!" + n);
                        }
                    }
                }
                ZipEntry rtxt = zf.getEntry("R.txt");
                if (rSrc != null && pkg != null && rtxt != null && rPackages.add(pkg)) {
                    String r = new String(zf.getInputStream(rtxt).readAllBytes(), "UTF-8");
                    writeR(pkg, r, rSrc);
                }
            }
        }
        dups.close();
        System.out.println("MergeAars: " + aars.size() + " AARs merged, " + rPackages.size()
                + " R classes written, " + dupCount + " duplicate entries skipped (see DUPLICATES.txt)");
    }

    static void copyJar(InputStream jarIn, Path out, String base, String origin) throws IOException {
        ZipInputStream zin = new ZipInputStream(jarIn);
        ZipEntry e;
        int km = 0;
        while ((e = zin.getNextEntry()) != null) {
            String n = e.getName();
            if (e.isDirectory()) continue;
            if (n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")
                    || n.endsWith("module-info.class")) continue;
            if (n.startsWith("META-INF/") && n.endsWith(".kotlin_module")) {
                do {
                    n = "META-INF/" + base + (km++ == 0 ? "" : "_" + km) + ".kotlin_module";
                } while (written.contains(n));
            }
            Path target = out.resolve(n);
            if (!written.add(n)) {   // already written by an earlier jar of this run: first wins
                if (n.endsWith(".class")) { dupCount++; dups.println(n + "\t" + origin); }
                continue;
            }
            Files.createDirectories(target.getParent());
            Files.copy(zin, target, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** R.txt lines: "int attr foo 0x7f040001" or "int[] styleable Foo { 0x1, 0x2 }". */
    static void writeR(String pkg, String rtxt, Path rSrc) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : rtxt.split("\n")) {
            line = line.trim();
            if (line.isEmpty()) continue;
            String[] p = line.split(" ", 4);
            if (p.length < 4) continue;
            StringBuilder sb = types.computeIfAbsent(p[1], k -> new StringBuilder());
            if (p[0].equals("int[]")) {
                sb.append("    public static int[] ").append(p[2]).append(" = new int[] ").append(p[3]).append(";\n");
            } else {
                sb.append("    public static int ").append(p[2]).append(" = ").append(p[3]).append(";\n");
            }
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
            src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        }
        src.append("}\n");
        Path f = rSrc.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, src.toString());
    }
}
