// Build helper run by Maven (exec-maven-plugin: `java AarTool.java ...`, JDK 17 single-file source mode).
// Maven knows no AAR: maven-dependency-plugin copies the resolved .aar files into a folder
// (copy-dependencies, includeTypes=aar) and this tool does the rest with Debian's aapt2.
//
//   classes <aarDir> <outDir>
//       unzip classes.jar and libs/*.jar of every AAR into outDir (android-deps/target/classes)
//   resources aars=<dir> work=<dir> manifest=<AndroidManifest.xml> res=<dir[:dir]> assets=<dir>
//             framework=<framework-res.apk> androidAll=<android-all.jar> gen=<dir> apk=<file>
//             [extraAppPackages=a.b:c.d] [maxResApi=NN]
//       unpack res/, AndroidManifest.xml, R.txt of every AAR, aapt2-compile each res/ and the app's res,
//       aapt2-link them (app last = highest priority) into <apk> (resources.arsc, binary manifest, res,
//       assets) for Robolectric, with R.java of the app package in <gen>; then write R.java of every
//       library package from its R.txt with the final ids.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AarTool {
  public static void main(String[] args) throws Exception {
    switch (args[0]) {
      case "classes" -> classes(Path.of(args[1]), Path.of(args[2]));
      case "resources" -> {
        Map<String, String> options = new HashMap<>();
        for (String kv : Arrays.copyOfRange(args, 1, args.length)) options.put(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
        resources(options);
      }
      default -> throw new IllegalArgumentException(args[0]);
    }
  }

  static List<Path> aars(Path dir) throws IOException {
    if (!Files.isDirectory(dir)) return List.of();
    try (Stream<Path> s = Files.list(dir)) {
      return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
  }

  // ---- classes -------------------------------------------------------------------------------
  static void classes(Path aarDir, Path out) throws IOException {
    int n = 0;
    for (Path aar : aars(aarDir)) {
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          String name = e.getName();
          if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
            try (ZipInputStream in = new ZipInputStream(z.getInputStream(e))) { n += unzip(in, out); }
          }
        }
      }
    }
    System.out.println("[AarTool] " + n + " files from " + aars(aarDir).size() + " AARs -> " + out);
  }

  static int unzip(ZipInputStream in, Path out) throws IOException {
    int n = 0;
    for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
      if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) continue;
      Path f = out.resolve(e.getName()).normalize();
      if (!f.startsWith(out)) continue;
      Files.createDirectories(f.getParent());
      byte[] b = in.readAllBytes();
      Files.write(f, e.getName().endsWith(".class") ? Jetifier.jetify(b) : b);
      n++;
    }
    return n;
  }

  /**
   * What jetifier does in an AndroidX build: a few served libraries (ARouter, the refresh layout, RxBinding, UCrop)
   * were built against the old support library, whose classes are not on this class path; their references (in
   * classes, and view class names in layouts) are rewritten to the AndroidX (and Material) classes that took their place.
   */
  static class Jetifier extends jdk.internal.org.objectweb.asm.commons.Remapper {
    static final Map<String, String> CLASSES = Map.ofEntries(
        Map.entry("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
        Map.entry("android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"),
        Map.entry("android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"),
        Map.entry("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
        Map.entry("android/support/v7/app/ActionBar", "androidx/appcompat/app/ActionBar"),
        Map.entry("android/support/v7/app/AppCompatActivity", "androidx/appcompat/app/AppCompatActivity"),
        Map.entry("android/support/v7/widget/Toolbar", "androidx/appcompat/widget/Toolbar"),
        Map.entry("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
        Map.entry("android/support/design/widget/AppBarLayout$OnOffsetChangedListener",
            "com/google/android/material/appbar/AppBarLayout$OnOffsetChangedListener"));

    @Override
    public String map(String name) {
      if (name.startsWith("android/support/annotation/")) return "androidx/annotation/" + name.substring(27);
      return CLASSES.getOrDefault(name, name);
    }

    static byte[] jetify(byte[] b) {
      if (!new String(b, java.nio.charset.StandardCharsets.ISO_8859_1).contains("android/support/")) return b;
      var reader = new jdk.internal.org.objectweb.asm.ClassReader(b);
      var writer = new jdk.internal.org.objectweb.asm.ClassWriter(0);
      reader.accept(new jdk.internal.org.objectweb.asm.commons.ClassRemapper(writer, new Jetifier()), 0);
      return writer.toByteArray();
    }
  }

  // ---- resources -----------------------------------------------------------------------------
  static final Pattern PKG = Pattern.compile("\\bpackage\\s*=\\s*\"([^\"]+)\"");

  /** key=value arguments: aars work manifest res assets framework androidAll gen apk */
  static void resources(Map<String, String> options) throws Exception {
    Path aarDir = Path.of(options.get("aars")), work = Path.of(options.get("work")), manifest = Path.of(options.get("manifest"));
    Path gen = Path.of(options.get("gen")), apk = Path.of(options.get("apk"));
    String framework = options.get("framework");
    Files.createDirectories(work);
    Sanitizer.init(framework);
    Path extra = FrameworkExtra.build(Path.of(options.get("androidAll")), work.resolve("framework-extra"));
    Sanitizer.maxApi = Integer.parseInt(options.getOrDefault("maxResApi", "99"));

    List<String> overlays = new ArrayList<>();   // compiled library res, lowest priority first
    Map<String, List<Path>> packages = new LinkedHashMap<>(); // library package -> R.txt of its AAR(s)
    String appPkg = pkg(Files.readString(manifest), manifest);
    for (Path aar : aars(aarDir)) {
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path dir = work.resolve(name), flat = work.resolve(name + ".flata"), stamp = work.resolve(name + ".stamp");
      if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) < 0) {
        deleteTree(dir);
        Files.deleteIfExists(flat);
        try (ZipFile z = new ZipFile(aar.toFile())) {
          for (ZipEntry e : Collections.list(z.entries())) {
            String n = e.getName();
            if (e.isDirectory() || !(n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt"))) continue;
            Path f = dir.resolve(n).normalize();
            Files.createDirectories(f.getParent());
            try (InputStream in = z.getInputStream(e)) { Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING); }
          }
        }
        Path res = dir.resolve("res");
        if (Files.isDirectory(res) && !isEmptyTree(res)) {
          Sanitizer.sanitize(res);
          run(List.of("aapt2", "compile", "--no-crunch", "--dir", res.toString(), "-o", flat.toString()));
        }
        Files.writeString(stamp, "");
      }
      if (!Files.exists(flat)) continue; // a library without resources has no R class
      overlays.add(flat.toString());
      String p = pkg(Files.readString(dir.resolve("AndroidManifest.xml")), dir);
      if (!p.equals(appPkg)) packages.computeIfAbsent(p, x -> new ArrayList<>()).add(dir.resolve("R.txt"));
    }
    // the app's own res: compiled last, linked last = highest priority
    List<String> appFlats = new ArrayList<>();
    int k = 0;
    for (String r : options.get("res").split(":")) {
      if (r.isBlank() || !Files.isDirectory(Path.of(r))) continue;
      Path flat = work.resolve("app-res-" + (k++) + ".flata");
      Files.deleteIfExists(flat);
      // --legacy: what old aapt accepted stays a warning (decompiled res often needs it)
      run(List.of("aapt2", "compile", "--no-crunch", "--legacy", "--dir", r, "-o", flat.toString()));
      appFlats.add(flat.toString());
    }
    deleteTree(gen);
    Files.createDirectories(gen);
    Files.createDirectories(apk.getParent());
    List<String> cmd = new ArrayList<>(List.of("aapt2", "link", "-o", apk.toString(),
        "-I", framework, "-I", extra.toString(),
        "--manifest", manifest.toString(), "--java", gen.toString(), "--auto-add-overlay",
        "--output-text-symbols", work.resolve("R.txt").toString()));
    // further packages of the app itself (e.g. former feature modules): full copies of the app's R
    String extraAppPackages = options.getOrDefault("extraAppPackages", "");
    if (!extraAppPackages.isBlank()) { cmd.add("--extra-packages"); cmd.add(extraAppPackages); }
    String assets = options.getOrDefault("assets", "-");
    if (!assets.equals("-") && Files.isDirectory(Path.of(assets))) { cmd.add("-A"); cmd.add(assets); }
    for (String f : overlays) { cmd.add("-R"); cmd.add(f); }
    for (String f : appFlats) { cmd.add("-R"); cmd.add(f); }
    Files.writeString(work.resolve("aapt2-link-command.txt"), String.join(" ", cmd) + "\n");
    long t0 = System.nanoTime();
    run(cmd);
    int fields = libraryRClasses(work.resolve("R.txt"), packages, gen);
    System.out.printf("[AarTool] aapt2 link: %d library res sets -> %s; R for %s + %d library packages (%d fields) (%.1fs)%n",
        overlays.size(), apk, appPkg, packages.size(), fields, (System.nanoTime() - t0) / 1e9);
    if (!Sanitizer.stats.isEmpty()) System.out.println("[AarTool] library res rewritten: " + Sanitizer.stats);
  }

  /**
   * R class of each library package, holding the symbols its AAR's R.txt lists (what its classes.jar was
   * compiled against) with the final values from the app's R.txt. Same result as aapt2 --extra-packages,
   * which would copy the app's whole R (thousands of fields) into every package.
   */
  static int libraryRClasses(Path appRTxt, Map<String, List<Path>> packages, Path gen) throws IOException {
    Map<String, String> values = new HashMap<>(); // "type name" -> "int 0x7f..." or "int[] { ... }"
    for (String l : Files.readAllLines(appRTxt)) {
      String[] t = l.split(" ", 4);
      if (t.length == 4) values.put(t[1] + " " + t[2], t[0] + " " + t[3]);
    }
    int total = 0;
    for (var e : packages.entrySet()) {
      Map<String, StringBuilder> byType = new TreeMap<>();
      List<String> symbols = new ArrayList<>();
      for (Path rtxt : e.getValue()) {
        // an AAR without R.txt (very old ones): give its package every symbol, as --extra-packages would
        symbols.addAll(Files.readAllLines(Files.exists(rtxt) ? rtxt : appRTxt));
      }
      Set<String> seen = new HashSet<>();
      for (String l : symbols) {
        String[] t = l.split(" ", 4);
        if (t.length < 3 || !seen.add(t[1] + " " + t[2])) continue;
        String v = values.get(t[1] + " " + t[2]);
        if (v == null) continue; // not in the final table (should not happen)
        String[] jv = v.split(" ", 2);
        String decl = jv[0].equals("int[]")
            ? "    public static final int[] " + t[2] + " = " + jv[1].trim() + ";\n"
            : "    public static final int " + t[2] + " = " + jv[1].trim() + ";\n";
        byType.computeIfAbsent(t[1], k -> new StringBuilder()).append(decl);
        total++;
      }
      if (byType.isEmpty()) continue; // empty R.txt: the library reads no resource of its own
      StringBuilder src = new StringBuilder("/* Generated by AarTool from R.txt. */\npackage " + e.getKey() + ";\n\npublic final class R {\n");
      for (var t : byType.entrySet())
        src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
      src.append("}\n");
      Path f = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(f.getParent());
      Files.writeString(f, src);
    }
    return total;
  }

  static void run(List<String> cmd) throws Exception {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes());
    int rc = p.waitFor();
    if (!out.isBlank()) System.out.print(out);
    if (rc != 0) throw new IllegalStateException("failed (" + rc + "): " + String.join(" ", cmd));
  }

  static String pkg(String manifestXml, Path where) {
    Matcher m = PKG.matcher(manifestXml);
    if (!m.find()) throw new IllegalStateException("no package attribute in manifest of " + where);
    return m.group(1);
  }

  static boolean isEmptyTree(Path d) throws IOException {
    try (Stream<Path> s = Files.walk(d)) { return s.noneMatch(Files::isRegularFile); }
  }

  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    try (Stream<Path> s = Files.walk(d)) {
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
  }

  /**
   * Rewrites library resources so that Debian's aapt2 (Android 10) can compile and link them:
   *  - expands <macro> (an aapt2 feature of Android 12, used by material 1.9) at every @macro/ reference;
   *  - removes android: attributes, style items and styleable entries naming a framework resource that
   *    neither framework-res.apk (API 29) nor framework-extra.apk knows (none with android-all 15);
   *  - with maxResApi=NN, drops resource folders qualified -v(NN+1) and up (default: keeps all).
   */
  static class Sanitizer {
    static Set<String> frameworkPublic; // "attr/name", "color/name", ...
    static final Pattern MACRO = Pattern.compile("\\s*<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern ANDROID_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)\\s*=\\s*\"[^\"]*\"");
    static final Pattern ANDROID_ITEM = Pattern.compile("\\s*<item\\s+name=\"android:([A-Za-z0-9_]+)\"\\s*>[^<]*</item>");
    static final Pattern ANDROID_STYLEABLE_ATTR = Pattern.compile("\\s*<attr\\s+name=\"android:([A-Za-z0-9_]+)\"\\s*/>");
    static final Pattern VERSION = Pattern.compile("-v(\\d+)(?=-|$)");
    static int maxApi = 29;
    static final Map<String, Integer> stats = new TreeMap<>();

    static void init(String frameworkApk) throws Exception {
      if (frameworkPublic != null) return;
      frameworkPublic = new HashSet<>();
      Process p = new ProcessBuilder("aapt2", "dump", "resources", frameworkApk).redirectErrorStream(true).start();
      Pattern spec = Pattern.compile("^\\s+resource 0x[0-9a-f]+ ([a-z]+/[A-Za-z0-9_.]+) PUBLIC");
      try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
        for (String l; (l = r.readLine()) != null; ) {
          Matcher m = spec.matcher(l);
          if (m.find()) frameworkPublic.add(m.group(1));
        }
      }
      p.waitFor();
      if (frameworkPublic.size() < 1000) throw new IllegalStateException("could not read " + frameworkApk);
    }

    static void sanitize(Path res) throws IOException {
      // 1. folders for API levels the framework-res.apk does not know
      try (Stream<Path> dirs = Files.list(res)) {
        for (Path d : dirs.collect(Collectors.toList())) {
          Matcher m = VERSION.matcher(d.getFileName().toString());
          if (m.find() && Integer.parseInt(m.group(1)) > maxApi) { deleteTree(d); count("dropped folder -v" + m.group(1)); }
        }
      }
      List<Path> xmls;
      try (Stream<Path> s = Files.walk(res)) { xmls = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList()); }
      // 2. macros: collect definitions, then inline them
      Map<String, String> macros = new HashMap<>();
      for (Path f : xmls) {
        if (!f.getParent().getFileName().toString().startsWith("values")) continue;
        String x = Files.readString(f);
        if (!x.contains("<macro")) continue;
        Matcher m = MACRO.matcher(x);
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
        Files.writeString(f, MACRO.matcher(x).replaceAll(""));
      }
      for (Path f : xmls) {
        if (!Files.exists(f)) continue;
        String x = Files.readString(f), y = x;
        if (!macros.isEmpty() && y.contains("@macro/")) {
          for (int depth = 0; depth < 10 && y.contains("@macro/"); depth++)
            y = MACRO_REF.matcher(y).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
          count("expanded @macro references");
        }
        // 3. framework attrs newer than the framework-res.apk
        boolean values = f.getParent().getFileName().toString().startsWith("values");
        if (values) {
          y = ANDROID_ITEM.matcher(y).replaceAll(m -> known("attr/" + m.group(1)) ? Matcher.quoteReplacement(m.group()) : drop("style item android:" + m.group(1)));
          y = ANDROID_STYLEABLE_ATTR.matcher(y).replaceAll(m -> known("attr/" + m.group(1)) ? Matcher.quoteReplacement(m.group()) : drop("styleable attr android:" + m.group(1)));
        } else {
          y = ANDROID_ATTR.matcher(y).replaceAll(m -> known("attr/" + m.group(1)) ? Matcher.quoteReplacement(m.group()) : drop("attribute android:" + m.group(1)));
        }
        // 4. view classes of the old support library in layouts, as jetifier rewrites them
        if (!values && y.contains("android.support.")) {
          for (var e : Jetifier.CLASSES.entrySet())
            y = y.replace(e.getKey().replace('/', '.'), e.getValue().replace('/', '.'));
        }
        if (!y.equals(x)) Files.writeString(f, y);
      }
    }

    static boolean known(String typeName) { return frameworkPublic.contains(typeName); }
    static String drop(String what) { count("removed " + what); return ""; }
    static void count(String what) { stats.merge(what, 1, Integer::sum); }
  }

  /**
   * Debian's framework-res.apk is API 29. Libraries use newer framework resources (android:lStar, ...).
   * This builds a second "android" package (aapt2 link -x, id 0x01) holding every public resource that
   * android-all's android.R (API 35) names and framework-res.apk lacks, at android.R's exact ids, so that
   * aapt2 link -I framework-res.apk -I framework-extra.apk resolves them to the ids Robolectric's SDK 35 uses.
   */
  static class FrameworkExtra {
    static final String ANY_FORMAT = "reference|string|integer|boolean|color|float|dimension|fraction";

    static Path build(Path androidAll, Path dir) throws Exception {
      Path apk = dir.resolve("framework-extra.apk");
      deleteTree(dir);
      Path values = dir.resolve("res/values");
      Files.createDirectories(values);
      StringBuilder defs = new StringBuilder(), pub = new StringBuilder();
      int n = 0;
      try (java.net.URLClassLoader cl = new java.net.URLClassLoader(new java.net.URL[] {androidAll.toUri().toURL()}, null)) {
        for (String type : List.of("attr", "color", "dimen", "string", "integer", "bool", "id", "drawable", "fraction")) {
          Class<?> c;
          try { c = Class.forName("android.R$" + type, false, cl); } catch (ClassNotFoundException e) { continue; }
          // ids of one type share a type id; a few newer ones sit in a second "staging" type id: skip those
          Map<Integer, Integer> typeIds = new HashMap<>();
          for (java.lang.reflect.Field f : c.getFields())
            if (f.getType() == int.class) typeIds.merge((f.getInt(null) >> 16) & 0xff, 1, Integer::sum);
          if (typeIds.isEmpty()) continue;
          int mainTypeId = Collections.max(typeIds.entrySet(), Map.Entry.comparingByValue()).getKey();
          for (java.lang.reflect.Field f : c.getFields()) {
            if (f.getType() != int.class || !java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
            if (((f.getInt(null) >> 16) & 0xff) != mainTypeId) continue;
            String name = f.getName();
            if (Sanitizer.frameworkPublic.contains(type + "/" + name)) continue;
            int id = f.getInt(null);
            defs.append(switch (type) {
              case "attr" -> "  <attr name=\"" + name + "\" format=\"" + ANY_FORMAT + "\"/>\n";
              case "color", "drawable" -> "  <item type=\"" + type + "\" name=\"" + name + "\">#00000000</item>\n";
              case "dimen" -> "  <dimen name=\"" + name + "\">0dp</dimen>\n";
              case "string" -> "  <string name=\"" + name + "\"></string>\n";
              case "integer" -> "  <integer name=\"" + name + "\">0</integer>\n";
              case "bool" -> "  <bool name=\"" + name + "\">false</bool>\n";
              case "fraction" -> "  <fraction name=\"" + name + "\">0%</fraction>\n";
              default -> "  <item type=\"id\" name=\"" + name + "\"/>\n";
            });
            Sanitizer.frameworkPublic.add(type + "/" + name); // known from now on
            pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
            n++;
          }
        }
      }
      Files.writeString(values.resolve("extra.xml"), "<resources>\n" + defs + pub + "</resources>\n");
      Files.writeString(dir.resolve("AndroidManifest.xml"),
          "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
      Path flat = dir.resolve("extra.flata");
      run(List.of("aapt2", "compile", "--dir", dir.resolve("res").toString(), "-o", flat.toString()));
      run(List.of("aapt2", "link", "-x", "-o", apk.toString(), "--manifest", dir.resolve("AndroidManifest.xml").toString(), flat.toString()));
      System.out.println("[AarTool] framework-extra.apk: " + n + " public resources of " + androidAll.getFileName() + " missing from framework-res.apk");
      return apk;
    }
  }
}
