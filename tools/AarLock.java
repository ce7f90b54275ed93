// Dev-time helper (not run by CI): turns the top-level Android libraries listed in
// tools/deps-seed/pom.xml into a flat, fully pinned dependency list ("lock") that is
// written into android-deps/pom.xml between the AAR-LOCK markers.
//
// Why: AndroidX POMs often name AAR dependencies without <type>aar</type>, so Maven
// looks for a .jar that does not exist. A flat list where every AAR is declared with
// <type>aar</type> and a *:* exclusion avoids that. Versions follow Gradle's rule
// (highest requested version wins), found by re-running dependency:tree with pins
// in tools/deps-seed/pom.xml until nothing changes.
//
// Run: java -cp /usr/share/maven/lib/maven-artifact-3.x.jar tools/AarLock.java
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import org.apache.maven.artifact.versioning.ComparableVersion;

public class AarLock {
  /**
   * Resolved against the working directory, so SEED and TARGET are only found when the tool runs
   * from the repository root.
   */
  static final Path ROOT = Paths.get("").toAbsolutePath();
  static final Path SEED = ROOT.resolve("tools/deps-seed/pom.xml");
  static final Path TARGET = ROOT.resolve("android-deps/pom.xml");
  /**
   * Local Maven repository, overridable with -Drepo; packaging() reads the POMs it holds.
   */
  static final Path REPO = Paths.get(System.getProperty("repo",
      System.getProperty("user.home") + "/.m2/repository"));

  /**
   * One line of the dependency:tree output; requested is the exact version after "version managed
   * from", or "" when there is none or it is a real range.
   */
  record Node(String g, String a, String type, String classifier, String version, String scope, String requested) {
    String ga() { return g + ":" + a; }
  }

  public static void main(String[] args) throws Exception {
    Map<String, String> pins = new TreeMap<>();      // ga -> version
    Map<String, Set<String>> types = new TreeMap<>(); // ga -> types seen in POM references
    List<Node> nodes = null;
    // Pins are reached by repeated rounds: tree is re-run on the seed, the highest version per
    // group:artifact is kept, manual pins override it, and the loop stops once a round reproduces
    // the previous pins. After 15 rounds without that, the last round's nodes and pins are used
    // anyway.
    for (int round = 1; round <= 15; round++) {
      nodes = tree();
      Map<String, String> max = new TreeMap<>();
      Map<String, String> manual = manualPins();
      // Set before pinXml runs in this round, because pinXml reads it to skip entries that are
      // managed by hand.
      MANUAL = manual;
      for (Node n : nodes) {
        // Both versions compete. Example: a node resolved to 1.2.0 but managed from 1.3.0 makes
        // max hold 1.3.0, since cmp ranks it higher; empty requested values are skipped.
        for (String v : List.of(n.version(), n.requested()))
          if (!v.isEmpty()) max.merge(n.ga(), v, (x, y) -> cmp(x, y) >= 0 ? x : y);
        // Types are never cleared, so a type seen in any round keeps being pinned.
        types.computeIfAbsent(n.ga(), k -> new TreeSet<>()).add(n.type());
      }
      max.putAll(manual);
      // The comparison comes before the write, so a stable round leaves the seed untouched.
      if (max.equals(pins)) { System.err.println("stable after round " + round); break; }
      pins = max;
      writeBetween(SEED, "<!-- PINS:BEGIN -->", "<!-- PINS:END -->", pinXml(pins, types));
      System.err.println("round " + round + ": " + pins.size() + " artifacts pinned");
    }
    // flatten
    Map<String, String> scope = new TreeMap<>();
    for (Node n : nodes) {
      String s = n.scope().equals("compile") ? "compile" : "runtime";
      // If a ga shows up under several scopes, compile wins over any other.
      scope.merge(n.ga(), s, (x, y) -> x.equals("compile") || y.equals("compile") ? "compile" : "runtime");
    }
    StringBuilder sb = new StringBuilder("\n");
    int aars = 0, written = 0;
    for (var e : pins.entrySet()) {
      // Only artifacts that appear in the last tree are written.
      if (!scope.containsKey(e.getKey())) continue; // pinned by hand but not needed
      String[] ga = e.getKey().split(":");
      String packaging = packaging(ga[0], ga[1], e.getValue());
      // POM-packaged artifacts such as BOMs and parents have no file to depend on.
      if (packaging.equals("pom")) continue;
      boolean aar = packaging.equals("aar");
      if (aar) aars++;
      written++;
      sb.append("    <dependency><groupId>").append(ga[0]).append("</groupId><artifactId>").append(ga[1])
        .append("</artifactId><version>").append(e.getValue()).append("</version>")
        .append(aar ? "<type>aar</type>" : "")
        .append("<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n");
    }
    sb.append("    ");
    writeBetween(TARGET, "<!-- AAR-LOCK:BEGIN -->", "<!-- AAR-LOCK:END -->", sb.toString());
    System.err.println("wrote " + written + " dependencies (" + aars + " AARs) into " + TARGET);
  }

  static String pinXml(Map<String, String> pins, Map<String, Set<String>> types) {
    StringBuilder sb = new StringBuilder("\n");
    for (var e : pins.entrySet()) {
      String[] ga = e.getKey().split(":");
      if (MANUAL.containsKey(e.getKey())) continue; // already managed by hand
      // Writes one managed entry per type seen for this ga, so an artifact referenced as both jar
      // and aar gets two entries.
      for (String t : types.getOrDefault(e.getKey(), Set.of()))
        sb.append("      <dependency><groupId>").append(ga[0]).append("</groupId><artifactId>").append(ga[1])
          .append("</artifactId><version>").append(e.getValue()).append("</version><type>").append(t)
          .append("</type></dependency>\n");
    }
    return sb.append("      ").toString();
  }

  static Map<String, String> MANUAL = Map.of();
  static final Pattern MANAGED = Pattern.compile("version managed from ([^;)\\s]+)");

  /** "1.2" -> "1.2"; "[1.2]" or "[1.2,1.2]" -> "1.2"; any other range -> "" (ignored). */
  static String exact(String v) {
    if (!v.startsWith("[") && !v.startsWith("(")) return v;
    // The -1 limit keeps a trailing empty bound. Example: "[1.2,)" splits into ["1.2",""] and ends
    // with ")", so it gives "". "[1.2,1.2]" gives "1.2".
    String[] b = v.substring(1, v.length() - 1).split(",", -1);
    if (v.startsWith("[") && v.endsWith("]") && (b.length == 1 || b[0].equals(b[1]))) return b[0];
    return "";
  }

  /** Versions the seed pom manages by hand (outside the PINS markers): never changed. */
  static Map<String, String> manualPins() throws IOException {
    String s = Files.readString(SEED);
    // The PINS block is cut out so generated pins are not read back as manual ones; a missing
    // marker makes substring throw.
    s = s.substring(0, s.indexOf("<!-- PINS:BEGIN -->")) + s.substring(s.indexOf("<!-- PINS:END -->"));
    // Only the first dependencyManagement block is scanned; an opening tag without a closing one
    // makes substring throw.
    int i = s.indexOf("<dependencyManagement>"), j = s.indexOf("</dependencyManagement>");
    Map<String, String> m = new TreeMap<>();
    if (i < 0) return m;
    Matcher d = Pattern.compile("<groupId>([^<]+)</groupId>\\s*<artifactId>([^<]+)</artifactId>\\s*<version>([^<]+)</version>")
        .matcher(s.substring(i, j));
    while (d.find()) m.put(d.group(1) + ":" + d.group(2), d.group(3));
    return m;
  }

  /**
   * Skips the tree-drawing characters and the "(" that verbose mode puts around omitted nodes,
   * then captures the coordinates up to whitespace or a parenthesis.
   */
  static final Pattern LINE = Pattern.compile("^[|+\\\\\\- ]*\\(?([^\\s()]+)");

  static List<Node> tree() throws Exception {
    Path out = SEED.getParent().resolve("target/tree.txt");
    Files.createDirectories(out.getParent());
    // Deleted first so that a failed run cannot leave an older tree behind to be parsed.
    Files.deleteIfExists(out);
    Process p = new ProcessBuilder("mvn", "-B", "-q", "-f", SEED.toString(),
        "org.apache.maven.plugins:maven-dependency-plugin:3.6.1:tree", "-Dverbose",
        "-DoutputFile=" + out).inheritIO().start();
    if (p.waitFor() != 0) throw new IllegalStateException("dependency:tree failed (pin a version in the seed pom?)");
    List<Node> nodes = new ArrayList<>();
    List<String> lines = Files.readAllLines(out);
    // The first line is the seed project itself.
    for (String l : lines.subList(1, lines.size())) {
      Matcher m = LINE.matcher(l);
      if (!m.find()) continue;
      String[] coords = m.group(1).split(":");
      String req = "";
      Matcher r = MANAGED.matcher(l);
      if (r.find()) req = exact(r.group(1));
      // Five parts are group:artifact:type:version:scope, and six include a classifier; lines with
      // any other shape are dropped.
      if (coords.length == 5) nodes.add(new Node(coords[0], coords[1], coords[2], "", coords[3], coords[4], req));
      else if (coords.length == 6) nodes.add(new Node(coords[0], coords[1], coords[2], coords[3], coords[4], coords[5], req));
    }
    return nodes;
  }

  static String packaging(String g, String a, String v) throws IOException {
    // Uses the repository layout: androidx.core:core:1.9.0 maps to
    // androidx/core/core/1.9.0/core-1.9.0.pom.
    Path pom = REPO.resolve(g.replace('.', '/')).resolve(a).resolve(v).resolve(a + "-" + v + ".pom");
    if (!Files.exists(pom)) return "jar";
    Matcher m = Pattern.compile("<packaging>\\s*([^<\\s]+)\\s*</packaging>").matcher(Files.readString(pom));
    return m.find() ? m.group(1) : "jar";
  }

  /**
   * ComparableVersion orders numerically, so 1.10 ranks above 1.9.
   */
  static int cmp(String a, String b) { return new ComparableVersion(a).compareTo(new ComparableVersion(b)); }

  static void writeBetween(Path f, String begin, String end, String body) throws IOException {
    String s = Files.readString(f);
    int i = s.indexOf(begin), j = s.indexOf(end);
    if (i < 0 || j < i) throw new IllegalStateException("markers missing in " + f);
    // The markers stay in place and only the text between them is replaced.
    Files.writeString(f, s.substring(0, i + begin.length()) + body + s.substring(j));
  }
}
